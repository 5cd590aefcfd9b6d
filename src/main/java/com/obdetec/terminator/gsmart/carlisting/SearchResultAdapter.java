/*
 * Shows search results in car_recycle rows from four parallel string lists, read at the same
 * position: title, image URL, company and price. The first list sets the row count, so the other
 * three must be at least as long, or get() throws IndexOutOfBoundsException. Each holder hides the
 * like button and the rating block, so rows show only the image and the three texts. Images load
 * through Volley's NetworkImageView, with the launcher icon while loading and the na drawable on
 * failure.
 */
package com.obdetec.terminator.gsmart.carlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.like.LikeButton;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    Context context;
    ImageLoader imageLoader ;

    /**
     * Index i of each list describes the same result. This list holds titles, 1 image URLs, 2
     * company names and 3 prices.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;

    public SearchResultAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,Context context){

        super();
        // Stores the caller's lists, not copies.
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.context = context;


    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_recycle, parent, false);

        SearchResultAdapter.ViewHolder viewHolder = new SearchResultAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ViewHolder Viewholder, int position) {

        String getImageTitle = dataAdapters.get(position);
        String getImage = dataAdapters1.get(position);
        String getImageTitle1 = dataAdapters2.get(position);
        String getImageTitle2 = dataAdapters3.get(position);

        // The loader is fetched again on each bind and shared through VollySingleton.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);

        // Rebinding a recycled row to a new URL replaces the image request for its old URL.
        Viewholder.VollyImageView.setImageUrl(getImage, imageLoader);

        Viewholder.ImageTitleTextView.setText(getImageTitle);
        // The price text is shown as given, with no currency prefix added.
        Viewholder.price.setText(getImageTitle2);
        Viewholder.carcom.setText(getImageTitle1);
    }

    @Override
    public int getItemCount() {

        // The row count follows the title list only.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public NetworkImageView VollyImageView ;

        public TextView ImageTitleTextView ;
        public TextView com;
        public TextView carsellname;
        public TextView contact ;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;
        public TextView carcom;

        private LinearLayout linearLayout;

        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Search results have no like action, so the button stays hidden for every row.
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            // The rating block is hidden because these results carry no rating data.
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.caritemtitle) ;

            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView) ;

            carcom = (TextView)itemView.findViewById(R.id.caritemcom);

            price = (TextView)itemView.findViewById(R.id.caritemprice);

        }
    }
}
