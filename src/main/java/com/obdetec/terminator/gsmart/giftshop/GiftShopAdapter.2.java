package com.obdetec.terminator.gsmart.giftshop;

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
 * Adapter over six parallel lists read at the same position. Every list must be at least as long
 * as dataAdapters, because getItemCount uses only that list's size.
 */
public class GiftShopAdapter extends RecyclerView.Adapter<GiftShopAdapter.ViewHolder> {

    // Lists holding the title, image URL, area, contact, availability and name of each gift shop.
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    public GiftShopAdapter(  ArrayList<String> dataAdapters,
                        ArrayList<String> dataAdapters1,
                        ArrayList<String> dataAdapters2,
                        ArrayList<String> dataAdapters3,
                        ArrayList<String> dataAdapters4,
                        ArrayList<String> dataAdapters5,
                         Context context)
    {
        super();

        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context;
    }

    // This method will be called first to inflate the layout file.
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.giftshop_recycle, parent, false);

        return new ViewHolder(view);
    }

    // Binding data to TextView and ImageView after all views are ready.
    @Override
    public void onBindViewHolder(ViewHolder Vholder, int position) {

        // A list shorter than dataAdapters throws IndexOutOfBoundsException here when that row is
        // bound.
        final String ImageTitleName = dataAdapters.get(position);
        final String ImageURL = dataAdapters1.get(position);

        final String GiftShopAvail = dataAdapters4.get(position);
        final String  GiftShoparea= dataAdapters2.get(position);
        final String Giftshopcontact = dataAdapters3.get(position);
        final String GiftShopName = dataAdapters5.get(position);


        // skipMemoryCache makes each bind load the image again instead of reusing Picasso's memory
        // copy. The launcher icon shows while the image loads, and R.drawable.na shows if it
        // fails.
        Picasso.with(context).load(ImageURL)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Vholder.VollyImageView);
        // Titles carry '%' where a comma belongs, so every '%' becomes a comma: "Gifts%Cards"
        // shows as "Gifts,Cards".
        Vholder.ImageTitleTextView.setText(ImageTitleName.replace("%", ","));
        Vholder.giftshopavail.setText(GiftShopAvail);
        Vholder.giftshopname.setText(GiftShopName);
        Vholder.contact.setText(Giftshopcontact);
        Vholder.area.setText(GiftShoparea);



    }

    // Return the size of arraylist length.
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    // Holds the views of one list item.
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView,giftshopavail,giftshopname,contact,area;
        public ImageView VollyImageView;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;
        private LikeButton likeButton;
        private LinearLayout linearLayout;



        public ViewHolder(View itemView) {

            super(itemView);
            // The like button and ratings row are hidden for every gift shop item. Both ids must
            // exist in giftshop_recycle, or these calls throw NullPointerException.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility((View.GONE));

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.giftshoptitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgiftshop);
            giftshopavail = (TextView) itemView.findViewById(R.id.giftshopavail);
            giftshopname = (TextView) itemView.findViewById(R.id.giftshopname);
            contact = (TextView) itemView.findViewById(R.id.giftshopcontactno);
            area = (TextView) itemView.findViewById(R.id.giftshoparea);
            // A TextView runs a marquee only while it is selected. This matters only if the layout
            // gives it marquee ellipsizing.
            giftshopavail.setSelected(true);

        }
    }
}
