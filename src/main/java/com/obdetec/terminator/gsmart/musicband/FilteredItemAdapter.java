/*
 * Shows a list of rows, each built from six parallel string lists that are all read at the same
 * index: title, image URL, area, contact, availability and uploader. The title list alone sets the
 * row count, so each of the other five lists must be at least as long, or binding throws
 * IndexOutOfBoundsException. The row layout also holds a like button and a ratings panel, and the
 * holder hides both, so each row shows only the image and the text fields.
 */
package com.obdetec.terminator.gsmart.musicband;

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

public class FilteredItemAdapter extends RecyclerView.Adapter<FilteredItemAdapter.ViewHolder> {

    Context context;

    /**
     * Parallel lists. dataAdapters holds titles and gives the row count, and lists 1 to 5 hold the
     * image URL, area, contact, availability and uploader for the same index.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3,dataAdapters4,dataAdapters5;

    ImageLoader imageLoader;

    /**
     * Keeps the six list references as given, in the order described on the fields.
     */
    public FilteredItemAdapter(ArrayList<String> getDataAdapter,ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1=getDataAdapter1;
        this.dataAdapters2=getDataAdapter2;
        this.dataAdapters3=getDataAdapter3;
        this.dataAdapters4=getDataAdapter4;
        this.dataAdapters5=getDataAdapter5;
        this.context = context;


    }

    @Override
    public FilteredItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.musicband_recycle, parent, false);

        FilteredItemAdapter.ViewHolder viewHolder = new FilteredItemAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FilteredItemAdapter.ViewHolder Viewholder, int position) {

        final String title=dataAdapters.get(position);
        final String image=dataAdapters1.get(position);
        final String area=dataAdapters2.get(position);
        final String contact=dataAdapters3.get(position);
        final String available=dataAdapters4.get(position);
        final String uploader=dataAdapters5.get(position);

        // A blank or whitespace-only URL becomes null, because Picasso throws on an empty path but
        // shows the placeholder for null. Because of skipMemoryCache, each bind reloads the image
        // instead of reading Picasso's memory cache.
        Picasso.with(context)
                .load(image == null || image.trim().isEmpty() ? null : image)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
               .error(R.drawable.na)
                .into(Viewholder.VollyImageView);



        // Titles carry commas as "%", so a title stored as "Live%Rock" is shown as "Live,Rock".
        String newtitle = title.replace("%", ",");



        Viewholder.ImageTitleTextView.setText(newtitle);
        Viewholder.musicbandavail.setText(available);
        Viewholder.musicbandname.setText(uploader);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
        }






    @Override
    public int getItemCount() {

        // Counts titles only, because the other lists are indexed by the same positions.
        return dataAdapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView price;
        public TextView ImageTitleTextView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView musicbandavail, musicbandname,contact,area;
        public ImageView VollyImageView;

        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            // Both views stay in the layout but take no space, so this list never offers liking or
            // ratings.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.musicbandtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmusicband);
            musicbandavail=(TextView)itemView.findViewById(R.id.musicbandavail);
            // A TextView scrolls a marquee ellipsis only while selected. Selecting it lets long
            // availability text scroll if the layout asks for a marquee.
            musicbandavail.setSelected(true);
            musicbandname=(TextView)itemView.findViewById(R.id.musicbandname);
            contact=(TextView)itemView.findViewById(R.id.musicbandcontactno);
            area=(TextView)itemView.findViewById(R.id.musicbandarea);
        }
    }


}
