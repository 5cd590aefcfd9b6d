/*
 * Shows a list of rows in a RecyclerView, built from six parallel string lists given to the
 * constructor: title, image URL, area, contact, category and name, all read at the same position.
 * onCreateViewHolder inflates the ice_recycle row, and the ViewHolder looks up its views and hides
 * the like button and the ratings strip. onBindViewHolder copies one position's strings into those
 * views and loads the image with Picasso. Only the title list sets the row count, so the other
 * five lists must be at least as long.
 */
package com.obdetec.terminator.gsmart.ice;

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

public class IceAdapter extends RecyclerView.Adapter<IceAdapter.ViewHolder> {

    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    /**
     * The lists are stored by reference, so later edits by the caller appear once the adapter is
     * notified.
     */
    public IceAdapter(ArrayList<String> ImageTitleNames, ArrayList<String> image_url, ArrayList<String> area,ArrayList<String> contact,ArrayList<String> category,ArrayList<String> name, Context context){
        super();
        this.dataAdapters = ImageTitleNames;
        this.dataAdapters1 = image_url;
        this.dataAdapters2 = area;
        this.dataAdapters3 = contact;
        this.dataAdapters4 = category;
        this.dataAdapters5 = name;
        this.context = context;



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ice_recycle,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // Each get throws IndexOutOfBoundsException when its list is shorter than the title list;
        // with 5 titles and 4 names, binding position 4 fails here.
        String getDataAdapter = dataAdapters.get(position);
        String data1=dataAdapters1.get(position);
        String data2=dataAdapters2.get(position);
        String data3=dataAdapters3.get(position);
        String data4=dataAdapters4.get(position);
        String data5=dataAdapters5.get(position);
        // A null or whitespace-only URL is turned into null because Picasso rejects an empty path,
        // and a null path shows the launcher placeholder without any request. A failed load shows
        // the na drawable, and skipMemoryCache makes every bind bypass Picasso's memory cache.
        Picasso.with(this.context).load(data1 == null || data1.trim().isEmpty() ? null : data1).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        // Each "%" in the title is shown as a comma, so "Ice%Cream" is displayed as "Ice,Cream".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.replace("%",","));
        Viewholder.icecategory.setText(data4);
        Viewholder.icename.setText(data5);
        Viewholder.contact.setText(data3);
        Viewholder.area.setText(data2);
    }


    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LikeButton likeButton;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView contact;
        public TextView area;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public TextView address;
        public TextView description;
        private LinearLayout linearLayout;
        public TextView icecategory;
        public TextView icename;

        public ViewHolder(View v) {
            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);
            // Both of these views are hidden in every row, so this adapter never shows likes or
            // ratings.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) v.findViewById(R.id.icetitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewice);
            icecategory=(TextView)v.findViewById(R.id.icecategory);
            icename=(TextView)v.findViewById(R.id.icename);
            contact=(TextView)v.findViewById(R.id.icecontactno);
            area=(TextView)v.findViewById(R.id.icearea);
            // A TextView runs a marquee only while selected, so this lets a long category scroll
            // if the layout requests a marquee.
            icecategory.setSelected(true);
        }
    }
}
