/*
 * Binds CategoryItem entries like the post adapter but inflates cat_post_recycleg, a row layout
 * that holds the same two view ids. Each bind loads the item's image with Picasso, caps the image
 * view's height and width, and sets the title. The constructor keeps the caller's list as is, and
 * its size is the item count.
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

public class CategoryPostGridAdapter extends RecyclerView.Adapter<CategoryPostGridAdapter.ViewHolder> {


    List<CategoryItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;

    public CategoryPostGridAdapter(List<CategoryItem> dataAdapters, Context context) {

        super();
        this.dataAdapters = dataAdapters;
        this.context= context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_post_recycleg, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        CategoryItem categoryItem =  dataAdapters.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // Null or blank URLs become null so Picasso shows the launcher placeholder instead of
        // throwing on an empty path; a failed load shows the na drawable.
        Picasso.with(context).load(categoryItem.getImageUrl() == null || categoryItem.getImageUrl().trim().isEmpty() ? null : categoryItem.getImageUrl()).placeholder( R.mipmap.ic_launcher).error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // The cap comes from the adapter context's resources, rounded to whole pixels for the
        // density, for example a 50dp value at density 3.0 gives 150 px, and the same value is
        // used for both height and width.
        Viewholder.VollyImageView.setMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.dimen_50dp));
        Viewholder.VollyImageView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.dimen_50dp));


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

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.titlecatnamepost);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcatpost);

        }
    }
}
