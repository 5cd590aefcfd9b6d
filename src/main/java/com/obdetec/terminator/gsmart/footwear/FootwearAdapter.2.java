package com.obdetec.terminator.gsmart.footwear;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter over six parallel string lists read by position. getItemCount uses only the first list,
 * so every other list must be at least as long or binding throws IndexOutOfBoundsException.
 */
public class FootwearAdapter extends RecyclerView.Adapter<FootwearAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    public FootwearAdapter(ArrayList<String> data, ArrayList<String> imageurl, ArrayList<String> com, ArrayList<String> price, ArrayList<String> brand, ArrayList<String> desc, Context pContext) {
        dataAdapters = data;
        dataAdapters1 = imageurl;
        dataAdapters2 = com;
        dataAdapters3 = price;
        dataAdapters4 = brand;
        dataAdapters5 = desc;
        context = pContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footwear_recycle, parent, false);

        FootwearAdapter.ViewHolder viewHolder = new FootwearAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        String getValues = dataAdapters.get(position);
        // The second list holds image URLs, so "title" here is the URL that Picasso loads below.
        String title = dataAdapters1.get(position);
        String com = dataAdapters2.get(position);
        String price = dataAdapters3.get(position);
        String brand = dataAdapters4.get(position);
        String desc = dataAdapters5.get(position);

        // Shows the launcher icon while loading and R.drawable.na on failure. skipMemoryCache
        // makes every bind go past Picasso's memory cache.
        Picasso.with(context)
                .load(title)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // The mapping is by list, not by view name: brand goes to footwearavail, desc to
        // footwearname, price to contact and com to area.
        Viewholder.ImageTitleTextView.setText(getValues);
        Viewholder.footwearavail.setText(brand);
        Viewholder.footwearname.setText(desc);
        Viewholder.contact.setText(price);
        Viewholder.area.setText(com);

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
        public TextView price;
        public ImageView VollyImageView;

        public TextView footwearavail;
        public TextView footwearname;
        public TextView contact;
        public TextView area;

        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton)itemView.findViewById(R.id.like);
            // The shared row layout carries a like button and a ratings row, and this list hides
            // both.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.footweartitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewfootwear);

            footwearavail = (TextView) itemView.findViewById(R.id.footwearavail);
            footwearname = (TextView) itemView.findViewById(R.id.footwearname);
            contact = (TextView) itemView.findViewById(R.id.footwearcontactno);
            area = (TextView) itemView.findViewById(R.id.footweararea);

            // Selecting the view lets its text scroll if the layout gives it marquee ellipsizing.
            footwearavail.setSelected(true);
        }
    }
}
