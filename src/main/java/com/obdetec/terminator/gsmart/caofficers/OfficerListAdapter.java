/*
 * Shows one card per adapter position, built from six parallel string lists that are all read at
 * the same index. onCreateViewHolder inflates the caofficers_recycle row and wraps it in a
 * ViewHolder, which looks up the row's views once and hides the like and ratings controls.
 * onBindViewHolder then reads entry i of every list, loads the image through Picasso and sets the
 * texts. getItemCount uses only the first list, so the other five must be at least as long.
 */
package com.obdetec.terminator.gsmart.caofficers;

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

public class OfficerListAdapter extends RecyclerView.Adapter<OfficerListAdapter.ViewHolder> {

    /**
     * Parallel lists indexed by adapter position: dataAdapters feeds the title, 1 the image URL, 2
     * the area view, 3 the contact view, 4 the category view and 5 the name view, as bound in
     * onBindViewHolder.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    Context context;
    ImageLoader imageLoader;


    /**
     * Stores the caller's list references as they are, so later changes to those lists show up on
     * the next bind.
     */
    public OfficerListAdapter(ArrayList<String> dataAdapter, ArrayList<String> data1Adapter, ArrayList<String> data2Adapter, ArrayList<String> data3Adapter, ArrayList<String> data4Adapter, ArrayList<String> data5Adapter, Context context1) {

        dataAdapters = dataAdapter;
        dataAdapters1 = data1Adapter;
        dataAdapters2 = data2Adapter;
        dataAdapters3 = data3Adapter;
        dataAdapters4 = data4Adapter;
        dataAdapters5 = data5Adapter;
        context = context1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, price, address, floor, furniture, description, area;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;
        public TextView contact,caofficerscate,caofficersname;

        /**
         * Finds every view once per inflated row, so that binding a recycled row needs no further
         * lookups.
         */
        public ViewHolder(View itemView) {

            super(itemView);
            // The like control and the ratings row exist in the layout but are hidden on every row
            // of this list.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.caofficerstitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcaofficers);
            caofficerscate = (TextView) itemView.findViewById(R.id.caofficerscate);

            caofficersname = (TextView) itemView.findViewById(R.id.caofficersname);
            contact= (TextView) itemView.findViewById(R.id.caofficerscontactno);
            area = (TextView) itemView.findViewById(R.id.caofficersarea);

            // A TextView whose layout sets marquee ellipsizing only scrolls while it is selected,
            // so the category text is marked selected here.
            caofficerscate.setSelected(true);
        }
    }

    @Override
    public OfficerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.caofficers_recycle, parent, false);


        OfficerListAdapter.ViewHolder viewHolder = new OfficerListAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OfficerListAdapter.ViewHolder Viewholder, int position) {

        // Each list must hold an entry at this position; a shorter list throws
        // IndexOutOfBoundsException, since the count comes from dataAdapters alone.
        String str = dataAdapters.get(position);
        String str1 = dataAdapters1.get(position);
        String str2 = dataAdapters2.get(position);
        String str3 = dataAdapters3.get(position);
        String str4 = dataAdapters4.get(position);
        String str5 = dataAdapters5.get(position);

        // Null or blank URLs become null, so "  " trims to empty and no request is made; Picasso
        // then only shows the placeholder. skipMemoryCache stops the image being read from or
        // stored in the memory cache, and failed loads show R.drawable.na.
        Picasso.with(context)
                .load(str1 == null || str1.trim().isEmpty() ? null : str1)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Percent signs in the title are shown as commas, e.g. "Ring Road%Main" becomes "Ring
        // Road,Main".
        Viewholder.ImageTitleTextView.setText(str.replace("%", ","));
        Viewholder.caofficerscate.setText(str4);
        Viewholder.caofficersname.setText(str5);
        Viewholder.contact.setText(str3);
        Viewholder.area.setText(str2);


    }

    @Override
    public int getItemCount() {

        // The row count comes from the title list only.
        return dataAdapters.size();
    }


}
