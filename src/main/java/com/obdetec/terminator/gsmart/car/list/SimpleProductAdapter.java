/*
 * Binds rows of garmg_recycle from five parallel string lists, all read at the same position:
 * title, image URL, colour text, price and discount. The row count comes from the first list
 * alone, so each of the other four must be at least as long, or binding throws
 * IndexOutOfBoundsException. Each holder hides its like button and its ratings container, so these
 * rows show only the image, the text and the discount label.
 */
package com.obdetec.terminator.gsmart.car.list;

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

public class SimpleProductAdapter extends RecyclerView.Adapter<SimpleProductAdapter.ViewHolder> {
    Context context;
    /**
     * Each list is read at the adapter position: dataAdapters holds titles, dataAdapters1 image
     * URLs, dataAdapters2 colour text, dataAdapters3 prices and dataAdapters4 discounts.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ImageLoader imageLoader;

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView address;
        public TextView area;
        public TextView description;
        public TextView furniture;
        public TextView floor;
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView ImageTitleTextView;
        public NetworkImageView VollyImageView;
        public TextView color;
        public TextView dis;
        public TextView price;

        /**
         * Here the ratings id is looked up as a LinearLayout and hidden together with the like
         * button, and neither is shown again when a row is bound.
         */
        public ViewHolder(View mView) {
            super(mView);
            this.likeButton = (LikeButton) mView.findViewById(R.id.like);
            this.likeButton.setVisibility(View.GONE);
            this.linearLayout = (LinearLayout) mView.findViewById(R.id.ratings);
            this.linearLayout.setVisibility(View.GONE);
            this.ImageTitleTextView = (TextView) mView.findViewById(R.id.garmgtitle);

            this.VollyImageView = (NetworkImageView) mView.findViewById(R.id.VollyNetworkImageViewgarmg);
            this.dis = (TextView) mView.findViewById(R.id.garmgdis);
            this.color = (TextView) mView.findViewById(R.id.garmgcolor);
            this.price = (TextView) mView.findViewById(R.id.garmgprice);
        }
    }

    public SimpleProductAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, Context context) {
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.garmg_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        final String titleText = dataAdapters.get(position);
        final String imageUrl = dataAdapters1.get(position);
        final String colorText = dataAdapters2.get(position);
        final String priceText = dataAdapters3.get(position);
        final String discountText = dataAdapters4.get(position);

        //Image Loading Using Volley URL
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The launcher icon shows while the image loads, and the na drawable shows if loading
        // fails.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(imageUrl, imageLoader);
        Viewholder.ImageTitleTextView.setText(titleText);
        // The price is shown exactly as given, with no currency prefix added.
        Viewholder.price.setText(priceText);
        Viewholder.color.setText(colorText);
        // "-" hides the label. Any other value makes it visible again for recycled holders: "15%"
        // becomes "15% Off", and "15" becomes "15% Off" as well.
        if (discountText.equals("-")) {
            Viewholder.dis.setVisibility(View.GONE);
        } else {
            Viewholder.dis.setVisibility(View.VISIBLE);
            if (discountText.contains("%")) {
                Viewholder.dis.setText(discountText + " Off");
            } else {
                Viewholder.dis.setText(discountText + "% Off");
            }
        }

    }

    @Override
    public int getItemCount() {
        // Only the first list sets the row count.
        return dataAdapters.size();
    }

}
