/*
 * Shows rows from two parallel string lists, titles and image URLs, in the cat_recycle layout,
 * loading each image through GlideApp. onBindViewHolder reads both lists at the same index and
 * fills the title and image views found once by the ViewHolder. getItemCount uses the title list
 * only, so the URL list must be at least as long or binding throws IndexOutOfBoundsException.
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
import com.fxn.GlideApp;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.R;

import java.util.ArrayList;

public class CategoryStringAdapter extends RecyclerView.Adapter<CategoryStringAdapter.ViewHolder> {


    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ImageLoader imageLoader;
    Context context;

    public CategoryStringAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, Context context) {

        super();
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.context= context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        // Index i of the first list is the title and index i of the second list is its image URL.
        final String titleName  = dataAdapters.get(position);
        final String imgurl  = dataAdapters1.get(position);


        Viewholder.ImageTitleTextView.setText(titleName);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // Unlike the Picasso adapters, the URL is handed over as is; the launcher icon shows while
        // it loads and the na drawable shows if the load fails.
        GlideApp.with(context).load(imgurl).placeholder( R.mipmap.ic_launcher).error(R.drawable.na)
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

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.titlecatname);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcat);

        }
    }
}
