/*
 * Shows events from six parallel string lists, one list per shown field, all read at the same
 * position for a row. The ViewHolder hides the like button and the ratings view when a row is
 * created, and binding never shows them again, so these rows show only the image and text.
 * getItemCount uses the first list alone, so each of the other five must be at least as long as
 * it.
 */
package com.obdetec.terminator.gsmart.event;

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

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder>  {

    /**
     * Lists by index: dataAdapters holds titles, 1 image URLs, 2 areas, 3 contact numbers, 4
     * availability, and 5 the names shown in eventname.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters4,dataAdapters3,dataAdapters5;
    ImageLoader imageLoader;
    Context context;


    public EventListAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,
                            ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;
        this.context = context;

    }
    @Override
    public EventListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_recycle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Any list shorter than dataAdapters throws IndexOutOfBoundsException here for the
        // positions it lacks.
        String s = dataAdapters.get(position);
        String p = dataAdapters1.get(position);
        String a  = dataAdapters2.get(position);
        String c = dataAdapters3.get(position);
        String d = dataAdapters4.get(position);
        String e = dataAdapters5.get(position);

        Picasso.with(context)
                .load(p == null || p.trim().isEmpty() ? null : p)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);

        // Every "%" in the title becomes ",", as in the other event adapter.
        holder.ImageTitleTextView.setText(s.replace("%", ","));
        holder.eventavail.setText(d);
        holder.eventname.setText(e);
        holder.contact.setText(c);
        holder.area.setText(a);

    }


    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView ImageTitleTextView, eventavail, eventname, contact, area, address, description, price, floor, furniture;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;



        public ViewHolder(View itemView) {

            super(itemView);

            // The like button and the ratings view are hidden once per inflated row. Nothing in
            // onBindViewHolder shows them again.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility( View.GONE );
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility( View.GONE );
            ImageTitleTextView = (TextView)itemView.findViewById(R.id.eventtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewevent);
            eventavail =(TextView)itemView.findViewById(R.id.eventavail);
            eventname =(TextView)itemView.findViewById(R.id.eventname);
            contact =(TextView)itemView.findViewById(R.id.eventcontactno);
            area =(TextView)itemView.findViewById(R.id.eventarea);
            eventavail.setSelected(true);

        }
    }

    @Override
    public int getItemCount() {

        // The count comes only from the title list; the other five lists are assumed to line up
        // with it.
        return dataAdapters.size();
    }


}
