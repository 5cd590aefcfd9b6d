/*
 * Shows astrology listings in a RecyclerView from six parallel string lists read at the same
 * position: title, image URL, area, contact number, availability and owner name. The row count is
 * the size of the first list, so the other five must be at least as long. Each holder hides the
 * like button and ratings row once when it is created, since binding only fills the text and the
 * image.
 */
package com.obdetec.terminator.gsmart.astrology;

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

public class AstroAdapter extends RecyclerView.Adapter<AstroAdapter.ViewHolder> {
    /**
     * Parallel lists in constructor order: title, image URL, area, contact number, availability,
     * owner.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    public AstroAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
        super();
        this.dataAdapters = dataAdapter;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context;


    }

    @Override
    public AstroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astro_recycle, parent, false);
        AstroAdapter.ViewHolder viewHolder = new AstroAdapter.ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AstroAdapter.ViewHolder viewHolder, final int position) {

        // Position n reads index n of all six lists; a list shorter than the title list throws
        // IndexOutOfBoundsException for rows past its end.
        final String DataAdapterBakerytitle = dataAdapters.get(position);
        final String DataAdapterBakeryImage = dataAdapters1.get(position);
        final String DataAdapterBakeryArea = dataAdapters2.get(position);
        final String DataAdapterBakeryContact = dataAdapters3.get(position);
        final String DataAdapterBakeryAvailable = dataAdapters4.get(position);
        final String DataAdapterBakeryowner = dataAdapters5.get(position);

        // A blank or null URL becomes null, since Picasso rejects an empty path but shows the
        // placeholder for null; a failed load shows R.drawable.na.
        Picasso.with(context).load(DataAdapterBakeryImage == null || DataAdapterBakeryImage.trim().isEmpty() ? null : DataAdapterBakeryImage).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(viewHolder.VollyImageView);
        // Percent signs show as commas, so a title "Tarot%Palm" displays as "Tarot,Palm".
        viewHolder.ImageTitleTextView.setText(DataAdapterBakerytitle.replace("%",","));
        viewHolder.astroavail.setText(DataAdapterBakeryAvailable);
        viewHolder.astroname.setText(DataAdapterBakeryowner);
        viewHolder.contact.setText(DataAdapterBakeryContact);
        viewHolder.area.setText(DataAdapterBakeryArea);


    }

    @Override
    public int getItemCount() {

        // Only the title list sets the count.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView ImageTitleTextView;
        public TextView astroavail;
        public TextView astroname;
        public TextView contact;
        public TextView area;
        public TextView price;
        public TextView address;
        public TextView floor;
        public TextView furniture;
        public TextView description;
        public ImageView VollyImageView;
        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Hidden once here rather than on each bind, because no bind makes either view visible
            // again.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.astrotitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewastro);
            astroavail = (TextView) itemView.findViewById(R.id.astroavail);
            astroname = (TextView) itemView.findViewById(R.id.astroname);
            contact = (TextView) itemView.findViewById(R.id.astrocontactno);
            area = (TextView) itemView.findViewById(R.id.astroarea);
            astroavail.setSelected(true);

        }
    }
}
