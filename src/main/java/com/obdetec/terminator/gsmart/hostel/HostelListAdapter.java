/*
 * Binds six parallel string lists into hostel rows of a RecyclerView. onCreateViewHolder inflates
 * one row layout, and ViewHolder looks up its views and hides the like button and the ratings
 * strip. onBindViewHolder then reads the same index from every list to fill the title, image,
 * area, contact, limit and stay fields. The row count comes from the first list alone, so every
 * list must hold at least that many entries in the same order, or binding a row throws
 * IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.hostel;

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

public class HostelListAdapter extends RecyclerView.Adapter<HostelListAdapter.ViewHolder> {

       Context context;

       ArrayList<String> dataAdapters;

       ArrayList<String> dataAdapters1;

       ArrayList<String> dataAdapters2;

       ArrayList<String> dataAdapters3;

       ArrayList<String> dataAdapters4;

       ArrayList<String> dataAdapters5;



       ImageLoader imageLoader ;

       /**
        * The lists are stored by reference, not copied, so later changes to them reach the rows
        * only after the adapter is notified. The argument order sets which list feeds which view,
        * with the title first and the stay duration last.
        */
       public HostelListAdapter(ArrayList<String> dataAdapter1,ArrayList<String> dataAdapter2,ArrayList<String> dataAdapter3,
                                ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,ArrayList<String> dataAdapter6
               ,Context context){

            this.dataAdapters = dataAdapter1;
            this.dataAdapters1 = dataAdapter2;
            this.dataAdapters2 = dataAdapter3;
            this.dataAdapters3 = dataAdapter4;
            this.dataAdapters4 = dataAdapter5;
            this.dataAdapters5 = dataAdapter6;
            this.context = context;


       }

       @Override
       public HostelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

           // attachToRoot is false because RecyclerView adds the row itself, while passing parent
           // still lets the XML layout params apply.
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_recycle, parent, false);

           HostelListAdapter.ViewHolder viewHolder = new HostelListAdapter.ViewHolder(view);

           return viewHolder;
       }

       @Override
       public void onBindViewHolder(HostelListAdapter.ViewHolder Viewholder, int position) {

           String HostelTitle = dataAdapters.get(position);
           String Image = dataAdapters1.get(position);
           String area = dataAdapters2.get(position);
           String contact = dataAdapters3.get(position);
           String limit = dataAdapters4.get(position);
           String durat = dataAdapters5.get(position);


           // Picasso throws on an empty or blank path, so such values become null, which makes it
           // cancel the request and show only the placeholder. A URL that fails to load shows the
           // na drawable instead. skipMemoryCache keeps the bitmap out of Picasso's memory cache
           // on both read and write.
           Picasso.with(context).load(Image == null || Image.trim().isEmpty() ? null : Image)
                   .placeholder(R.mipmap.ic_launcher).skipMemoryCache()
                   .error(R.drawable.na)
                   .into(Viewholder.VollyImageView);
           // Each % in the title is shown as a comma, e.g. "Green%Lake" becomes "Green,Lake".
           Viewholder.ImageTitleTextView.setText(HostelTitle.replace("%",","));
           Viewholder.hostellimit.setText(limit);
           Viewholder.hostelstay.setText(durat);
           Viewholder.contact.setText(contact);
           Viewholder.area.setText(area);
       }

       @Override
       public int getItemCount() {

           return dataAdapters.size();
       }

       class ViewHolder extends RecyclerView.ViewHolder {

           public TextView ImageTitleTextView,price, address, floor, limit,furniture,waterbill,gasbill,lightbill,description;
           public ImageView VollyImageView ;
           public TextView hostellimit,
                   hostelstay,contact,area;
           private LikeButton likeButton;
           private LinearLayout linearLayout;

           public ViewHolder(View itemView) {

               super(itemView);
               // The row layout carries a like button and a ratings strip. Both are hidden once
               // here, when the holder is created, rather than on every bind.
               likeButton=(LikeButton)itemView.findViewById(R.id.like);
               likeButton.setVisibility(View.GONE);

               linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
               linearLayout.setVisibility(View.GONE);

               ImageTitleTextView = (TextView) itemView.findViewById(R.id.hosteltitle) ;
               VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewhostel) ;
               hostellimit=(TextView)itemView.findViewById(R.id.hostellimit);
               hostelstay=(TextView)itemView.findViewById(R.id.hostelstay);
               contact=(TextView)itemView.findViewById(R.id.hostelcontactno);
               area=(TextView)itemView.findViewById(R.id.hostelarea);
           }
       }
}
