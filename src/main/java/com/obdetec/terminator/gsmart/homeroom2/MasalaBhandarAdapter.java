/*
 * Shows spice-shop rows in a RecyclerView from six parallel string lists, all read at the same
 * position: title, image URL, area, contact, availability and name. The first list sets the row
 * count, so every other list needs at least as many entries or binding throws
 * IndexOutOfBoundsException. Every row reuses a layout whose like button and ratings strip this
 * adapter keeps hidden.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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

public class MasalaBhandarAdapter extends RecyclerView.Adapter<MasalaBhandarAdapter.ViewHolder> {

    /**
     * The lists are stored by reference, so entries the caller changes show up on the next bind.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    public MasalaBhandarAdapter(ArrayList<String> getDataAdapter,
                                ArrayList<String> getDataAdapter1,
                                ArrayList<String> getDataAdapter2,
                                ArrayList<String> getDataAdapter3,
                                ArrayList<String> getDataAdapter4,
                                ArrayList<String> getDataAdapter5,
                                Context context) {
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

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.masalabhandar_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {


        // All six values come from one index, e.g. position 3 pairs the fourth title with the
        // fourth image URL, area, contact, availability and name.
        String s1 = dataAdapters.get(position);
        String s2 = dataAdapters1.get(position);
        String s3 = dataAdapters2.get(position);
        String s4 = dataAdapters3.get(position);
        String s5 = dataAdapters4.get(position);
        String s6 = dataAdapters5.get(position);


        // A null or whitespace-only URL is handed to Picasso as null and is not requested as a
        // string. The launcher icon shows while loading and the na drawable if the load fails, and
        // each bind skips Picasso's memory cache.
        Picasso.with(context).load(s2 == null || s2.trim().isEmpty() ? null : s2).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        // The title must be non-null, since replace is called on it directly; "Spice%Market" reads
        // "Spice,Market".
        Viewholder.ImageTitleTextView.setText(s1.replace("%",","));
        // The list order is offset from the s names: the fifth list fills availability, the sixth
        // the name, the fourth the contact and the third the area.
        Viewholder.masalabhandaravail.setText(s5);
        Viewholder.masalabhandarname.setText(s6);
        Viewholder.contact.setText(s4);
        Viewholder.area.setText(s3);



    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

   /**
    * Looks up each view once per inflated row, so a rebind only sets text and the image.
    */
   class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView masalabhandaravail;
        public TextView masalabhandarname,contact,area;
        public TextView price;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView address;
        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            // These views belong to the shared row layout and are hidden for every row this
            // adapter creates.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.masalabhandartitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmasalabhandar);
            masalabhandaravail = (TextView) itemView.findViewById(R.id.masalabhandaravail);
            masalabhandarname = (TextView) itemView.findViewById(R.id.masalabhandarname);
            contact = (TextView) itemView.findViewById(R.id.masalabhandarcontactno);
            area = (TextView) itemView.findViewById(R.id.masalabhandararea);
            // A marquee-ellipsized TextView scrolls only while selected. Nothing in this adapter
            // clears the selection, so setting it once lasts across rebinds.
            masalabhandaravail.setSelected(true);
        }
    }
}
