package com.obdetec.terminator.gsmart.laptop;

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
 * Adapter fed by six parallel string lists. Index i in every list belongs to row i, so all six
 * must stay the same length and order.
 */
public class LaptopAdapter extends RecyclerView.Adapter<LaptopAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * The lists are stored as passed, not copied. Later changes to them show on screen only after
     * the adapter is notified.
     */
    public LaptopAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, Context context) {

        super();
        this.dataAdapters = dataAdapter;
        this.dataAdapters1 =dataAdapter1;
        this.dataAdapters2 =dataAdapter2;
        this.dataAdapters3 =dataAdapter3;
        this.dataAdapters4 =dataAdapter4;
        this.dataAdapters5 =dataAdapter5;
        this. context=context;

    }

    @Override
    public LaptopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_recycle, parent, false);

        LaptopAdapter.ViewHolder viewHolder = new LaptopAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LaptopAdapter.ViewHolder Viewholder, int position) {


        // Every list is read at the same position. Any list shorter than dataAdapters throws
        // IndexOutOfBoundsException here.
        String title =  dataAdapters.get(position);
        String image =  dataAdapters1.get(position);
        String price =  dataAdapters2.get(position);
        String con =  dataAdapters3.get(position);
        String lpro =  dataAdapters4.get(position);
        String lna =  dataAdapters5.get(position);

        // skipMemoryCache stops Picasso from reusing a bitmap it holds in memory for this URL. The
        // launcher icon shows while loading, and the na drawable shows if loading fails.
        Picasso.with(context).
                load(image)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        // Every "%" in the title is shown as a comma, e.g. "Core i5%8GB" becomes "Core i5,8GB". A
        // null title throws NullPointerException.
        Viewholder.ImageTitleTextView.setText(title.replace("%","," ));
        Viewholder.laptopproducts.setText(lpro);
        Viewholder.laptopname.setText(lna);
        Viewholder.contact.setText(con);
        Viewholder.area.setText(price);
    }

    @Override
    public int getItemCount() {

        // The row count comes from the title list alone.
        return dataAdapters.size();
    }


    /**
     * This list shows neither likes nor ratings, so both views are hidden once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,description,products,furniture,address,floor,price,laptopproducts,laptopname,contact,area,
                gasbill,lightbill,waterbill;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.laptoptitle) ;


            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewlaptop) ;

            laptopproducts = (TextView) itemView.findViewById(R.id.laptopproducts);

            laptopname = (TextView) itemView.findViewById(R.id.laptopname);

            contact = (TextView) itemView.findViewById(R.id.laptopcontactno);

            area = (TextView) itemView.findViewById(R.id.laptoparea);

            // A TextView with marquee ellipsizing only scrolls while it is selected.
            laptopproducts.setSelected(true);


        }

    }

}
