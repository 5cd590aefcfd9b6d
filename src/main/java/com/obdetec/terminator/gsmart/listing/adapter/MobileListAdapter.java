/*
 * Binds four parallel string lists (titles, image URLs, companies, prices) by position into rows
 * inflated from the same mob_recycle layout that AdListAdapter uses. Each holder hides the like
 * button and the ratings row, so these rows show only the image, title, company and price. The
 * item count comes from the first list alone, so each of the other three lists needs at least as
 * many entries, or onBindViewHolder throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.listing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.like.LikeButton;

import java.util.ArrayList;

public class MobileListAdapter extends RecyclerView.Adapter<MobileListAdapter.ViewHolder> {

    /**
     * Parallel lists read at the same position: title, image URL, company and price, in the order
     * the constructor takes them.
     */
    ArrayList<String> dataAdapters, dataAdapters1, dataAdapters2, dataAdapters3;
    ImageLoader imageLoader;
    Context context;

    public MobileListAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, Context context) {
        super();
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.context = context;
    }

    @Override
    public MobileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mob_recycle, parent, false);

        MobileListAdapter.ViewHolder viewHolder = new MobileListAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MobileListAdapter.ViewHolder Viewholder, int position) {

        // For position 2, the row shows entry 2 of each list.
        String ImageTitle = dataAdapters.get(position);
        String ImageUrl = dataAdapters1.get(position);
        String mobcom = dataAdapters2.get(position);
        String mobprice = dataAdapters3.get(position);

        //   Image loading using Volly API...

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        // The "na" drawable is shown if the image fails to load.
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);

        Viewholder.VollyImageView.setImageUrl(ImageUrl, imageLoader);

        Viewholder.ImageTitleTextView.setText(ImageTitle);

        // The price is shown as given, with no currency prefix, unlike AdListAdapter.
        Viewholder.price.setText(mobprice);

        Viewholder.mobcom.setText(mobcom);
    }

    @Override
    public int getItemCount() {

        // Only the titles list sets the count; see the class comment for what this needs from the
        // other lists.
        return dataAdapters.size();
    }

    /**
     * The holder keeps the image view, title, company and price views that bind fills in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LikeButton likeButton;
        public TextView ImageTitleTextView;
        public TextView com;
        public TextView price;
        public TextView mobcom;
        public TextView mobname;
        public TextView description;
        public TextView furniture;
        public TextView contact;
        public TextView address;
        public TextView floor;

        LinearLayout linearLayout;
        public NetworkImageView VollyImageView;


        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like_btn);
            // Hidden because this adapter has no like or rating data to show.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.img_title);

            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.networkImageView);
            mobcom = (TextView) itemView.findViewById(R.id.comp);
            price = (TextView) itemView.findViewById(R.id.pri);
        }
    }
}
