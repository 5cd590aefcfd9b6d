/*
 * Shows listings given as six parallel string lists, where the entry at each index belongs to the
 * row at that position, using the isp_recycle layout. The like button and the rating block are
 * hidden when each holder is created, since this adapter has no like or rating data. getItemCount
 * uses titles, so every other list must hold at least as many entries or binding throws
 * IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.listing3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

    /**
     * Row values by position: entry i of each list belongs to row i.
     */
    ArrayList<String> titles, uploaders, availables,contacts,areas,imageUrls;
    Context context;
    ImageLoader imageLoader;

    /**
     * The lists are kept as given, not copied, and the constructor takes them in this order:
     * titles, imageUrls, areas, contacts, availables, uploaders.
     */
    public StringListAdapter(ArrayList<String> titles, ArrayList<String> imageUrls,ArrayList<String> areas, ArrayList<String> contacts,ArrayList<String> availables, ArrayList<String> uploaders , Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas= areas;
        this.contacts=contacts;
        this.availables=availables;
        this.uploaders=uploaders;
        this.context=context;
    }

    @NonNull
    @Override
    public StringListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.isp_recycle, parent, false);
        return new StringListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StringListAdapter.ViewHolder holder, int position) {

        final String title= titles.get(position);
        final String imageUrl= imageUrls.get(position);
        final String area= areas.get(position);
        final String contact= contacts.get(position);
        final String available= availables.get(position);
        final String uploader= uploaders.get(position);

        // Unlike AdAdapter, nothing catches Picasso's IllegalArgumentException here, so a blank
        // URL goes to Picasso as null, which shows the placeholder.
        Picasso.with(context)
                .load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);

        // The title must be non-null because replace is called on it directly; e.g. "Shop%Main"
        // shows as "Shop,Main".
        holder.ImageTitleTextView.setText(title.replace("%",","));
        holder.ispavail.setText(available);
        holder.ispname.setText(uploader);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView VollyImageView;
        public TextView ImageTitleTextView, address, floor, furniture, description, price,ispavail,ispname,contact,area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View v) {
            super(v);

            likeButton = v.findViewById(R.id.like);
            // Hidden once here and never shown again by binding, so recycled holders stay hidden
            // too.
            likeButton.setVisibility(View.GONE);
            linearLayout= v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = v.findViewById(R.id.isptitle);
            VollyImageView = v.findViewById(R.id.VollyNetworkImageViewisp);
            ispavail = v.findViewById(R.id.ispavail);
            ispname = v.findViewById(R.id.ispname);
            contact = v.findViewById(R.id.ispcontactno);
            area = v.findViewById(R.id.isparea);
            ispavail.setSelected(true);
        }
    }
}
