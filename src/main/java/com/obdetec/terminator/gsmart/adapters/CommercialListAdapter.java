/*
 * Shows commercial listings in a RecyclerView, one row per index of six parallel string lists that
 * give a row's title, image URL, area, contact number, holidays text and uploader. The first list
 * sets the row count, so each other list needs at least that many entries or binding throws
 * IndexOutOfBoundsException. Volley's NetworkImageView loads the image through the shared loader
 * from VolleySingleton. This adapter hides the like button and ratings row.
 */
package com.obdetec.terminator.gsmart.adapters;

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

public class CommercialListAdapter extends RecyclerView.Adapter<CommercialListAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder: titles here, then image URLs, area, contact number,
     * holidays and uploader in lists 1 to 5.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    public CommercialListAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {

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
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commercial_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        String title = dataAdapters.get(position);
        String image = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contactno = dataAdapters3.get(position);
        String holidays = dataAdapters4.get(position);
        String uploader= dataAdapters5.get(position);

        // Fetched from the singleton on every bind, so the field just holds the latest loader.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The default image shows while loading or when the URL is null or empty; the error image
        // shows when the load fails.
        viewHolder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        viewHolder.VollyImageView.setErrorImageResId(R.drawable.na);
        viewHolder.VollyImageView.setImageUrl(image, imageLoader);
        // Each "%" becomes a comma, so "A%B" shows as "A,B".
        viewHolder.ImageTitleTextView.setText(title.replace("%", ","));
        viewHolder.commercialavail.setText(holidays);
        viewHolder.commercialname.setText(uploader);
        viewHolder.contact.setText(contactno);
        viewHolder.area.setText(area);

    }

    @Override
    public int getItemCount() {

        // Only the titles list is counted.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public NetworkImageView VollyImageView;
        public TextView commercialavail;
        public TextView commercialname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View v) {

            super(v);
            likeButton=(LikeButton)v.findViewById(R.id.like);
            // Hidden here, so this row shows neither likes nor ratings.
            likeButton.setVisibility(View.GONE);

            linearLayout=(LinearLayout)v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) v.findViewById(R.id.commercialtitle);
            VollyImageView = (NetworkImageView) v.findViewById(R.id.VollyNetworkImageViewcommercial);
            commercialavail = (TextView) v.findViewById(R.id.commercialavail);
            commercialname = (TextView) v.findViewById(R.id.commercialname);
            contact = (TextView) v.findViewById(R.id.commercialcontactno);
            area = (TextView) v.findViewById(R.id.commercialarea);
            // A selected TextView can scroll as a marquee if its layout enables it.
            commercialavail.setSelected(true);
        }

    }

}
