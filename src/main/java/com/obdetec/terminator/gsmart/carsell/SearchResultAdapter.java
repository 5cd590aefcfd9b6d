/*
 * Shows seller search results in carsell_recycle rows from six parallel string lists, read at the
 * same position: title, image URL, area, contact number, availability and seller name. The first
 * list sets the row count, so every other list must be at least as long, or get() throws
 * IndexOutOfBoundsException. Picasso loads the image into a plain ImageView, with the launcher
 * icon as placeholder and na on error. Each holder hides the like button and the rating block.
 */
package com.obdetec.terminator.gsmart.carsell;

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

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    Context context;
    ImageLoader imageLoader ;

    /**
     * Index i of each list describes the same result. By position they are title, image URL, area,
     * contact, availability and seller name.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    public SearchResultAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,
                               ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context){

        super();
        // Stores the caller's lists, so later changes to them show after the adapter is notified.
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;
        this.context = context;


    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the seller row layout, whose view ids differ from car_recycle.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carsell_recycle, parent, false);

        SearchResultAdapter.ViewHolder viewHolder = new SearchResultAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ViewHolder Viewholder, int position) {

        String getImageTitle = dataAdapters.get(position);
        String getImage = dataAdapters1.get(position);
        String getImageTitle1 = dataAdapters2.get(position);
        String getImageTitle2 = dataAdapters3.get(position);
        String getImageTitle3 = dataAdapters4.get(position);
        String getImageTitle4 = dataAdapters5.get(position);
        // A null or blank URL becomes null, so Picasso shows the placeholder and makes no request,
        // where an empty string would throw. For example, "  " is treated as null. skipMemoryCache
        // makes each bind decode the image again rather than reuse a cached bitmap.
        Picasso.with(context).load(getImage == null || getImage.trim().isEmpty() ? null : getImage).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        Viewholder.ImageTitleTextView.setText(getImageTitle);
        // Lists 4, 5, 3 and 2 fill availability, name, contact and area, in that order.
        Viewholder.carsellavail.setText(getImageTitle3);
        Viewholder.carsellname.setText(getImageTitle4);
        Viewholder.contact.setText(getImageTitle2);
        Viewholder.area.setText(getImageTitle1);
    }

    @Override
    public int getItemCount() {

        // The row count follows the title list only.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView VollyImageView ;

        public TextView ImageTitleTextView ;
        public TextView carsellname;
        public TextView contact ;
        public TextView carsellavail;
        public TextView area;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;

        private LinearLayout linearLayout;

        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Seller results have no like action, so the button stays hidden.
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.carselltitle) ;

            // A plain ImageView, because Picasso loads into it.
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcarsell) ;

            carsellavail = (TextView)itemView.findViewById(R.id.carsellavail);

            carsellname = (TextView)itemView.findViewById(R.id.carsellname);

            contact = (TextView)itemView.findViewById(R.id.carsellcontactno);

            area = (TextView)itemView.findViewById(R.id.carsellarea) ;

            // A TextView set to marquee in the layout scrolls only while selected, so this selects
            // the availability text once per holder.
            carsellavail.setSelected(true);

        }
    }
}
