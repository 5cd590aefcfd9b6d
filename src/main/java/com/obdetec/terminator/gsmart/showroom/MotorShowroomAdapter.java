/*
 * Binds six parallel string lists to rows of the motorshowroom_recycle layout. Row i takes index i
 * from each list: title, image URL, area, contact number, availability and name, in constructor
 * order. The item count comes from the first list only, so every other list must be at least as
 * long or binding throws IndexOutOfBoundsException. Images load through Picasso into each row's
 * ImageView.
 */
package com.obdetec.terminator.gsmart.showroom;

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

public class MotorShowroomAdapter extends RecyclerView.Adapter<MotorShowroomAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    Context context;

    ImageLoader imageLoader;

    /**
     * Caches the row's views. The like button and the ratings layout are hidden for every row, and
     * only the title, image, availability, name, contact and area views are looked up.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView  VollyImageView ;
        private LikeButton likeButton;
        public TextView furniture;
        public TextView address;
        public TextView price;
        public TextView motorshowroomavail;
        public TextView contact;
        public TextView motorshowroomname;
        public TextView description;
        public TextView floor;
        public TextView area;
        private LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            likeButton=view.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=view.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) view.findViewById(R.id.motorshowroomtitle);
            VollyImageView = (ImageView) view.findViewById(R.id.VollyNetworkImageViewmotorshowroom);
            motorshowroomavail = (TextView) view.findViewById(R.id.motorshowroomavail);
            motorshowroomname = (TextView) view.findViewById(R.id.motorshowroomname);
            contact = (TextView) view.findViewById(R.id.motorshowroomcontactno);
            area = (TextView) view.findViewById(R.id.motorshowroomarea);
            // A TextView runs a marquee only while selected, so selecting it lets long
            // availability text scroll if the layout sets marquee ellipsizing.
            motorshowroomavail.setSelected(true);

        }

    }

    /**
     * Keeps the caller's list references as given, so later changes to those lists show up on the
     * next bind.
     */
    public MotorShowroomAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1,
                                ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3,ArrayList<String>
                                        dataAdapter4,ArrayList<String>dataAdapter5, Context context) {
        super();

        this.dataAdapters = dataAdapter;
        this.dataAdapters1 = dataAdapter1;
        this.dataAdapters2 = dataAdapter2;
        this.dataAdapters3 = dataAdapter3;
        this.dataAdapters4 = dataAdapter4;
        this.dataAdapters5 =dataAdapter5;


        this.context = context;
    }

    @Override
    public MotorShowroomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.motorshowroom_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // The list order fixes the meaning: list 0 is the title, 1 the image URL, 2 the area, 3
        // the contact, 4 the availability and 5 the name.
        String mobile_shop_title = dataAdapters.get(position);
        String mobile_shop_image = dataAdapters1.get(position);
        String mobile_shop_area = dataAdapters2.get(position);
        String mobile_shop_contact = dataAdapters3.get(position);
        String mobile_shop_avail = dataAdapters4.get(position);
        String mobile_shop_name = dataAdapters5.get(position);




        // A null or blank URL is passed as null, which makes Picasso skip the request and show the
        // launcher-icon placeholder; a failed load shows the "na" drawable. skipMemoryCache stops
        // the image from being read from or stored in Picasso's memory cache.
        Picasso.with(context)
                .load(mobile_shop_image == null || mobile_shop_image.trim().isEmpty() ? null : mobile_shop_image)
                .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Each "%" in the title is shown as a comma, e.g. "Main St%City" becomes "Main St,City".
        Viewholder.ImageTitleTextView.setText(mobile_shop_title.replace("%",","));
        Viewholder.motorshowroomavail.setText(mobile_shop_avail);
        Viewholder.motorshowroomname.setText(mobile_shop_name);
        Viewholder.contact.setText(mobile_shop_contact);
        Viewholder.area.setText(mobile_shop_area);





    }

    @Override
    public int getItemCount() {
        // Counts rows by the first list alone, which is why the other five must match it in
        // length.
        return dataAdapters.size();
    }
}
