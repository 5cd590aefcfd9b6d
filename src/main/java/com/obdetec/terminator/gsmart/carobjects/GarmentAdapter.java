/*
 * Shows rows built from four parallel string lists: titles, image URLs, colour text and prices,
 * all read at the same position. The item count comes from the first list alone, so each of the
 * other three must be at least as long, or onBindViewHolder throws IndexOutOfBoundsException. Each
 * holder hides the like button and the ratings container, and no click handling is attached.
 * Images load through the shared VolleySingleton loader, with a default image during loading and
 * an error image on failure.
 */
package com.obdetec.terminator.gsmart.carobjects;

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

public class GarmentAdapter extends RecyclerView.Adapter<GarmentAdapter.ViewHolder> {

        ArrayList<String> dataAdapters;
        ArrayList<String> dataAdapters1;
        ArrayList<String> dataAdapters2;
        ArrayList<String> dataAdapters3;

        ImageLoader imageLoader;
        Context context;
/**
 * Keeps the four list references as given; their order decides which list feeds title, image,
 * colour and price.
 */
public GarmentAdapter(ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, Context context){
        super();
        this.dataAdapters = getDataAdapter1;
        this.dataAdapters1 = getDataAdapter2;
        this.dataAdapters2 = getDataAdapter3;
        this.dataAdapters3 = getDataAdapter4;
        this.context = context;
        }
class ViewHolder extends RecyclerView.ViewHolder  {

    public TextView ImageTitleTextView;
    public TextView color, price;
    public NetworkImageView VollyImageView;
    public TextView address, area, floor,furniture,description, dis;
    private LikeButton likeButton;
    private LinearLayout linearLayout;
    public ViewHolder(View itemView) {

        super(itemView);

        // This layout's like button and ratings block are hidden for every row, since this adapter
        // has no like or rating data.
        likeButton = (LikeButton) itemView.findViewById(R.id.like);
        likeButton.setVisibility(View.GONE);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        linearLayout.setVisibility(View.GONE);
        ImageTitleTextView = (TextView) itemView.findViewById(R.id.garmgtitle);
        VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageViewgarmg);
        color = (TextView) itemView.findViewById(R.id.garmgcolor);
        price = (TextView) itemView.findViewById(R.id.garmgprice);
        // Selected so that a marquee set on this TextView in the layout can scroll.
        color.setSelected(true);

    }
}

        @Override
        public GarmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boug_recycle,parent,false);
        GarmentAdapter.ViewHolder viewHolder = new GarmentAdapter.ViewHolder(view);


        return viewHolder;
        }

        @Override
        public void onBindViewHolder(GarmentAdapter.ViewHolder holder, int position) {

                // Index i of every list describes the same row; a list shorter than dataAdapters
                // fails here.
                String title = dataAdapters.get(position);
                String Img = dataAdapters1.get(position);
                String color = dataAdapters2.get(position);
                String price = dataAdapters3.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);
        holder.VollyImageView.setImageUrl(Img, imageLoader);
       holder.ImageTitleTextView.setText(title);
       // The price is shown exactly as given, with no currency prefix added.
       holder.price.setText(price);
       holder.color.setText(color);

        }


@Override
public int getItemCount() {
        // Only the first list is counted; for example, sizes 5, 5, 4 and 5 make position 4 fail
        // when reading the colour list.
        return dataAdapters.size();
        }
        }
