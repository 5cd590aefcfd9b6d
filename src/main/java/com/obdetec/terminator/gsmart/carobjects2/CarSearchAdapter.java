/*
 * Shows car search results in a RecyclerView from four parallel string lists that share one index:
 * the first gives each row's title, the second its image URL, the third the text in the com view
 * and the fourth the price. The constructor keeps the caller's lists by reference without copying
 * them, so changes the caller makes to them show on the next bind. onCreateViewHolder inflates a
 * row, and its ViewHolder hides the like button and rating area. onBindViewHolder then reads entry
 * position from every list and fills that row, loading the image through the Volley ImageLoader.
 */
package com.obdetec.terminator.gsmart.carobjects2;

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

public class CarSearchAdapter extends RecyclerView.Adapter<CarSearchAdapter.ViewHolder> {

    Context context;

    /**
     * The row count comes from this list alone, so the other three must hold at least as many
     * entries, or get(position) in onBindViewHolder throws IndexOutOfBoundsException.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;

    ImageLoader imageLoader;

    public CarSearchAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, Context context){

        super();

        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.context = context;
    }

    @Override
    public CarSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opgcom_recycle, parent, false);

        final CarSearchAdapter.ViewHolder viewHolder = new CarSearchAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarSearchAdapter.ViewHolder Viewholder, int position) {

        String dataAdapterOBJ =  dataAdapters.get(position);
        String dataAdapterOBJ1 =  dataAdapters1.get(position);
        String dataAdapterOBJ2 =  dataAdapters2.get(position);
        String dataAdapterOBJ3 =  dataAdapters3.get(position);

        // The loader is fetched again on every bind, and the field only keeps the latest one.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The launcher icon shows while the image loads and the na drawable if loading fails. Both
        // are set before setImageUrl so they apply to this request.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);

        //Loading image from url
        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ1, imageLoader);

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ);

        Viewholder.price.setText(dataAdapterOBJ3);

        Viewholder.carcom.setText(dataAdapterOBJ2);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView carcom;
        public TextView price;
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public NetworkImageView VollyImageView;

        public TextView carsellname;
        public TextView com;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;
        public TextView contact;

        public ViewHolder(View itemView) {

            super(itemView);

            // The shared row layout carries a like button and a rating area. Search results hide
            // both, so only the title, image, com text and price show.
            likeButton = (LikeButton) itemView.findViewById(R.id.heart_button);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rate);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.title);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView1);
            carcom = (TextView) itemView.findViewById(R.id.com);
            price = (TextView) itemView.findViewById(R.id.price);

        }
    }
}
