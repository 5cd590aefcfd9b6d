/*
 * Feeds a RecyclerView of tailor rows from six parallel string lists, where index i of every list
 * describes row i. onCreateViewHolder inflates R.layout.tailor_recycle. The ViewHolder caches the
 * row's views and hides its like button and ratings block. onBindViewHolder copies the row's
 * strings into those views and loads the image through Picasso. The row count comes from the first
 * list alone, so the other five must each hold at least that many entries, or binding throws
 * IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.tailor;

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

public class FilteredListingAdapter extends RecyclerView.Adapter<FilteredListingAdapter.ViewHolder> {

    Context context;
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;

    /**
     * Keeps the caller's lists by reference rather than copying them. Later changes to them show
     * on the next bind, though the RecyclerView still needs a notify call to redraw.
     */
    public FilteredListingAdapter(ArrayList<String> tailor_name, ArrayList<String> p_greeting,
                                  ArrayList<String> p_booking_status, ArrayList<String> user_contact,ArrayList<String> tailor_availability,
                                  ArrayList<String> area, Context c ) {

        super();

        this.dataAdapters = tailor_name;
        this.dataAdapters1 = p_greeting;
        this.dataAdapters2 = p_booking_status;
        this.dataAdapters3 = user_contact;
        this.dataAdapters4 = tailor_availability;
        this.dataAdapters5 = area;
        this.context = c;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tailor_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // Every list is read at the same position. The second list (p_greeting) supplies the image
        // URL, the fifth the availability text, the sixth the name view, the fourth the contact
        // view and the third the area view.
        final String dataAdapter = dataAdapters.get(position);

        final String dataAdapter1 = dataAdapters1.get(position);
        final String dataAdapter2 = dataAdapters2.get(position);
        final String dataAdapter3 = dataAdapters3.get(position);
        final String dataAdapter4 = dataAdapters4.get(position);
        final String dataAdapter5 = dataAdapters5.get(position);

            // A null or blank value reaches Picasso as null, which sets the placeholder without
            // making a request. An empty string would instead make Picasso throw
            // IllegalArgumentException. The memory cache is bypassed, and a failed load shows
            // R.drawable.na.
            Picasso.with(context).load(dataAdapter1 == null || dataAdapter1.trim().isEmpty() ? null : dataAdapter1)
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        // Show % separators in the title as commas
        Viewholder.ImageTitleTextView.setText(dataAdapter.replace("%", ","));
        Viewholder.tailoravail.setText(dataAdapter4);
        Viewholder.tailorname.setText(dataAdapter5);
        Viewholder.contact.setText(dataAdapter3);
        Viewholder.area.setText(dataAdapter2);


    }



    @Override
    public int getItemCount() {

        // The first list's size sets the row count.
        return dataAdapters.size();
    }

    /**
     * Looks up each row's views once per inflated layout. The like button and ratings block in the
     * layout are set to GONE because this adapter never fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView price;
        public TextView address;
        public TextView description;
        public TextView furniture;
        public TextView floor;
        public TextView tailoravail;
        public TextView tailorname;
        public TextView contact;
        public TextView area;

        public ImageView VollyImageView;

        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton=(LikeButton)itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tailortitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtailor);
            tailoravail = (TextView)itemView.findViewById(R.id.tailoravail);
            tailorname = (TextView) itemView.findViewById(R.id.tailorname);
            contact = (TextView)itemView.findViewById(R.id.tailorcontactno);
            area = (TextView) itemView.findViewById(R.id.tailorarea);
            // Gives the availability text the selected state, which a TextView needs for marquee
            // scrolling to run.
            tailoravail.setSelected(true);

        }
    }
}
