/*
 * Shows boutique cards in a RecyclerView from six parallel string lists. Each row inflates
 * boutique_recycle, and onBindViewHolder reads the same position from every list and writes the
 * values into views that ViewHolder finds once. The row count comes from the title list alone, so
 * every other list must hold at least that many entries. This adapter hides the like button and
 * the ratings strip.
 */
package com.obdetec.terminator.gsmart.boutique;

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

public class BoutiqueCardAdapter extends RecyclerView.Adapter<BoutiqueCardAdapter.ViewHolder> {

    /**
     * Titles. Its size is the item count, and each title is shown with "%" turned into ",".
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * The lists are stored by reference and paired by position. imageUrl feeds the picture,
     * getDataAdapter1 the area, getDataAdapter2 the contact, getDataAdapter3 the availability and
     * getDataAdapter4 the name.
     */
    public BoutiqueCardAdapter(ArrayList<String> getDataAdapter, ArrayList<String> imageUrl, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, Context context) {

        super();
        dataAdapters = getDataAdapter;
        dataAdapters1 = imageUrl;
        dataAdapters2 = getDataAdapter1;
        dataAdapters3 = getDataAdapter2;
        dataAdapters4 = getDataAdapter3;
        dataAdapters5 = getDataAdapter4;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.boutique_recycle, parent, false);
        return new ViewHolder(v);
    }

    @Override

    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // position runs up to dataAdapters.size() - 1, so each get here throws
        // IndexOutOfBoundsException if its list is shorter than the title list.
        String getDataAdapter1 = dataAdapters.get(position);
        String imageUrl = dataAdapters1.get(position);
        String getDataAdapter2 = dataAdapters2.get(position);
        String getDataAdapter3 = dataAdapters3.get(position);
        String getDataAdapter4 = dataAdapters4.get(position);
        String getDataAdapter5 = dataAdapters5.get(position);





        // Picasso rejects an empty path, so an empty or blank image URL is loaded as null, which
        // shows the placeholder.
        Picasso
                .with(context)
                .load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // For example, "Main Road%Sector 5" is shown as "Main Road,Sector 5".
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.replace("%",","));

        Viewholder.area.setText(getDataAdapter2);

        Viewholder.contact.setText(getDataAdapter3);

        Viewholder.boutiqueavail.setText(getDataAdapter4);

        Viewholder.boutiquename.setText(getDataAdapter5);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView, area, floor, price, furniture, description, address, contact, boutiquename, boutiqueavail;
        private LinearLayout linearLayout;
        public ImageView VollyImageView;
        private LikeButton likeButton;

        /**
         * The card hides the like button and the ratings strip, so only the title, picture,
         * availability, name, contact and area are visible.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.boutiquetitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewboutique);

            boutiqueavail = (TextView) itemView.findViewById(R.id.boutiqueavail);

            boutiquename = (TextView) itemView.findViewById(R.id.boutiquename);

            contact = (TextView) itemView.findViewById(R.id.boutiquecontactno);

            area = (TextView) itemView.findViewById(R.id.boutiquearea);

            // A TextView runs marquee scrolling only while it is selected, so this lets long
            // availability text scroll when the layout uses marquee ellipsizing.
            boutiqueavail.setSelected(true);

        }
    }
}
