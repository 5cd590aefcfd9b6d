/*
 * Shows CategoryItem entries as rows built from cat_post_recycle, each with a title and an image
 * whose size is capped. The ViewHolder finds the two views once per inflated row, and
 * onBindViewHolder refills them for whichever position the RecyclerView reuses that row for. The
 * constructor keeps the caller's list as is, and its size is the item count.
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

public class CategoryPostAdapter extends RecyclerView.Adapter<CategoryPostAdapter.ViewHolder> {


    List<CategoryItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    public CategoryPostAdapter(List<CategoryItem> dataAdapters, Context context) {

        super();
        this.dataAdapters = dataAdapters;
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
        // The RecyclerView passes a position in 0 to getItemCount() minus one, so it indexes the
        // list directly.
        CategoryItem categoryItem =  dataAdapters.get(position);

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // Null or blank URLs become null so Picasso shows the placeholder instead of throwing on
        // an empty path.
        Picasso.with(context).load(categoryItem.getImageUrl() == null || categoryItem.getImageUrl().trim().isEmpty() ? null : categoryItem.getImageUrl()).placeholder( R.mipmap.ic_launcher).error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // The cap is read as whole pixels for the screen density, for example a 50dp resource at
        // density 2.0 gives 100 px; ImageView applies max sizes only when adjustViewBounds is on.
        Viewholder.VollyImageView.setMaxHeight(Viewholder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_50dp));
        Viewholder.VollyImageView.setMaxWidth(Viewholder.itemView.getResources().getDimensionPixelSize(R.dimen.dimen_50dp));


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
