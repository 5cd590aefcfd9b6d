/*
 * Binds a list of Listing objects to RecyclerView rows. onCreateViewHolder inflates one
 * activity_room_recycle row, and its ViewHolder looks up the three child views once;
 * onBindViewHolder then fills them from the Listing at that position. The adapter keeps the
 * caller's list by reference, so getItemCount follows that list's current size.
 */
package com.obdetec.terminator.gsmart.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {

    List<Listing> dataAdapters;
    Context context;
    private static FragmentManager fragmentManager;

    public RoomAdapter(List<Listing> getDataAdapter, Context context) {
        super();
        dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_room_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final Listing getDataAdapter = dataAdapters.get(position);

        // Each bind loads the image URL through Picasso without its memory cache, showing the logo
        // while loading and in place of a failed load.
        Picasso.with(context).load(getDataAdapter.getImageUrl()).skipMemoryCache().placeholder(R.mipmap.logo).error(R.mipmap.logo)
                .into(Viewholder.VollyImageView);
        // Undoes RoomFragment's comma-to-percent swap, so a stored "Room% East" shows as "Room,
        // East".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%", ","));

        Viewholder.astroavail.setText(getDataAdapter.getArea());

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView astroavail;

        public ViewHolder(View itemView) {

            super(itemView);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);
            astroavail = (TextView) itemView.findViewById(R.id.astroavail);

        }
    }
}
