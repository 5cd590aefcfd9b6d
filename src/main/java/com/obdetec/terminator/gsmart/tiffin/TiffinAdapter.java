/*
 * Binds tiffin listings, held in seven parallel string lists, to rows inflated from
 * tiffin_recycle. For each position it reads the same index from every list and loads the image
 * with Picasso. It then fills the title, half and full prices, contact and area, and shows
 * vegetarian and non-veg icons. Each holder hides the row's like button and ratings row once, when
 * it is built, so these rows only display data.
 */
package com.obdetec.terminator.gsmart.tiffin;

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

public class TiffinAdapter extends RecyclerView.Adapter<TiffinAdapter.ViewHolder> {

    /**
     * Parallel lists: index i in each one belongs to the same item. Every list must be at least as
     * long as titles, since getItemCount uses titles alone and onBindViewHolder calls
     * get(position) on all seven.
     */
    ArrayList<String> titles;
    ArrayList<String> imageUrls;
    ArrayList<String> areas;
    ArrayList<String> contacts;
    ArrayList<String> halfPrices;
    ArrayList<String> fullPrices;
    ArrayList<String> vegNonVegs;
    Context context;

    ImageLoader imageLoader;

    public TiffinAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas,
                         ArrayList<String> contacts, ArrayList<String> halfPrices,
                         ArrayList<String> fullPrices, ArrayList<String> vegNonVegs, Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.halfPrices = halfPrices;
        this.fullPrices = fullPrices;
        this.vegNonVegs = vegNonVegs;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiffin_recycle,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        String title = titles.get(position);
        String imageUrl = imageUrls.get(position);
        String area = areas.get(position);
        String contact = contacts.get(position);
        String halfPrice = halfPrices.get(position);
        String fullPrice = fullPrices.get(position);
        String vegNonVeg = vegNonVegs.get(position);

        // A null, empty or whitespace-only URL is turned into null rather than passed on as a
        // path. The launcher icon shows while loading and the na drawable on failure, and
        // skipMemoryCache makes every bind skip Picasso's memory cache.
        Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);

        // Every % in the title is shown as a comma, so "Dal%Rice" displays as "Dal,Rice".
        Viewholder.ImageTitleTextView.setText(title.replace("%", ","));
        Viewholder.halfprice.setText(halfPrice);
        Viewholder.fullprice.setText(fullPrice);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
        // Both icons are reset to GONE first because a recycled holder keeps the visibility set
        // for its previous item.
        Viewholder.imageView.setVisibility(View.GONE);
        Viewholder.imageView2.setVisibility(View.GONE);
        // The two checks are independent substring matches: "Vegetarian" shows only imageView and
        // "Non-Veg" only imageView2, while a value containing both, such as "Non-Vegetarian",
        // shows both.
        if (vegNonVeg.contains("Vegetarian"))
            Viewholder.imageView.setVisibility(View.VISIBLE);
        if (vegNonVeg.contains("Non-Veg"))
            Viewholder.imageView2.setVisibility(View.VISIBLE);
        // Moves the veg icon container to the top of its parent's drawing order so it is drawn
        // over overlapping views.
        Viewholder.layout.bringToFront();
    }

    @Override
    public int getItemCount() {

        return titles.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public  TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView halfprice;
        public TextView fullprice;
        public TextView contact;
        public TextView area;
        public TextView address;
        public TextView price;
        public TextView furniture;
        public TextView lightbill;
        public TextView waterbill;
        public TextView gasbill;
        public TextView paytype;
        public TextView floor;
        public TextView limit;
        public TextView description;
        public ImageView imageView;
        public ImageView imageView2;
        LinearLayout layout;

        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton= itemView.findViewById(R.id.like);
            // Hidden once per holder, since this adapter never binds the like button or ratings
            // row.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            layout = itemView.findViewById(R.id.veg);
            imageView = (ImageView) itemView.findViewById(R.id.Vegtiff);
            imageView2 = (ImageView) itemView.findViewById(R.id.Vegtiff2);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tiffintitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtiff);
            halfprice = (TextView) itemView.findViewById(R.id.halfprice);
            fullprice = (TextView) itemView.findViewById(R.id.fullprice);
            contact = (TextView) itemView.findViewById(R.id.tiffincontactno);
            area = (TextView) itemView.findViewById(R.id.tiffinarea);

        }
    }

}
