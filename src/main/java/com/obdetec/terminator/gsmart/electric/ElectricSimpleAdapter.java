/*
 * Binds rows of the electricshope_recycle layout from six parallel string lists, one entry per row
 * at the same index. Each row shows only the picture, title, category, uploader, contact and area.
 * The like button and rating row are hidden once per inflated row, and no bind makes them visible
 * again. The row count comes from titles, so every other list must be at least as long.
 */
package com.obdetec.terminator.gsmart.electric;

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

public class ElectricSimpleAdapter extends RecyclerView.Adapter<ElectricSimpleAdapter.ViewHolder> {

    ImageLoader imageLoader;
    Context context;
    ArrayList<String> titles;
    ArrayList<String> imageUrls;
    ArrayList<String> areas;
    ArrayList<String> contacts;
    ArrayList<String> categories;
    ArrayList<String> uploaders;

    /**
     * Keeps the caller's lists by reference without copying; RecyclerView shows changes to them
     * only after the adapter is notified.
     */
    public ElectricSimpleAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> categories, ArrayList<String> uploaders, Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.categories = categories;
        this.uploaders = uploaders;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.electricshope_recycle, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        String imageTitle = titles.get(position);
        String link = imageUrls.get(position);
        String area = areas.get(position);
        String contact = contacts.get(position);
        String category = categories.get(position);
        String electricname = uploaders.get(position);

        // A null or whitespace-only link is passed to Picasso as null rather than as an empty path
        // string, which Picasso rejects with an exception. The placeholder shows while loading and
        // R.drawable.na shows on failure.
        Picasso.with(context)
                .load(link == null || link.trim().isEmpty() ? null : link)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into( holder.VollyImageView);
        // Each '%' in the title is shown as ','; the title at this position must not be null.
        holder.ImageTitleTextView.setText(imageTitle.replace("%",","));
        holder.electriccategory.setText(category);
        holder.electricname.setText(electricname);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }

    @Override
    public int getItemCount() {

        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView electriccategory;
        public TextView electricname;
        public TextView contact;
        public TextView area;
        public TextView address;
        public TextView price;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // These views are hidden in the holder rather than on each bind, so a recycled holder
            // keeps them hidden.
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.electrictitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewelectric);
            electriccategory = (TextView) itemView.findViewById(R.id.electriccategory);
            electricname = (TextView) itemView.findViewById(R.id.electricname);
            contact = (TextView) itemView.findViewById(R.id.electriccontactno);
            area= (TextView) itemView.findViewById(R.id.electricarea);
            electriccategory.setSelected(true);
        }
    }
}
