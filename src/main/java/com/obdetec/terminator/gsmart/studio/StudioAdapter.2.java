package com.obdetec.terminator.gsmart.studio;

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
 * Renders one row per index from six parallel lists: title, image URL, area, contact, availability
 * and name. The row count comes only from the first list. So each of the other five must be at
 * least as long, or binding throws IndexOutOfBoundsException.
 */
public class StudioAdapter extends RecyclerView.Adapter<StudioAdapter.ViewHolder> {

    ImageLoader imageLoader;

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    Context context;

    /**
     * The lists are kept by reference, not copied. If a caller changes them, it must notify the
     * adapter before the next layout.
     */
    public StudioAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1,ArrayList<String> dataAdapter2,ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5, Context context) {
        this.dataAdapters = dataAdapter;
        this.dataAdapters1=dataAdapter1;
        this.dataAdapters2=dataAdapter2;
        this.dataAdapters3=dataAdapter3;
        this.dataAdapters4=dataAdapter4;
        this.dataAdapters5=dataAdapter5;

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.studio_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

         String Title = dataAdapters.get(position);
         String Imageurl = dataAdapters1.get(position);
         String area = dataAdapters2.get(position);
         String contact = dataAdapters3.get(position);
         String avail = dataAdapters4.get(position);
         String name = dataAdapters5.get(position);


        // skipMemoryCache makes every bind reload the image instead of reusing Picasso's memory
        // copy. The launcher icon shows while loading and R.drawable.na shows if the load fails.
        Picasso.with(this.context).load(Imageurl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);



        // Every '%' in the title becomes a comma, so "Shop%Road" displays as "Shop,Road". A null
        // title throws here.
        holder.ImageTitleTextView.setText(Title.replace("%",","));
        holder.studioavail.setText(avail);
        holder.studioname.setText(name);
        holder.contact.setText(contact);
        holder.area.setText(area);



    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView ;
        public TextView ImageTitleTextView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;
        public TextView studioname;
        public TextView studioavail;
        public TextView contact;
        public TextView area;



        /**
         * The shared row layout has a like button and a ratings row. Both are hidden in every
         * holder, so this list never shows them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton=(LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.studiotitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewstudio) ;
            studioavail=(TextView) itemView.findViewById(R.id.studioavail);
            studioname=(TextView) itemView.findViewById(R.id.studioname);
            contact=(TextView)itemView.findViewById(R.id.studiocontactno);
            area=(TextView)itemView.findViewById(R.id.studioarea);

            // If the layout sets marquee ellipsizing, the text scrolls only while the view is
            // selected.
            studioavail.setSelected(true);

        }
    }
}
