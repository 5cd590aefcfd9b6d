package com.obdetec.terminator.gsmart.gas;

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
 * Shows gas entries from six parallel lists. The values at one index across all six lists describe
 * one row.
 */
public class GasAdapter extends RecyclerView.Adapter<GasAdapter.ViewHolder>  {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    /**
     * All six lists must be at least as long as the first. The row count comes from the first
     * list, and each bind reads the same position from every list.
     */
    public GasAdapter(ArrayList<String> dataAdapters , ArrayList<String> dataAdapters1,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5, Context context){
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context ;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        String IMAGETITLE = dataAdapters.get(position);
        String IMAGEAREA = dataAdapters1.get(position);
        String IMAGEADDRESS = dataAdapters2.get(position);
        String IMAGECONTACT = dataAdapters3.get(position);
        String IMAGECATEG = dataAdapters4.get(position);
        String IMAGENAME = dataAdapters5.get(position);
        // The second list supplies the image URL. The memory cache is skipped, so each bind
        // fetches the image again, and a failed load shows the "na" drawable.
        Picasso.with(context).load(IMAGEAREA).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // Titles arrive with commas stored as "%". This turns them back, so "A% B" shows as "A,
        // B".
        Viewholder.ImageTitleTextView.setText(IMAGETITLE.replace("%", ","));
        Viewholder.gascate.setText(IMAGECATEG);
        Viewholder.gasname.setText(IMAGENAME);
        Viewholder.contact.setText(IMAGECONTACT);
        Viewholder.area.setText(IMAGEADDRESS);

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView gasname;
        public TextView gascate;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);

            // The like button and the ratings bar are hidden in every gas row.
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.gastitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgas);
            gascate = (TextView) itemView.findViewById(R.id.gascate);
            gasname = (TextView) itemView.findViewById(R.id.gasname);
            contact = (TextView) itemView.findViewById(R.id.gascontactno);
            area = (TextView) itemView.findViewById(R.id.gasarea);
            // A TextView only scrolls a marquee while it is selected, so this keeps a long
            // category moving.
            gascate.setSelected(true);
        }
    }
}
