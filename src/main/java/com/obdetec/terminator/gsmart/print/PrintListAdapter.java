/*
 * Fills the same print_recycle row layout from six parallel string lists that share one index:
 * title, image URL, area, contact, availability and uploader name. It has no ratings or like
 * logic; the holder hides both once when it is created. The item count comes from the title list
 * alone, so every other list must be at least that long.
 */
package com.obdetec.terminator.gsmart.print;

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

public class PrintListAdapter extends RecyclerView.Adapter<com.obdetec.terminator.gsmart.print.PrintListAdapter.ViewHolder> {
    /**
     * Titles; this list's size is the item count.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * Each parameter n is stored in field n-1: dataAdapters1 goes to dataAdapters, and
     * dataAdapters6 goes to dataAdapters5.
     */
    public PrintListAdapter(ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, ArrayList<String> dataAdapters6, Context context2) {
        this.dataAdapters = dataAdapters1;
        this.dataAdapters1 = dataAdapters2;
        this.dataAdapters2 = dataAdapters3;
        this.dataAdapters3 = dataAdapters4;
        this.dataAdapters4 = dataAdapters5;
        this.dataAdapters5 = dataAdapters6;
        this.context = context2;
    }

    public com.obdetec.terminator.gsmart.print.PrintListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.print_recycle, parent, false);
        com.obdetec.terminator.gsmart.print.PrintListAdapter.ViewHolder viewHolder = new com.obdetec.terminator.gsmart.print.PrintListAdapter.ViewHolder(view);
        return viewHolder;
    }

    public void onBindViewHolder(com.obdetec.terminator.gsmart.print.PrintListAdapter.ViewHolder holder, int position)
    {
        // Every list is read at the same index. A list shorter than the title list throws
        // IndexOutOfBoundsException for the positions it lacks.
        String h = dataAdapters.get(position);
        String h1 = dataAdapters1.get(position);
        String h2 = dataAdapters2.get(position);
        String h3 = dataAdapters3.get(position);
        String h4 = dataAdapters4.get(position);
        String h5 = dataAdapters5.get(position);
        // An empty URL makes Picasso throw IllegalArgumentException, so it is passed as null and
        // the placeholder is shown.
        Picasso.with(this.context).load(h1 == null || h1.trim().isEmpty() ? null : h1).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
        // The title is used without a null check, so titles must be non-null here. "%" becomes
        // ",", e.g. "A%B" shows "A,B".
        holder.ImageTitleTextView.setText(h.replace("%",","));
        holder.printavail.setText(h4);
        holder.printname.setText(h5);
        // h3 is the contact number and h2 the area, the reverse of their order in the field list.
        holder.contact.setText(h3);
        holder.area.setText(h2);

    }
    /**
     * Counted from the title list only.
     */
    public int getItemCount()
    {
        return this.dataAdapters.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView price;
        public TextView description;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        public TextView printname;
        private LinearLayout linearLayout;
        public TextView contact;
        public TextView printavail;
        public TextView area;
        private LikeButton likeButton;
        /**
         * Hides the like button and ratings block once per holder. No bind shows them again, so
         * these rows never display likes or ratings.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView)itemView.findViewById(R.id.printtitle);
            VollyImageView = (ImageView)itemView.findViewById(R.id.VollyNetworkImageViewprint);
            printavail = (TextView)itemView.findViewById(R.id.printavail);
            printname = (TextView)itemView.findViewById(R.id.printname);
            contact = (TextView)itemView.findViewById(R.id.printcontactno);
            area = (TextView)itemView.findViewById(R.id.printarea);
            // Sets the selected state once per holder, which TextView requires before it will
            // scroll a marquee.
            printavail.setSelected(true);
        }
    }
}
