package com.obdetec.terminator.gsmart.adapter;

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
 * Shows one row per entry, filled from six parallel string lists that are all read at the same
 * position.
 */
public class BakeryAdapter extends RecyclerView.Adapter<com.obdetec.terminator.gsmart.adapter.BakeryAdapter.ViewHolder> {

    //Context
    Context context;

    /**
     * Every list must have at least as many entries as this one, since getItemCount uses only its
     * size; a shorter list makes get(i) throw IndexOutOfBoundsException.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
ArrayList<String> dataAdapters3;
ArrayList<String> dataAdapters4;
ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;

    //Constructor of the class
    public BakeryAdapter(ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, ArrayList<String> dataAdapter6, Context context) {
        super();
        // Each argument shifts down by one name: dataAdapter1 goes to dataAdapters, dataAdapter2
        // to dataAdapters1, and so on. The lists are stored as given, not copied.
        this.dataAdapters = dataAdapter1;

        this.dataAdapters1 = dataAdapter2;
        this.dataAdapters2 = dataAdapter3;
        this.dataAdapters3 = dataAdapter4;
        this.dataAdapters4 = dataAdapter5;
        this.dataAdapters5 = dataAdapter6;
        this.context = context;
    }

    //View Holder Class that extends RecyclerView.ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearLayout;

        private LikeButton likeButton;
        public TextView bakeryavail;
        public TextView bakeryname;
        public TextView area;

        public TextView contact;
        public ViewHolder(View v) {
            super(v);

            likeButton = v.findViewById(R.id.like);
            // The like button and ratings row from the shared layout are always hidden in this
            // list.
            likeButton.setVisibility(View.GONE);
            linearLayout = v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = v.findViewById(R.id.bakerytitle);
            VollyImageView = v.findViewById(R.id.VollyNetworkImageViewbakery);
            bakeryavail=v.findViewById(R.id.bakeryavail);

            bakeryname=v.findViewById(R.id.bakeryname);
            contact=v.findViewById(R.id.bakerycontactno);
            area=v.findViewById(R.id.bakeryarea);
            // A TextView only runs a marquee while it is selected, so this is needed if the layout
            // ellipsizes it that way.
            bakeryavail.setSelected(true);

        }
        public TextView ImageTitleTextView;
        public   ImageView VollyImageView;

        public TextView description;
        public TextView furniture;
        public TextView floor;
        public TextView price;
        public TextView address;

    }

    //Override the 3 methods onCreateViewHolder, onBindViewHolder, getItemCount.
    @Override
    public BakeryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so layout params resolve, but not attached, because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bakery_recycle, viewGroup, false);

        return new BakeryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BakeryAdapter.ViewHolder viewHolder, int i) {
        String itemtitle = dataAdapters.get(i);

        String imageUrl = dataAdapters1.get(i);
        String area=dataAdapters2.get(i);
        String contactno=dataAdapters3.get(i);
        String avaible=dataAdapters4.get(i);
        String bakery=dataAdapters5.get(i);

        // The memory cache is skipped, so each bind loads the image again. The launcher icon shows
        // while loading and na on failure.
        Picasso.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(viewHolder.VollyImageView);



        // Every "%" becomes a comma, e.g. "Cakes%Pastries" shows as "Cakes,Pastries".
        viewHolder.ImageTitleTextView.setText(itemtitle.replace("%", ","));
        viewHolder.bakeryavail.setText(avaible);
        viewHolder.bakeryname.setText(bakery);
        viewHolder.contact.setText(contactno);
        viewHolder.area.setText(area);

    }

    //This method return the number of items present in the list
    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

}
