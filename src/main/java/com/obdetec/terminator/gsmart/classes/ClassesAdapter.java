/*
 * Shows a list of class entries in a RecyclerView, one classes_recycle row per position. Six
 * parallel string lists are read at the same index on each bind, so entry i of every list
 * describes the same class. getItemCount counts titles only, so each other list must be at least
 * as long. The holder looks its views up once, and onBindViewHolder fills them and starts a
 * Picasso image load.
 */
package com.obdetec.terminator.gsmart.classes;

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

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; the constructor's spec argument is stored as specs.
     */
    ArrayList<String> titles, imageUrls,areas,contacts,specs,names;
    Context context;
    ImageLoader imageLoader;

    public ClassesAdapter(ArrayList<String> titles,
                          ArrayList<String> imageUrls,
                          ArrayList<String> areas,
                          ArrayList<String> contacts,
                          ArrayList<String> spec,
                          ArrayList<String> names,
                          Context context)
    {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.specs = spec;
        this.names = names;
        this.context = context;
    }

    public ClassesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.classes_recycle, parent, false);

        ClassesAdapter.ViewHolder viewHolder = new ClassesAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void onBindViewHolder(ClassesAdapter.ViewHolder holder, int position) {

        // Despite the url names, only url0 is an image address; the rest are title, area, contact,
        // spec and name text.
        String url = titles.get(position);
        String url0 = imageUrls.get(position);
        String url1 = areas.get(position);
        String url2 = contacts.get(position);
        String url3 = specs.get(position);
        String url4 = names.get(position);

        // A null or blank address is passed as null, because Picasso throws
        // IllegalArgumentException for an empty path but only sets the placeholder for null. A
        // failed download shows the na drawable, and skipMemoryCache makes each bind load again
        // instead of reusing Picasso's memory copy.
        Picasso.with(context).load(url0 == null || url0.trim().isEmpty() ? null : url0)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);
        // Each '%' becomes a comma, so "Maths%Science" reads "Maths,Science"; the title must not
        // be null here.
        holder.ImageTitleTextView.setText(url.replace("%",","));
        holder.classesspec.setText(url3);
        holder.classesname.setText(url4);
        holder.contact.setText(url2);
        holder.area.setText(url1);

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView address,description,furniture,gasbill,price,floor,spec,waterbill,lightbill;
        public TextView classesspec,classesname,contact,area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // Rows in this list carry no like button or ratings strip, so both are hidden once,
            // when the holder is built.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.classestitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewclasses);
            classesspec = (TextView) itemView.findViewById(R.id.classesspec);
            classesname = (TextView) itemView.findViewById(R.id.classesname);
            contact = (TextView) itemView.findViewById(R.id.classescontactno);
            area = (TextView) itemView.findViewById(R.id.classesarea);
            // A TextView runs a marquee scroll only while selected, so this lets a long spec
            // scroll if the layout enables marquee.
            classesspec.setSelected(true);
        }

    }
}
