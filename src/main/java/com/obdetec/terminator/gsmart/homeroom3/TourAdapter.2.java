package com.obdetec.terminator.gsmart.homeroom3;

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
 * Row i reads index i of six parallel lists. The size of titles sets the item count, so each of
 * the other five lists must be at least as long as titles.
 */
public class TourAdapter extends RecyclerView.Adapter<TourAdapter.ViewHolder> {
    Context context;
    ArrayList<String> titles, imageUrls, areas, contacts, availabilities, tourNames;

    ImageLoader imageLoader;

    public TourAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> availabilities, ArrayList<String> tourNames, Context context) {

        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas=areas;
        this.contacts=contacts;
        this.availabilities=availabilities;
        this.tourNames=tourNames;
        this.context=context;

    }

    @Override
    public TourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_recycle, parent, false);
        TourAdapter.ViewHolder viewHolder = new TourAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TourAdapter.ViewHolder holder, int position) {

        // All six lists are read at the same position. If any of them is shorter than titles, this
        // throws IndexOutOfBoundsException.
        String title = titles.get(position);
        String image_url = imageUrls.get(position);
        String area = areas.get(position);
        String contact= contacts.get(position);
        String avail=availabilities.get(position);
        String tname = tourNames.get(position);

        // skipMemoryCache makes each bind fetch again instead of using Picasso's memory cache. The
        // launcher icon shows while the image loads, and the "na" drawable shows if loading fails.
        Picasso.with(context)
                .load(image_url)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);

        holder.ImageTitleTextView.setText(title);
        holder.touravail.setText(avail);
        holder.tourname.setText(tname);
        holder.contact.setText(contact);
        holder.area.setText(area);



    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView description,furniture,address,floor,price,contact,touravail,tourname,area;

        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row layout has a like button and a ratings strip. Tour rows hide both.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tourtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtour);
            touravail = (TextView) itemView.findViewById(R.id.touravail);
            tourname = (TextView) itemView.findViewById(R.id.tourname);
            contact = (TextView) itemView.findViewById(R.id.tourcontactno);
            area = (TextView) itemView.findViewById(R.id.tourarea);

            // A TextView with marquee ellipsizing scrolls only while it is selected, so this is
            // set once when the holder is created.
            touravail.setSelected(true);

        }
    }
}
