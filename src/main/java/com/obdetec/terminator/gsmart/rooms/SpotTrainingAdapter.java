/*
 * Shows one row per index across six parallel string lists: title, image URL, area, contact,
 * availability and uploader. Each bind reads the same position from all six, loads the image with
 * Picasso and fills five text views. The holder hides the like button and the ratings block, so
 * these rows show neither.
 */
package com.obdetec.terminator.gsmart.rooms;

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

public class SpotTrainingAdapter extends RecyclerView.Adapter<SpotTrainingAdapter.ViewHolder> {

    /**
     * Sets the item count, so each of the other five lists must be at least this long.
     */
    ArrayList<String> titles;
    ImageLoader imageLoader;
    Context context;

    /**
     * Parallel to titles: index i in every list describes the same row.
     */
    ArrayList<String> imageUrls, areas, contacts, availables, uploaders;


    /**
     * Keeps the caller's lists themselves, not copies, so changes to them appear after the adapter
     * is notified.
     */
    public SpotTrainingAdapter(ArrayList<String> list, ArrayList<String> json_imgUrl, ArrayList<String> json_area, ArrayList<String> json_contact, ArrayList<String> json_available, ArrayList<String> json_uploader, Context context) {
        titles = list;
        imageUrls = json_imgUrl;
        areas = json_area;
        contacts = json_contact;
        availables = json_available;
        uploaders = json_uploader;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spotraining_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // A list shorter than titles throws IndexOutOfBoundsException here for the missing
        // positions.
        final String title = titles.get(position);
        final String imageUrl = imageUrls.get(position);
        final String area = areas.get(position);
        final String contact = contacts.get(position);
        final String available = availables.get(position);
        final String uploader = uploaders.get(position);

        // A null or blank URL becomes null, so Picasso sets the placeholder instead of throwing on
        // an empty path.
        Picasso.with(this.context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Percent signs in titles are shown as commas, e.g. "Yoga%Pune" becomes "Yoga,Pune".
        Viewholder.ImageTitleTextView.setText(title.replace("%", ","));
        Viewholder.spotrainingavail.setText(available);
        Viewholder.spotrainingname.setText(uploader);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, spotrainingavail, spotrainingname, contact, area;
        public ImageView VollyImageView;
        public TextView description, price, address, furniture, floor;

        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.spotrainingtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewspotraining);
            spotrainingavail = (TextView) itemView.findViewById(R.id.spotrainingavail);
            spotrainingname = (TextView) itemView.findViewById(R.id.spotrainingname);
            contact = (TextView) itemView.findViewById(R.id.spotrainingcontactno);
            area = (TextView) itemView.findViewById(R.id.spotrainingarea);
            // Selecting the view lets a TextView run a marquee if its layout asks for one.
            spotrainingavail.setSelected(true);


        }
    }

}
