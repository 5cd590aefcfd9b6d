package com.obdetec.terminator.gsmart.marriagehall;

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

/**
 * Shows one row per index across six parallel lists, each list holding one column of the row.
 */
public class MarriageHallAdapter extends RecyclerView.Adapter<MarriageHallAdapter.ViewHolder> {
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    Context context;

    ImageLoader imageLoader;


    /**
     * Argument order is title, image URL, area, contact, availability, name. Every list must be at
     * least as long as the first, because getItemCount uses the first and binding reads the same
     * position from all six.
     */
    public MarriageHallAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context2) {

        dataAdapters = dataAdapter;
        dataAdapters1 = dataAdapter1;
        dataAdapters2 = dataAdapter2;
        dataAdapters3 = dataAdapter3;
        dataAdapters4 = dataAdapter4;
        dataAdapters5 = dataAdapter5;
        context = context2;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marriagehall_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        String ImageTitle = dataAdapters.get(position);
        String Imageimage = dataAdapters1.get(position);
        String ImageArea = dataAdapters2.get(position);
        String ImageContact= dataAdapters3.get(position);
        String ImageAvailable= dataAdapters4.get(position);
        String ImageName= dataAdapters5.get(position);

        // skipMemoryCache makes Picasso fetch each image from disk or network on every bind; the
        // launcher icon shows while loading and na on failure.
        Picasso.with(context)
                .load(Imageimage)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        // Every "%" in the title shows as a comma, e.g. "Hall%Main Road" becomes "Hall,Main Road";
        // a null title throws here.
        Viewholder.ImageTitleTextView.setText(ImageTitle.replace("%", ","));

        Viewholder. marriagehallavail.setText(ImageAvailable);
        Viewholder. marriagehallname.setText(ImageName);
        Viewholder. contact.setText(ImageContact);
        Viewholder. area.setText(ImageArea);


    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView description;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;

        public ImageView VollyImageView ;
        public  TextView marriagehallavail;
        public  TextView marriagehallname;
        public  TextView contact;
        public  TextView area;

        private LinearLayout linearLayout;
        private LikeButton likeButton;
        public ViewHolder(View itemView) {

            super(itemView);

            // The shared row layout carries like and rating views, which marriage hall rows hide.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);


            ImageTitleTextView = (TextView) itemView.findViewById(R.id.marriagehalltitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmarriagehall);
            marriagehallavail = (TextView) itemView.findViewById(R.id.marriagehallavail);
            marriagehallname = (TextView) itemView.findViewById(R.id.marriagehallname);
            contact = (TextView) itemView.findViewById(R.id.marriagehallcontactno);
            area = (TextView) itemView.findViewById(R.id.marriagehallarea);
            // Selected state is what lets a marquee-ellipsized TextView scroll, if the layout asks
            // for one.
            marriagehallavail.setSelected(true);
        }
    }
}
