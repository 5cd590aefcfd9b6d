/*
 * Shows rows from two parallel string lists, titles and image URLs matched by index, using the
 * cat_post_recycle row layout. onBindViewHolder reads both lists at the same position, sets the
 * title and loads the image with Picasso. getItemCount counts only the title list, so the URL list
 * must be at least as long or binding throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryPostStringAdapter extends RecyclerView.Adapter<CategoryPostStringAdapter.ViewHolder> {


    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ImageLoader imageLoader;
    Context context;

    /**
     * Both lists are stored by reference; entry i of the second list is the image for title i of
     * the first.
     */
    public CategoryPostStringAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, Context context) {

        super();
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.context= context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_post_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        final String titleName  = dataAdapters.get(position);
        final String imgurl  = dataAdapters1.get(position);


        Viewholder.ImageTitleTextView.setText(titleName);

        // A null or blank URL is sent to Picasso as null, which shows the launcher placeholder; a
        // load that fails shows the na drawable.
        Picasso.with(context).load(imgurl == null || imgurl.trim().isEmpty() ? null : imgurl).placeholder( R.mipmap.ic_launcher).error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        Viewholder.ImageTitleTextView.setText(titleName);

    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;

        public TextView about;
        public TextView description;

        public ViewHolder(View itemView) {

            super(itemView);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.titlecatnamepost);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcatpost);

        }
    }
}
