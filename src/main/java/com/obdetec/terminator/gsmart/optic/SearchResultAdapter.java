/*
 * Shows search results in the same optic_recycle card used by OpticAdapter, but reads them from
 * six parallel string lists instead of RoomItem objects, and hides the like button and rating bar.
 * Row n reads index n of every list, and getItemCount uses only the title list's size. Each other
 * list must therefore hold at least as many entries, or get throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.optic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    Context context;
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    ImageLoader imageLoader;


    /**
     * Argument order fixes each list's role: dataAdapter is the title, then image URL, area,
     * contact number, availability and uploader.
     */
    public SearchResultAdapter(ArrayList<String> dataAdapter,ArrayList<String> dataAdapter1,ArrayList<String> dataAdapter2,ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context){
        super();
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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.optic_recycle,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        String title = dataAdapters.get(position);
        String image = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String avail = dataAdapters4.get(position);
        String up = dataAdapters5.get(position);
        // A null or blank URL is passed as null, since Picasso rejects an empty path string; a
        // null load leaves the placeholder in the view.
        Picasso.with(context)
                .load(image == null || image.trim().isEmpty() ? null : image)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Every % in the title is shown as a comma, as in OpticAdapter.
        Viewholder.ImageTitleTextView.setText(title.replace("%",","));
        Viewholder.opticavail.setText(avail);
        Viewholder.opticname.setText(up);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * Same views as OpticAdapter's holder, minus the stored id, since these rows send no likes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        public TextView ImageTitleTextView, floor, furniture, price,address, description;
        public ImageView VollyImageView;
        public TextView opticavail, opticname, contact, area;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton=(LikeButton) itemView.findViewById(R.id.like);
            // Holders are only built in onCreateViewHolder and bind never touches visibility, so
            // the like button and rating bar hidden here stay hidden on every recycled row.
            likeButton.setVisibility(View.GONE);
            itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.optictitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewoptic);
            opticavail = (TextView) itemView.findViewById(R.id.opticavail);
            opticname = (TextView) itemView.findViewById(R.id.opticname);
            contact = (TextView) itemView.findViewById(R.id.opticcontactno);
            area = (TextView) itemView.findViewById(R.id.opticarea);

            // Selected so a marquee availability text can scroll.
            opticavail.setSelected(true);

        }
    }
}
