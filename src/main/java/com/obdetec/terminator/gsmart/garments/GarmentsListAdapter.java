/*
 * Shows garment rows from six parallel string lists instead of GarmentAd objects, with no like
 * button or rating row. The item count comes from titles, and each bind reads the same position
 * from every list, so all six must be at least as long as titles.
 */
package com.obdetec.terminator.gsmart.garments;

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

public class GarmentsListAdapter extends RecyclerView.Adapter<GarmentsListAdapter.ViewHolder>{

    ImageLoader imageLoader;
    Context context;
    ArrayList<String>categories;
    ArrayList<String> uploaders;
    ArrayList<String> areas;
    ArrayList<String> contacts;
    ArrayList<String> imageUrls;
    ArrayList<String> titles;

    /**
     * The six lists share one type, so callers must pass them in this order: titles, imageUrls,
     * areas, contacts, categories, uploaders. Swapping two still compiles but shows the wrong
     * text.
     */
    public GarmentsListAdapter(ArrayList<String>titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String>contacts, ArrayList<String> categories, ArrayList<String> uploaders, Context context){
        super();

        this.categories = categories;
        this.uploaders = uploaders;
        this.areas = areas;
        this.contacts = contacts;
        this.imageUrls = imageUrls;
        this.titles = titles;
        this.context = context;

    }

    @Override
    public GarmentsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching it, because RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.garments_recycle, parent, false);
        GarmentsListAdapter.ViewHolder viewHolder = new GarmentsListAdapter.ViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(GarmentsListAdapter.ViewHolder holder, int position) {


        // Each get throws IndexOutOfBoundsException if its list is shorter than titles.
        final String ImageTitle = titles.get(position);
        final String ImageUrl = imageUrls.get(position);
        final String area = areas.get(position);
        final String contact = contacts.get(position);
        final String category = categories.get(position);
        final String uploader = uploaders.get(position);

        // This call is not wrapped in a try block, so a blank URL goes to Picasso as null, which
        // shows the placeholder.
        Picasso.with(context).load(ImageUrl == null || ImageUrl.trim().isEmpty() ? null : ImageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);

        // Turns each '%' back into ','. The title must be non-null here, since replace is called
        // on it directly.
        holder.ImageTitleTextView.setText(ImageTitle.replace("%", ","));
        holder.garmentscategory.setText(category);
        holder.garmentsname.setText(uploader);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Looks up the garments_recycle ids, which differ from the ones GarmentsAdapter uses.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView furniture, floor, price, address;
        public TextView description;
        public TextView ImageTitleTextView, garmentscategory, garmentsname, contact, area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            // This adapter has no like or rating data, so both views are hidden once when the
            // holder is made and stay hidden on every bind.
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.garmentstitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgarments);

            garmentscategory = (TextView) itemView.findViewById(R.id.garmentscategory);
            garmentsname = (TextView) itemView.findViewById(R.id.garmentsname);

            contact = (TextView) itemView.findViewById(R.id.garmentscontactno);

            area = (TextView) itemView.findViewById(R.id.garmentsarea);

            // A TextView with marquee ellipsizing scrolls its text only while selected.
            garmentscategory.setSelected(true);


        }
    }
}
