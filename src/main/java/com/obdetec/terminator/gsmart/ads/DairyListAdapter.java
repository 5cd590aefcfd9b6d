/*
 * Turns position i into a row by reading index i of each of the six lists it was given.
 * getItemCount follows titles alone, so the other five must be at least as long or binding throws
 * IndexOutOfBoundsException. View lookups happen once per holder, so each bind only sets five
 * texts and starts one image load.
 */
package com.obdetec.terminator.gsmart.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Display-only dairy rows built from six parallel lists (full list and search result), with the
 * like button and rating row hidden.
 */
public class DairyListAdapter extends RecyclerView.Adapter<DairyListAdapter.ViewHolder> {

    Context context;
    /**
     * Kept as the caller's own list objects, so edits the caller makes show up once the adapter is
     * notified of them.
     */
    ArrayList<String> titles, imageUrls, areas, contacts, categories, uploaders;

    public DairyListAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> categories, ArrayList<String> uploaders, Context context) {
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
        // Passing parent gives the row its layout parameters, and false leaves attaching the row
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mylistrowdairy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String imageUrl = imageUrls.get(position);
        // Picasso throws on an empty path but treats null as no request and shows the placeholder,
        // so a null or all-blank address is turned into null first.
        Picasso.with(context)
                .load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.drawable.placholder)
                .skipMemoryCache()
                .error(R.drawable.ic_menu_gallery)
                .into(holder.VollyImageView);
        // Every % becomes a comma, for example "Milk%Curd" shows as "Milk,Curd".
        holder.ImageTitleTextView.setText(titles.get(position).replace("%", ","));
        holder.dairycategory.setText(categories.get(position));
        holder.dairyname.setText(uploaders.get(position));
        holder.contact.setText(contacts.get(position));
        holder.area.setText(areas.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, dairycategory, dairyname, contact, area;
        public ImageView VollyImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Hidden once per holder rather than on each bind; GONE also frees their space in the
            // row.
            itemView.findViewById(R.id.dairyliked).setVisibility(View.GONE);
            itemView.findViewById(R.id.layout5).setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.textView_Title_dairy);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView_dairy);
            dairycategory = (TextView) itemView.findViewById(R.id.textView_category);
            dairyname = (TextView) itemView.findViewById(R.id.textView_name);
            contact = (TextView) itemView.findViewById(R.id.textView_contact);
            area = (TextView) itemView.findViewById(R.id.textView_area);
            // A TextView only runs marquee scrolling while selected, so this keeps a
            // marquee-styled category text moving.
            dairycategory.setSelected(true);
        }
    }
}
