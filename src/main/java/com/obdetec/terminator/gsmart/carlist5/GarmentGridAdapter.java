/*
 * Shows a grid of garment cards built from four parallel string lists: titles, image URLs, colors
 * and prices. onCreateViewHolder inflates sportsg_recycle, and the ViewHolder finds the views,
 * hiding the like button and ratings row. onBindViewHolder reads every list at the same position,
 * so the lists must stay aligned. The row count comes from titles alone.
 */
package com.obdetec.terminator.gsmart.carlist5;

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

public class GarmentGridAdapter extends RecyclerView.Adapter<GarmentGridAdapter.ViewHolder>{

    Context context;
    ArrayList<String> titles;
    ArrayList<String> imageUrls,colors,prices;
    /**
     * Reassigned on every bind from the VolleySingleton instance, so it never holds anything that
     * a single row owns.
     */
    ImageLoader imageLoader ;

    public GarmentGridAdapter(ArrayList<String> titles, ArrayList<String> imageUrls,ArrayList<String> colors,ArrayList<String> prices,Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.colors = colors;
        this.prices = prices;
        this.context = context;

    }

    /**
     * Only the title, image, color and price views are looked up, so the other TextView fields
     * stay null in this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView, description, address, floor, furniture, price, dis, area, color;
        public NetworkImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View view) {
            super(view);

            // Like and ratings controls share the layout with other screens; here they are hidden
            // once per holder and never shown again.
            likeButton = (LikeButton)  view.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout)  view.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) view.findViewById(R.id.garmgtitle);
            VollyImageView = (NetworkImageView) view.findViewById(R.id.VollyNetworkImageViewgarmg);
            color = (TextView) view.findViewById(R.id.garmgcat);
            price = (TextView) view.findViewById(R.id.garmgprice);




        }
    }

    @Override
    public GarmentGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sportsg_recycle, parent, false);

        GarmentGridAdapter.ViewHolder viewHolder = new GarmentGridAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(GarmentGridAdapter.ViewHolder Viewholder, int position) {

        // A list shorter than titles throws IndexOutOfBoundsException here, because position
        // ranges up to titles.size() - 1.
        String title = titles.get(position);
        String imageURL = imageUrls.get(position);
        String color=colors.get(position);
        String price=prices.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // Shows the launcher icon while loading and na on failure. setImageUrl below binds the
        // view to the URL.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(imageURL, imageLoader);

        // The image is bound before the text, but both run in the same call, so a recycled row
        // shows no stale text.
        Viewholder.ImageTitleTextView.setText(title);
        Viewholder.price.setText(price);
        // The value from colors is written into the garmgcat view.
        Viewholder.color.setText(color);



    }

    @Override
    public int getItemCount() {
        // Only titles is counted, so the other three lists must be at least this long.
        return titles.size();
    }
}
