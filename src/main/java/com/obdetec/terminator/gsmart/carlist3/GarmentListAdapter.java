/*
 * Binds a list of items into RecyclerView rows inflated from jewelg_recycle, taking each row's
 * fields from five parallel string lists held by reference. onCreateViewHolder inflates a row, and
 * ViewHolder looks up its views and hides the like button and ratings row. onBindViewHolder then
 * reads index position from every list and fills the title, image, purity, price and color views.
 * The row count comes from the first list alone, so each other list must hold at least as many
 * entries or binding throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.carlist3;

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

public class GarmentListAdapter extends RecyclerView.Adapter<GarmentListAdapter.ViewHolder> {


    ArrayList<String> dataAdapters;

    ArrayList<String> dataAdapters1;

    ArrayList<String> dataAdapters2;

    ArrayList<String> dataAdapters3;

    ArrayList<String> dataAdapters4;

    ImageLoader imageLoader;

    Context context;

    /**
     * Stores the five lists without copying them, so later binds see any changes made to them. The
     * argument order fixes the mapping: first to title, second to image URL, third to purity,
     * fourth to price and fifth to the view held as color.
     */
    public GarmentListAdapter(ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2,ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context) {

        super();

        this.dataAdapters = dataAdapter1;
        this.dataAdapters1 = dataAdapter2;
        this.dataAdapters2 = dataAdapter3;
        this.dataAdapters3 = dataAdapter4;
        this.dataAdapters4 = dataAdapter5;

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jewelg_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;


        public TextView address, description, furniture, area, dis;


        public TextView price, color, purity;

        public NetworkImageView VollyImageView;



        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View v) {

            super(v);

            // The layout includes a like button and a ratings row that this list never uses. Both
            // are hidden once here and stay hidden across rebinds of this holder.
            likeButton = (LikeButton) v.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);


            ImageTitleTextView = (TextView) v.findViewById(R.id.garmgtitle);

            VollyImageView = (NetworkImageView) v.findViewById(R.id.VollyNetworkImageViewgarmg);


            color = (TextView) v.findViewById(R.id.garmgmate);
            price = (TextView) v.findViewById(R.id.garmgprice);
            purity = (TextView) v.findViewById(R.id.garmgpurity);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        String jewelg = dataAdapters.get(position);

        String imgs = dataAdapters1.get(position);

        String jpurity = dataAdapters2.get(position);

        String jprice = dataAdapters3.get(position);

        // All five lookups use the same position, so entry i of each list describes row i.
        String jesize = dataAdapters4.get(position);



        // The placeholder and na error images are set on the view. setImageUrl binds the URL to
        // this view, so a recycled row drops its previous image request.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(imgs, imageLoader);


        Viewholder.ImageTitleTextView.setText(jewelg);
        Viewholder.price.setText(jprice);
        Viewholder.color.setText(jesize);
        Viewholder.purity.setText(jpurity);

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
}
