/*
 * Shows sell listings from four parallel string lists in RecyclerView rows built from the
 * lap_recycle layout, with an image, a title and two text values in each row. Position i reads
 * element i of every list, but the row count comes from the first list alone, so the other three
 * must be at least as long or binding throws IndexOutOfBoundsException. The like button and rating
 * block are hidden once for each row, when its holder is created.
 */
package com.obdetec.terminator.gsmart.carlist4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.like.LikeButton;

import java.util.ArrayList;

public class SellListAdapter extends RecyclerView.Adapter<SellListAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ImageLoader imageLoader;
    Context context;

    /**
     * Keeps the given lists by reference without copying, so changes to them appear after the
     * adapter is notified.
     */
    public SellListAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, Context context) {

        super();
        this.dataAdapters = dataAdapter;
        this.dataAdapters1 =dataAdapter1;
        this.dataAdapters2 =dataAdapter2;
        this.dataAdapters3 =dataAdapter3;
        this. context=context;

    }

    @Override
    public SellListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lap_recycle, parent, false);

        SellListAdapter.ViewHolder viewHolder = new SellListAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SellListAdapter.ViewHolder Viewholder, int position) {


        // The lists act as columns for the same position: titles, image URLs, then the third and
        // fourth lists' text.
        String title =  dataAdapters.get(position);
        String image =  dataAdapters1.get(position);
        String price =  dataAdapters2.get(position);
        String con =  dataAdapters3.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The view gets the placeholder and error drawables. setImageUrl ties the URL to the view
        // so a recycled row loads its own image.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(image, imageLoader);

        Viewholder.ImageTitleTextView.setText(title);

        // The fourth list's value goes to the laprice view and the third list's value to the
        // lapcom view.
        Viewholder.price.setText(con);

        Viewholder.lapcom.setText(price);
    }

    @Override
    public int getItemCount() {

        // Only the first list's size is used as the row count.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,description,com,furniture,address,floor,contact,lapsellname,
                price,lapcom;
        public NetworkImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            // Hidden here and never shown again, since onBindViewHolder does not touch the like
            // button or the rating layout.
            likeButton = (LikeButton) itemView.findViewById(R.id.btn_like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.laptitle) ;


            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView) ;

            lapcom = (TextView) itemView.findViewById(R.id.lapcom);

            price = (TextView) itemView.findViewById(R.id.laprice);

        }

    }
}
