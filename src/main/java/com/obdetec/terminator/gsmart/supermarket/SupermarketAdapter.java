/*
 * Binds six parallel string lists to supermarket_recycle rows. Position i takes element i from
 * each list: title, image URL, area, contact number, category and name, in constructor order. The
 * row count comes from the first list only, so each other list must be at least as long or get
 * throws. Each holder hides the like button and the ratings view when it is created, and binding
 * never shows them again.
 */
package com.obdetec.terminator.gsmart.supermarket;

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

public class SupermarketAdapter extends RecyclerView.Adapter<SupermarketAdapter.ViewHolder> {

    /**
     * The lists are paired by index. dataAdapters is the title, 1 the image URL, 2 the area, 3 the
     * contact, 4 the category, and 5 the name.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3,dataAdapters4,dataAdapters5;

    ImageLoader imageLoader;
    Context context;

    public SupermarketAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5,Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supermarket_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final String  getDataAdapter_C = dataAdapters.get(position);
        final String  getDataAdapter_C1 = dataAdapters1.get(position);
        final String  getDataAdapter_C2 = dataAdapters2.get(position);
        final String  getDataAdapter_C3 = dataAdapters3.get(position);
        final String  getDataAdapter_C4 = dataAdapters4.get(position);
        final String  getDataAdapter_C5 = dataAdapters5.get(position);

        // Picasso rejects an empty path, so a null or blank URL is passed as null. That starts no
        // request and leaves the placeholder.
        Picasso.with(context)
                .load(getDataAdapter_C1 == null || getDataAdapter_C1.trim().isEmpty() ? null : getDataAdapter_C1)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        Viewholder.ImageTitleTextView.setText(getDataAdapter_C);

        // Categories are stored with '%' separators, so "Fruit%Dairy" shows as "Fruit,Dairy". A
        // null entry in this list throws here.
        Viewholder.supermarketcategory.setText(getDataAdapter_C4.replace("%", ","));
        Viewholder.supermarketname.setText(getDataAdapter_C5);
        Viewholder.contact.setText(getDataAdapter_C3);
        Viewholder.area.setText(getDataAdapter_C2);
    }

    @Override
    public int getItemCount() {

        // Only the title list decides how many rows exist.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView ;
        public TextView ImageTitleTextView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;
        public TextView supermarketcategory,supermarketname,contact,area,supermarket,price,address,floor,description;
        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Hidden once per holder, because this adapter has no like handling and a recycled
            // holder never needs it shown.
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.supermarkettitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewsupermarket) ;

            supermarketcategory = (TextView) itemView.findViewById(R.id.supermarketcategory);
            supermarketname = (TextView) itemView.findViewById(R.id.supermarketname);
            contact = (TextView) itemView.findViewById(R.id.supermarketcontactno);
            area = (TextView) itemView.findViewById(R.id.supermarketarea);

            // Selecting the view lets a marquee-ellipsized TextView scroll its long category text.
            supermarketcategory.setSelected(true);
        }
    }
}
