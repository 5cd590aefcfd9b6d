/*
 * Shows a list of CategoryItem entries in a RecyclerView, one row per item built from the
 * cat_recycle layout. onCreateViewHolder inflates a row and the ViewHolder looks up its title and
 * image views once. onBindViewHolder then fills them from the item at the given position, loading
 * the image URL with Picasso. The constructor keeps the caller's list as is, so its current size
 * is the item count.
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
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {


    List<CategoryItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;

    public CategoryAdapter(List<CategoryItem> dataAdapters, Context context) {

        super();
        this.dataAdapters = dataAdapters;
        this.context= context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        CategoryItem categoryItem =  dataAdapters.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // A null or blank URL is passed as null because Picasso rejects an empty path; a null
        // request shows the launcher placeholder, and a failed load shows the na drawable.
        Picasso.with(context).load(categoryItem.getImageUrl() == null || categoryItem.getImageUrl().trim().isEmpty() ? null : categoryItem.getImageUrl()).placeholder( R.mipmap.ic_launcher).error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        Viewholder.ImageTitleTextView.setText(categoryItem.getImageTitle());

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
