/*
 * Binds search results to RecyclerView rows from six parallel string lists, where index i of every
 * list describes the same row. onCreateViewHolder inflates R.layout.plumbers_recycle, and
 * ViewHolder looks up its views once, hiding the like button and the ratings block.
 * onBindViewHolder then fills those views for a position and loads the image with Picasso. The
 * constructor keeps the caller's list references, so later edits to those lists show once the
 * adapter is notified.
 */
package com.obdetec.terminator.gsmart.listing7;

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

public class ListingSearchAdapter  extends RecyclerView.Adapter<ListingSearchAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    ImageLoader imageLoader;

    Context context;
    /**
     * The list order sets each list's meaning: title, image URL, area, contact, availability, and
     * the name shown in plumbername.
     */
    public ListingSearchAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5, Context context){
        super();
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context;

    }

    @Override
    public ListingSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plumbers_recycle, parent, false);

        ListingSearchAdapter.ViewHolder viewHolder = new ListingSearchAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ListingSearchAdapter.ViewHolder Viewholder, int position) {

        String name = dataAdapters.get(position);
        String imageUrl = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String avail = dataAdapters4.get(position);
        String plumber = dataAdapters5.get(position);


        // A null or blank URL is passed as null, so Picasso starts no request and shows the
        // placeholder. A failed load shows R.drawable.na, and skipMemoryCache stops an in-memory
        // copy from being reused.
        Picasso.with(context)
                .load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Percent signs in titles are shown as commas, e.g. "Shop%Main Road" displays as
        // "Shop,Main Road".
        Viewholder.ImageTitleTextView.setText(name.replace("%",","));
        Viewholder.plumberavail.setText(avail);
        Viewholder.plumbername.setText(plumber);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);

    }

    /**
     * The row count comes from the title list alone, so all six lists must be at least as long. A
     * shorter list raises IndexOutOfBoundsException when a position beyond its end is bound.
     */
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView ;

        public TextView plumberavail;
        public TextView plumbername;
        public TextView contact;
        public TextView area;

        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;

        private LinearLayout linearLayout;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {
            super(itemView);

            // The shared row layout has likes and ratings, which search rows do not use, so both
            // are hidden once per holder.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.plumbertitle) ;

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewplumber) ;

            plumberavail = (TextView) itemView.findViewById(R.id.plumberavail);
            plumbername = (TextView) itemView.findViewById(R.id.plumbername);
            contact = (TextView) itemView.findViewById(R.id.plumbercontactno);
            area = (TextView) itemView.findViewById(R.id.plumberarea);

            // Marks the view selected, which a TextView needs before it scrolls as a marquee if
            // its layout uses that ellipsize mode.
            plumberavail.setSelected(true);

        }

    }


}
