/*
 * Shows a plain list from parallel string lists, where each position picks a title, image URL and
 * price. It reuses the listing row layout with the like button and rating section hidden.
 * getItemCount follows titles only, so imageUrls and prices must be at least as long, or binding
 * throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.carlist;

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

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {

    ArrayList<String> titles;  //list of items
    ImageLoader imageLoader;        //image loader to load image later from list of images
    Context context;
    /**
     * Indexed by the same position as titles.
     */
    ArrayList<String> imageUrls, prices;


    //constructor
    public SimpleListAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> coms, ArrayList<String> prices, Context context){

        super();
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.prices = prices;
        this.context = context;

    }
    @Override
    public SimpleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as ListingAdapter; the holder hides the parts this list does not fill.
        View v = LayoutInflater.from(parent.getContext()).inflate(com.obdetec.terminator.gsmart.R.layout.fur_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, final int position) {

        // One position indexes all three lists, so their entries must line up.
        String ml = titles.get(position);
        String mu = imageUrls.get(position);
        String mp = prices.get(position);


        //creating imageload object
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();


        // Showing List Item
        Viewholder.VollyImageView.setDefaultImageResId(com.obdetec.terminator.gsmart.R.mipmap.ic_launcher);
        // The launcher icon shows while loading, and the na drawable shows if the image fails.
        Viewholder.VollyImageView.setErrorImageResId(com.obdetec.terminator.gsmart.R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(mu, imageLoader);
        Viewholder.ImageTitleTextView.setText(ml);
        // The price is shown as given, with no currency prefix.
        Viewholder.price.setText(mp);

    }



    /**
     * Finds only the views this adapter fills and hides the like and rating parts of the shared
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        //textview
        public TextView ImageTitleTextView, furname, furcom,floor,description,address,furniture,price,contact,com;


        //images from volly
        public NetworkImageView VollyImageView;


        private LinearLayout linearLayout;
        //like button
        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.like_button);
            // Hidden once here; bind never touches it, so it stays hidden on recycled rows.
            likeButton.setVisibility(View.GONE);

            linearLayout = itemView.findViewById(R.id.rating);
            // The rating section is hidden for the same reason, since no ratings come with these
            // lists.
            linearLayout.setVisibility(View.GONE);


            //calling the objects
            ImageTitleTextView = itemView.findViewById(R.id.ImageTitleTextView);
            VollyImageView = itemView.findViewById(R.id.VollyImageView);

           // Only the three views that onBindViewHolder writes are looked up.
           price = itemView.findViewById(R.id.price);

        }


    }

    @Override
    public int getItemCount() {

        // The row count comes from titles alone.
        return titles.size();
    }
}
