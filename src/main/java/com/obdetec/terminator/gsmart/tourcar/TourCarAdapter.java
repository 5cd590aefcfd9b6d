/*
 * Shows a read-only list of tour cars from three parallel string lists (titles, image URLs and
 * prices), where index i in each list describes row i. Each tourcar_recycle row gets its title,
 * price and a network image loaded through the shared Volley ImageLoader. The like button and
 * ratings panel are hidden when each holder is created, and binding never shows them again.
 */
package com.obdetec.terminator.gsmart.tourcar;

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

public class TourCarAdapter extends RecyclerView.Adapter<TourCarAdapter.ViewHolder> {
    Context context;
    ArrayList<String> titles, imageUrls, prices;

    ImageLoader imageLoader;

    /**
     * The lists are stored as given, and position indexes all three together, so they must line up
     * item for item.
     */
    public TourCarAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> prices, Context context) {

        this.titles = titles;
        this.imageUrls = imageUrls;
        this.prices = prices;

        this.context=context;
    }

    @Override
    public TourCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tourcar_recycle, parent, false);
        TourCarAdapter.ViewHolder viewHolder = new TourCarAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TourCarAdapter.ViewHolder holder, int position) {

        // getItemCount follows titles alone, so an imageUrls or prices list shorter than titles
        // makes get() throw IndexOutOfBoundsException for the missing positions.
        String title = titles.get(position);
        String image_url = imageUrls.get(position);
        String price = prices.get(position);


        // The loader comes from the app-wide VolleySingleton on each bind, so all rows share one
        // image cache.
        this.imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The launcher icon shows while the image loads, and the "na" drawable shows if loading
        // fails.
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);

        // The NetworkImageView is given the URL and loader, so it loads the image itself and drops
        // the earlier request when the holder is bound again.
        holder.VollyImageView.setImageUrl(image_url,imageLoader);

        holder.ImageTitleTextView.setText(title);
        holder.price.setText(price);

    }

    @Override
    public int getItemCount() {
        // The item count is taken from titles only.
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public NetworkImageView VollyImageView;
        public TextView description,furniture,address,floor,price,tourcarsellname,carcom,com,contact;
        private LikeButton likeButton;
        private LinearLayout  linearLayout;

        /**
         * The like button and ratings panel are hidden once here, and binding never makes them
         * visible again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tourcartitle);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageViewtourcar);
            price = (TextView) itemView.findViewById(R.id.tourcarprice);


        }
    }
}
