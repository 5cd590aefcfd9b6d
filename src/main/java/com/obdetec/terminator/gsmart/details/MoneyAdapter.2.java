package com.obdetec.terminator.gsmart.details;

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
 * Shows one row per index across six parallel lists: element i of each list makes up row i. The
 * row count comes from dataAdapters alone, so every other list must be at least that long, or
 * get(position) throws IndexOutOfBoundsException.
 */
public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ViewHolder> {
    public MoneyAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {

        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;

        this.context = context;

    }

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;



    Context context;
    ImageLoader imageLoader;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // The lists are read in constructor order: name, image URL, area, contact, availability,
        // cname.
        final String name = dataAdapters.get(position);
        String url = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String avail = dataAdapters4.get(position);
        String cname = dataAdapters5.get(position);


        // The launcher icon shows while loading and R.drawable.na shows if the load fails.
        // skipMemoryCache stops Picasso from reading or writing its in-memory cache, so each bind
        // loads the image again.
        Picasso.with(context).load(url)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into( Viewholder.VollyImageView);

        // Every % in the name is shown as a comma, so a literal % can never appear in the title.
        Viewholder.ImageTitleTextView.setText(name.replace("%", ","));
        Viewholder.moneyavail.setText(avail );
        Viewholder.moneyname.setText(cname );
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);

    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView address;
        public TextView price;

        public ImageView VollyImageView;

        public TextView floor;

        public TextView furniture;

        public TextView description;
        public TextView moneyavail;
        public TextView moneyname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;


        /**
         * The layout's like button and ratings row are hidden for every row of this adapter. Each
         * findViewById id must exist in money_recycle, or the following call throws
         * NullPointerException.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);



            ImageTitleTextView = (TextView) itemView.findViewById(R.id.moneytitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmoney);
            moneyavail = (TextView) itemView.findViewById(R.id.moneyavail);
            moneyname = (TextView) itemView.findViewById(R.id.moneyname);
            contact = (TextView) itemView.findViewById(R.id.moneycontactno);
            area = (TextView) itemView.findViewById(R.id.moneyarea);
            // lets the availability text scroll as a marquee
            moneyavail.setSelected(true);


        }
    }

}
