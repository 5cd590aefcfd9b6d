/*
 * Shows room rows in a RecyclerView from four parallel string lists; the same index in each list
 * describes one row: title, image URL, description and price. The item count comes from the first
 * list only, so the other three must have at least as many entries, or get throws
 * IndexOutOfBoundsException on bind. Each holder hides the like button and the ratings block, so
 * the cards show only the image, title, description and price.
 */
package com.obdetec.terminator.gsmart.HT.ads;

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

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; the order of the constructor arguments decides each list's
     * role.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3;
    ImageLoader imageLoader;
    Context context;

    public RoomListAdapter(ArrayList<String> getDataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = dataAdapter1;
        this.dataAdapters2 = dataAdapter2;
        this.dataAdapters3 = dataAdapter3;
        this.context = context;

    }

    @Override
    public RoomListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotegcom_recycle, parent, false);

        RoomListAdapter.ViewHolder viewHolder = new RoomListAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RoomListAdapter.ViewHolder holder, int position) {

        String dataAdapterOBJ = dataAdapters.get(position);
        String dataAdapterOBJ1 = dataAdapters1.get(position);
        String dataAdapterOBJ2 = dataAdapters2.get(position);
        String dataAdapterOBJ3 = dataAdapters3.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);

        // The second list supplies image URLs; loading falls back to the launcher icon, and
        // failure falls back to the na drawable.
        holder.VollyImageView.setImageUrl(dataAdapterOBJ1, imageLoader);

        holder.ImageTitleTextView.setText(dataAdapterOBJ);

        // The fourth list is the price, shown with a rupee sign, so "1500" becomes "₹1500".
        holder.price.setText("₹"+dataAdapterOBJ3);

        // The third list is shown in the view with id size.
        holder.color.setText(dataAdapterOBJ2);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,description,color,furniture,dis,area,address,floor,price;

        public NetworkImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton)itemView.findViewById(R.id.like);
            // Hidden once at creation; onBindViewHolder never shows them again, so they stay
            // hidden for every row.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.roomtype);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageViewhotelgcom);
            color = (TextView) itemView.findViewById(R.id.size);
            price = (TextView) itemView.findViewById(R.id.roomprice);
            color.setSelected(true);
        }


    }


}
