/*
 * Shows one card per listing from six parallel string lists that share an index: titles, image
 * URLs, areas, contact numbers, categories and uploaders. onCreateViewHolder inflates the
 * electronic_recycle row. The ViewHolder then finds its views and hides the like button and
 * ratings strip. onBindViewHolder copies the entry at the row's position from each list into those
 * views, and Picasso loads the image. The row count comes from the first list alone.
 */
package com.obdetec.terminator.gsmart.listing;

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

public class ElectronicAdapter extends RecyclerView.Adapter<ElectronicAdapter.ViewHolder> {
    /**
     * Holds the titles. Its size alone sets getItemCount, so each of the other five lists must
     * hold at least as many entries, or onBindViewHolder throws IndexOutOfBoundsException.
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
     * Keeps the caller's list references as given, so after changing them the caller must notify
     * this adapter before rows show the change.
     */
    public ElectronicAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2=getDataAdapter2;
        this.dataAdapters3=getDataAdapter3;
        this.dataAdapters4=getDataAdapter4;
        this.dataAdapters5=getDataAdapter5;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.electronic_recycle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All six values are read at one index. Name must be non-null, because replace is called
        // on it below.
        final String Name = dataAdapters.get(position);
        final String img_url = dataAdapters1.get(position);
        final String area= dataAdapters2.get(position);
        final String contact= dataAdapters3.get(position);
        final String category=dataAdapters4.get(position);
        final String uploader=dataAdapters5.get(position);
        // A blank img_url goes to Picasso as null, which shows the placeholder; Picasso would
        // throw IllegalArgumentException for an empty URL, and nothing here catches it. The
        // placeholder shows while loading and the na drawable on failure.
        Picasso.with(context)
                .load(img_url == null || img_url.trim().isEmpty() ? null : img_url)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);
        // Each % in the title is shown as a comma, so "Fan%Light" displays as "Fan,Light".
        holder.ImageTitleTextView.setText(Name.replace("%",","));
        holder.electroniccategory.setText(category);
        holder.electronicname.setText(uploader);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }
    /**
     * Holds one row's views, looked up once when the row is inflated so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView electroniccategory;
        public TextView electronicname;
        public TextView contact;
        public TextView area;
        public TextView description;
        public TextView price;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Electronic rows show neither a like button nor ratings, so both are hidden once at
            // creation, and this adapter never shows them again.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.electronictitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewelectronic);
            electroniccategory = (TextView) itemView.findViewById(R.id.electroniccategory);
            electronicname = (TextView) itemView.findViewById(R.id.electronicname);
            contact = (TextView) itemView.findViewById(R.id.electroniccontactno);
            area = (TextView) itemView.findViewById(R.id.electronicarea);
            // A TextView set to marquee ellipsizing only scrolls while selected, so this lets a
            // long category scroll if the layout asks for it.
            electroniccategory.setSelected(true);
        }
    }
    @Override
    public int getItemCount() {
        // Counts titles only; see the note on dataAdapters.
        return dataAdapters.size();
    }
}
