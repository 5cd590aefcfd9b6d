/*
 * Shows listing cards from six parallel string lists that hold, by index, the title text, an image
 * URL, an area, a contact number, a category and a name, using the counsalt_recycle row layout.
 * The ViewHolder finds the views and hides the like button and ratings block once, when a row is
 * inflated. onBindViewHolder fills the views for each position and loads the image with Picasso.
 * getItemCount uses only the first list, so every other list must be at least as long.
 */
package com.obdetec.terminator.gsmart.counsalt;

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

public class CounsaltAdapter extends RecyclerView.Adapter<CounsaltAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ImageLoader imageLoader;
    Context context;

    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    /**
     * The six lists are kept by reference in argument order, so callers must add matching entries
     * to each list at the same index.
     */
    public CounsaltAdapter(ArrayList<String> dataAdapters,ArrayList<String> dataAdapters1,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {

        super();
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counsalt_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {


       // Every value is read at the same position; the title must be non-null because replace is
       // called on it below.
       final String url  = dataAdapters.get(position);
       final String imgurl  = dataAdapters1.get(position);
       final String area  = dataAdapters2.get(position);
       final String contact  = dataAdapters3.get(position);
       final String category  = dataAdapters4.get(position);
       final String postname = dataAdapters5.get(position);


        // Null or blank URLs become null so Picasso shows the placeholder instead of throwing;
        // skipMemoryCache makes each bind bypass Picasso's in-memory cache, so a recycled row
        // loads the image again.
        Picasso.with(context).load(imgurl == null || imgurl.trim().isEmpty() ? null : imgurl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        // Titles carry '%' where a comma should be shown
        Viewholder.ImageTitleTextView.setText(url.replace("%",","));
        Viewholder.counsaltcategory.setText(category);
        Viewholder.counsaltname.setText(postname);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView counsaltcategory;
        public TextView counsaltname;
        public TextView address;
        public TextView contact;
        public TextView price;
        public TextView area;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            // Hiding happens in the constructor, not in onBindViewHolder, so it runs once per
            // inflated row and stays in effect when the row is reused.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout =(LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.counsalttitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcounsalt);
            counsaltcategory = (TextView) itemView.findViewById(R.id.counsaltcategory);

            counsaltname = (TextView) itemView.findViewById(R.id.counsaltname);
            contact = (TextView) itemView.findViewById(R.id.counsaltcontactno);

            area = (TextView) itemView.findViewById(R.id.counsaltarea);
            // Selecting the category view is what lets a TextView marquee scroll when its layout
            // sets marquee ellipsizing.
            counsaltcategory.setSelected(true);
        }
    }

}
