/*
 * Shows seller car rows from four parallel string lists of title, image URL, com and price, all
 * read at the same position. getItemCount uses the title list's size, so the other three lists
 * must be at least that long, or get(position) throws IndexOutOfBoundsException. Rows reuse the
 * fwear_recycle layout with the like button and ratings hidden, and the price is shown exactly as
 * given, with no currency prefix.
 */
package com.obdetec.terminator.gsmart.carlist2;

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

public class SellerCarAdapter extends RecyclerView.Adapter<SellerCarAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ImageLoader imageLoader;
    Context context;

    /**
     * The four lists are stored by reference, not copied. Later changes by the caller show on the
     * next bind.
     */
    public SellerCarAdapter(ArrayList<String> data, ArrayList<String> imageurl, ArrayList<String> com, ArrayList<String> price, Context pContext) {
        dataAdapters = data;
        dataAdapters1 = imageurl;
        dataAdapters2 = com;
        dataAdapters3 = price;
        context = pContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fwear_recycle, parent, false);

        SellerCarAdapter.ViewHolder viewHolder = new SellerCarAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        String title = dataAdapters.get(position);
        String url = dataAdapters1.get(position);
        String com = dataAdapters2.get(position);
        String price = dataAdapters3.get(position);

        // The loader comes from the app-wide VolleySingleton, so image caching is shared with
        // CarListingAdapter.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The launcher icon shows while the image loads, and R.drawable.na shows if the load
        // fails.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        //Setting image url
        Viewholder.VollyImageView.setImageUrl(url, imageLoader);
        Viewholder.ImageTitleTextView.setText(title);
        Viewholder.price.setText(price);
        Viewholder.carcom.setText(com);
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView carsellname;
        public TextView price;
        public TextView contact;
        public TextView carcom;
        public NetworkImageView VollyImageView;
        public TextView com;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);

            // The layout carries a like button and a ratings block, and both are hidden once here
            // since this adapter never binds them.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.carname);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView);
            carcom = (TextView) itemView.findViewById(R.id.cardcom);
            price = (TextView) itemView.findViewById(R.id.cardprice);
        }
    }
}
