/*
 * Shows six parallel string lists as rows of the caterars_recycle layout: one image via Picasso
 * and five text fields. The like button and the rating block are hidden once, when each holder is
 * created, and nothing in binding shows them again. There is no network or shared state beyond the
 * lists and the context.
 */
package com.obdetec.terminator.gsmart.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Six parallel lists, where index i of each list forms one row: title, image URL, area,
 * contact, category and name. The row count comes from the first list only, so every other list
 * must be at least as long.
 */
public class SimpleListingAdapter extends RecyclerView.Adapter<SimpleListingAdapter.ViewHolder> {
    /**
     * The lists are kept by reference, so changes made by the caller show on the next bind.
     */
    ArrayList<String> dataAdapters, dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * Constructor argument order sets each column: getDataAdapter title, 1 image URL, 2 area, 3
     * contact, 4 category, 5 name.
     */
    public SimpleListingAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.caterars_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // get throws IndexOutOfBoundsException if any list is shorter than the first one.
        String title = dataAdapters.get(position);
        String imageurl = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String cate = dataAdapters4.get(position);
        String name = dataAdapters5.get(position);
        // Picasso rejects an empty path, so an empty or blank URL is loaded as null, which shows
        // the placeholder.
        Picasso.with(context)
                .load(imageurl == null || imageurl.trim().isEmpty() ? null : imageurl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(viewHolder.VollyImageView);
        // Each '%' becomes ','; for example "Block A% Main Rd" shows as "Block A, Main Rd". A null
        // title throws NullPointerException here.
        viewHolder.ImageTitleTextView.setText(title.replace("%", ","));
        viewHolder.caterarsproducts.setText(cate);
        viewHolder.caterarsname.setText(name);
        viewHolder.contact.setText(contact);
        viewHolder.area.setText(area);
    }

    @Override
    public int getItemCount() {
        // Only the first list sets the row count.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, caterarsproducts, caterarsname, contact, area, price, description, gasbill,floor,lightbill,waterbill,furniture,address,products;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View v) {
            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);
            // Hidden at creation; because binding never shows the button, recycled rows keep it
            // hidden.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            // The rating block is hidden the same way, so these rows never show ratings.
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) v.findViewById(R.id.caterarstitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewcaterars);
            caterarsproducts = (TextView) v.findViewById(R.id.caterarscate);
            caterarsname = (TextView) v.findViewById(R.id.caterarsname);
            contact = (TextView) v.findViewById(R.id.caterarscontactno);
            area = (TextView) v.findViewById(R.id.caterarsarea);
            // Selecting the category view lets a marquee scroll if the layout sets one.
            caterarsproducts.setSelected(true);
        }
    }
}
