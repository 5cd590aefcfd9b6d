/*
 * Shows pet listings from six parallel string lists in a RecyclerView, one row per index, without
 * like buttons or ratings. Index i of each list belongs to row i: titles, image URLs, areas,
 * contact numbers, availability and uploader names, in constructor order. The row count comes from
 * the title list, so every other list must be at least as long.
 */
package com.obdetec.terminator.gsmart.pet;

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

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    /**
     * The lists are kept as given, not copied, so changes appear once the adapter is notified.
     */
    public StringListAdapter(ArrayList<String> getDataAdapter,ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5, Context context){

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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final String getDataAdapter = dataAdapters.get(position);
        final String getDataAdapter1 =  dataAdapters1.get(position);
        final String getDataAdapter2 = dataAdapters2.get(position);
        final String getDataAdapter3 =  dataAdapters3.get(position);
        final String getDataAdapter4 =  dataAdapters4.get(position);
        final String getDataAdapter5 =  dataAdapters5.get(position);

        // A null or blank URL is passed as null because Picasso rejects an empty path; loading
        // skips the memory cache.
        Picasso.with(context).load(getDataAdapter1 == null || getDataAdapter1.trim().isEmpty() ? null : getDataAdapter1)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // Titles must be non-null here, since replace is called on them directly; each "%" is
        // shown as ",".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.replace("%",","));
        // Lists 4, 5, 3 and 2 fill availability, name, contact and area, so their order in the
        // constructor matters.
        Viewholder.petavail.setText(getDataAdapter4);
        Viewholder.petname.setText(getDataAdapter5);
        Viewholder.contact.setText(getDataAdapter3);
        Viewholder.area.setText(getDataAdapter2);

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView floor;
        public TextView address;
        public TextView price;
        public TextView  description;
        public TextView  furniture;
        private LinearLayout linearLayout;
        private LikeButton likeButton;
        public TextView ImageTitleTextView,petavail,petname,contact,area;
        public ImageView VollyImageView;

        public ViewHolder(View itemView) {

            super(itemView);
            // The like button and ratings block are hidden once per created holder, since this
            // adapter has no like status or rating data; binding never shows them again.
            likeButton=(LikeButton)itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings) ;
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.pettitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewpet) ;
            petavail=(TextView) itemView.findViewById(R.id.petavail);
            petname=(TextView) itemView.findViewById(R.id.petname);
            contact=(TextView) itemView.findViewById(R.id.petcontactno);
            area=(TextView) itemView.findViewById(R.id.petarea);
            // Selected state lets the availability TextView scroll as a marquee if its layout
            // enables that.
            petavail.setSelected(true);
        }
    }
}
