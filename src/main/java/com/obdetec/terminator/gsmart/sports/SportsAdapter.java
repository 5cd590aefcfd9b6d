/*
 * Shows sports venue rows from six parallel string lists: titles, image URLs, areas, contacts,
 * availability and names. onCreateViewHolder inflates sports_recycle, and the ViewHolder hides the
 * like button and ratings row. onBindViewHolder reads every list at one position, loads the image
 * with Picasso and writes the text fields. The row count comes from titles, so the other lists
 * must be at least that long.
 */
package com.obdetec.terminator.gsmart.sports;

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

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder>{

    Context context;
    ArrayList<String> titles;
    ArrayList<String> imageUrls,areas,contacts,avails,names;
    ImageLoader imageLoader ;

    public SportsAdapter(ArrayList<String> titles, ArrayList<String> imageUrls,ArrayList<String> areas,ArrayList<String> contacts,ArrayList<String> avails,ArrayList<String> names,Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.avails = avails;
        this.names = names;
        this.context = context;

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Only title, area, availability, name and contact are looked up. The other TextView
         * fields stay null.
         */
        public TextView ImageTitleTextView, description, address, floor, furniture, price, area, sportsavail, sportsname, contact;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View view) {
            super(view);

            likeButton = (LikeButton)  view.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout)  view.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) view.findViewById(R.id.sportstitle);
            VollyImageView = (ImageView) view.findViewById(R.id.VollyNetworkImageViewsports);
            sportsavail = (TextView) view.findViewById(R.id.sportsavail);
            sportsname = (TextView) view.findViewById(R.id.sportsname);
            contact = (TextView) view.findViewById(R.id.sportscontactno);
            area = (TextView) view.findViewById(R.id.sportsarea);


            // Selected state lets a TextView with marquee ellipsizing scroll, if the layout sets
            // it on sportsavail.
            sportsavail.setSelected(true);

        }
    }

    @Override
    public SportsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sports_recycle, parent, false);

        SportsAdapter.ViewHolder viewHolder = new SportsAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(SportsAdapter.ViewHolder Viewholder, int position) {

        // A list shorter than titles throws IndexOutOfBoundsException at this position.
        String title = titles.get(position);
        String imageURL = imageUrls.get(position);
        String area=areas.get(position);
        String contact=contacts.get(position);
        String avail=avails.get(position);
        String name=names.get(position);

        // A null or blank URL is passed to Picasso as null, which shows the placeholder without a
        // request. skipMemoryCache bypasses the memory cache on every bind, and na appears if the
        // load fails.
        Picasso.with(context).load(imageURL == null || imageURL.trim().isEmpty() ? null : imageURL).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        // Each % becomes a comma, so "Cricket%Football" shows "Cricket,Football". A null title
        // throws NullPointerException.
        Viewholder.ImageTitleTextView.setText(title.replace("%",","));
        Viewholder.sportsavail.setText(avail);
        Viewholder.sportsname.setText(name);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
    }

    @Override
    public int getItemCount() {
        // Counts titles only.
        return titles.size();
    }
}
