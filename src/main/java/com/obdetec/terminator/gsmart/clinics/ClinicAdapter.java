/*
 * Fills a RecyclerView with clinic rows from the clinic_recycle layout. Each position indexes six
 * parallel string lists (titles, image addresses, areas, contacts, specialities, names) that must
 * line up entry for entry. The row count comes from titles alone, so every other list must hold at
 * least that many entries or the bind throws IndexOutOfBoundsException. The holder finds its views
 * once and hides the like button and ratings strip, and each bind sets the texts and starts a
 * Picasso image load.
 */
package com.obdetec.terminator.gsmart.clinics;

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

public class ClinicAdapter extends RecyclerView.Adapter<ClinicAdapter.ViewHolder> {

    /**
     * Stored as given, with the constructor's spec list kept as specs.
     */
    ArrayList<String> titles, imageUrls,areas,contacts,specs,names;
    Context context;
    ImageLoader imageLoader;

    public ClinicAdapter(ArrayList<String> titles,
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

    public ClinicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinic_recycle, parent, false);

        ClinicAdapter.ViewHolder viewHolder = new ClinicAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void onBindViewHolder(ClinicAdapter.ViewHolder holder, int position) {

        // The same index is read from every list; url0 is the image address and the others are
        // display text.
        String url = titles.get(position);
        String url0 = imageUrls.get(position);
        String url1 = areas.get(position);
        String url2 = contacts.get(position);
        String url3 = specs.get(position);
        String url4 = names.get(position);

                // Blank or null addresses become null, since Picasso throws
                // IllegalArgumentException for an empty path but only shows the placeholder for
                // null. A failed load shows na, and skipping the memory cache forces a fresh load
                // on each bind.
                Picasso.with(context).load(url0 == null || url0.trim().isEmpty() ? null : url0)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);
        // '%' is displayed as ',', so "Skin%Hair" shows "Skin,Hair"; a null title would throw
        // here.
        holder.ImageTitleTextView.setText(url.replace("%",","));
        holder.clinicspec.setText(url3);
        holder.clinicname.setText(url4);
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
        public TextView clinicspec,clinicname,contact,area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // This list shows neither likes nor ratings, so those views are hidden as soon as the
            // row is inflated.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.clinictitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewclinic);
            clinicspec = (TextView) itemView.findViewById(R.id.clinicspec);
            clinicname = (TextView) itemView.findViewById(R.id.clinicname);
            contact = (TextView) itemView.findViewById(R.id.cliniccontactno);
            area = (TextView) itemView.findViewById(R.id.clinicarea);
            // A TextView marquee-scrolls only while selected, so this lets a long speciality
            // scroll if the layout enables it.
            clinicspec.setSelected(true);
        }

    }
}
