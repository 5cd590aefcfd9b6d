/*
 * Each row reads one position across the parallel lists. onCreateViewHolder inflates the shared
 * row layout, and the ViewHolder finds its views and hides the unused controls once per row view.
 * onBindViewHolder then fills that row's image and texts for the position.
 */
package com.obdetec.terminator.gsmart.listing5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The search form of the lawyers list: six parallel string lists (title, image, area, contact no,
 * category, uploader) read at the same position; the title list sets the row count. The rows use
 * LawyersAdapter's layout without the like button and ratings.
 */
public class LawyerAdapter extends RecyclerView.Adapter<LawyerAdapter.ViewHolder> {
    Context context;
    /**
     * These are held by reference as passed in. Every list must be at least as long as the title
     * list, or binding that position throws IndexOutOfBoundsException.
     */
    ArrayList<String> dataAdapters, dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;

    public LawyerAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, Context context) {
        this.dataAdapters = dataAdapter;
        this.dataAdapters1 = dataAdapter1;
        this.dataAdapters2 = dataAdapter2;
        this.dataAdapters3 = dataAdapter3;
        this.dataAdapters4 = dataAdapter4;
        this.dataAdapters5 = dataAdapter5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_listing_4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        // A null or blank image URL is passed as null, so Picasso only shows the placeholder. An
        // empty path would make Picasso throw. A failed load shows defaultpic, and skipping the
        // memory cache makes a re-bound row fetch again.
        Picasso.with(context).load(dataAdapters1.get(position) == null || dataAdapters1.get(position).trim().isEmpty() ? null : dataAdapters1.get(position)).placeholder(R.drawable.avatar_empty).skipMemoryCache().error(R.drawable.defaultpic).into(Viewholder.VollyImageView);
        // Titles carry '%' where a comma belongs.
        Viewholder.ImageTitleTextView.setText(dataAdapters.get(position).replace("%", ","));
        Viewholder.area.setText(dataAdapters2.get(position));
        Viewholder.contact.setText(dataAdapters3.get(position));
        Viewholder.lawyerscate.setText(dataAdapters4.get(position));
        Viewholder.lawyersname.setText(dataAdapters5.get(position));
    }

    @Override
    public int getItemCount() {
        // Only the title list sets the count; the other lists are not checked here.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView, lawyerscate, lawyersname, contact, area;
        public ImageView VollyImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The like button and ratings are hidden in the constructor, once per row view.
            // Recycled rows stay hidden without any work in onBindViewHolder.
            itemView.findViewById(R.id.like_button).setVisibility(View.GONE);
            itemView.findViewById(R.id.rlt).setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);
            lawyerscate = (TextView) itemView.findViewById(R.id.lawyerscate);
            lawyersname = (TextView) itemView.findViewById(R.id.lawyersname);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);
            // A TextView only scrolls a marquee while selected, so this matters only if the layout
            // gives this field that ellipsize mode.
            lawyerscate.setSelected(true);
        }
    }
}
