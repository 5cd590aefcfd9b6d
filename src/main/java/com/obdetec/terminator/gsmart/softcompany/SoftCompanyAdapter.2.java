package com.obdetec.terminator.gsmart.softcompany;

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
 * Binds six parallel lists by position: row i reads index i from each list. Only dataAdapters sets
 * the item count, so every other list must be at least as long, or onBindViewHolder throws
 * IndexOutOfBoundsException.
 */
public class SoftCompanyAdapter extends RecyclerView.Adapter<SoftCompanyAdapter.ViewHolder> {
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    public SoftCompanyAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5,  Context context) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.softcompany_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        // List roles by index: dataAdapters holds the title, 1 the image URL, 2 the area, 3 the
        // contact, 4 the type and 5 the name.
        String imagetitle = dataAdapters.get(position);
        String imageurl = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String type = dataAdapters4.get(position);
        String name = dataAdapters5.get(position);

        // skipMemoryCache makes each bind load the image again instead of reusing Picasso's memory
        // cache. The launcher icon shows while loading, and R.drawable.na shows on failure.
        Picasso.with(context)
                .load(imageurl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);


        // Every '%' in the title is shown as ','. For example, "A%B" is displayed as "A,B".
        Viewholder.ImageTitleTextView.setText(imagetitle.replace("%",","));
        Viewholder.softcompanycate.setText(type);
        Viewholder.softcompanyname.setText(name);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);
    }


    @Override
    public int getItemCount() {
        // The count comes from the first list only. An empty dataAdapters shows no rows, whatever
        // the other lists hold.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,softcompanycate, softcompanyname, contact, area;
        public ImageView VollyImageView;
        public TextView furniture, floor ,address,price,description;
        private  LikeButton likeButton;
        private LinearLayout linearLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // The like button and ratings row exist in the layout but are hidden for every row of
            // this list.
            likeButton= (LikeButton)  itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.softcompanytitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewsoftcompany);
            softcompanycate = (TextView) itemView.findViewById(R.id.softcompanycate);
            softcompanyname = (TextView) itemView.findViewById(R.id.softcompanyname);
            contact = (TextView) itemView.findViewById(R.id.softcompanycontactno);
            area = (TextView) itemView.findViewById(R.id.softcompanyarea);
            // The selected state lets a marquee-ellipsized TextView scroll. Without it, marquee
            // text stays static.
            softcompanycate.setSelected(true);
        }
    }
}
