/*
 * Shows one card per row from seven parallel string lists that all share the same position index.
 * onCreateViewHolder inflates the card, and its ViewHolder looks up the text and image views.
 * onBindViewHolder then reads entry `position` from every list, loads the picture through Picasso
 * and fills the text fields. The like button and ratings strip on the card are hidden once, when
 * the holder is built.
 */
package com.obdetec.terminator.gsmart.listing2;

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

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    /**
     * The lists are kept as passed, not copied, so a caller that changes them changes what later
     * binds show.
     */
    ArrayList<String> imageUrls;
    ArrayList<String> titles;
    ArrayList<String> types;
    ArrayList<String> areas;
    ArrayList<String> contacts;
    ArrayList<String> subtypes;
    ArrayList<String> paytypes;
    Context context;
    ImageLoader imageLoader;


    /**
     * The arguments come title list first, then image addresses, areas, contacts, types, subtypes
     * and pay types, which is not the field order above. Swapping two lists at the call site would
     * put the wrong text in each view without any error.
     */
    public HomeListAdapter(ArrayList<String> getImageTitleResponse, ArrayList<String> getImageUrlResponse,ArrayList<String> getareaResponse,ArrayList<String> getcontactResponse,ArrayList<String> gettypeResponse,ArrayList<String> getsubtypeResponse,ArrayList<String> getpaytypeResponse, Context context) {
        super();
        this.titles = getImageTitleResponse;
        this.imageUrls = getImageUrlResponse;
        this.areas = getareaResponse;
        this.contacts = getcontactResponse;
        this.types = gettypeResponse;
        this.subtypes = getsubtypeResponse;
        this.paytypes = getpaytypeResponse;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView type;
        public TextView subtype;
        public TextView paytype;
        public TextView contact;
        public TextView area;
        public TextView description;
        public TextView floor;
        public TextView gasbill;
        public TextView lightbill;
        public TextView limit;
        public TextView price;
        public TextView waterbill;
        public TextView address;
        public TextView furniture;

        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        /**
         * Hiding the like button and ratings layout here, rather than in onBindViewHolder, is
         * enough because no bind ever shows them again, so a recycled holder stays hidden.
         */
        public ViewHolder(View v) {
            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) v.findViewById(R.id.hometitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewhome);
            type = (TextView) v.findViewById(R.id.hometype);
            subtype = (TextView) v.findViewById(R.id.homesubtype);
            paytype = (TextView) v.findViewById(R.id.homepaytype);
            contact = (TextView) v.findViewById(R.id.homecontactno);
            area = (TextView) v.findViewById(R.id.homearea);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // Each list must hold at least titles.size() entries, because getItemCount counts only
        // titles. A shorter list throws IndexOutOfBoundsException when its missing position is
        // bound.
        final String t1 = titles.get(position);
        final String t2 = imageUrls.get(position);
        final String t3 = areas.get(position);
        final String t6 = contacts.get(position);
        final String t7 = types.get(position);
        final String t8 = subtypes.get(position);
        final String t9 = paytypes.get(position);

        // Unlike ListingAdapter, no exception from Picasso is caught here, so a blank address goes
        // to Picasso as null, which shows the placeholder.
        Picasso.with(context)
                .load(t2 == null || t2.trim().isEmpty() ? null : t2)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        // Titles must not be null here. Every "%" is shown as ",", so "Flat%Block" becomes
        // "Flat,Block".
        Viewholder.ImageTitleTextView.setText(t1.replace("%",","));
        Viewholder.type.setText(t7);
        Viewholder.subtype.setText(t8);
        Viewholder.paytype.setText(t9);
        Viewholder.contact.setText(t6);
        Viewholder.area.setText(t3);

    }

    @Override
    public int getItemCount() {

        // The row count comes from titles alone, whatever the lengths of the other six lists.
        return titles.size();
    }
}
