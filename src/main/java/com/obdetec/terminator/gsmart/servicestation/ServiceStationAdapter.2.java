package com.obdetec.terminator.gsmart.servicestation;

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
 * Shows service stations from six parallel lists. Entry i of every list describes row i, so each
 * list must hold at least as many entries as titles, or binding throws IndexOutOfBoundsException.
 */
public class ServiceStationAdapter extends RecyclerView.Adapter<ServiceStationAdapter.ViewHolder> {

    Context context;

    ImageLoader imageLoader;

    ArrayList<String> titles;
    ArrayList<String> imageUrls;
    ArrayList<String> area,availablity,name,contact;

    /**
     * The parameters come in this order: titles, image URLs, area, contact, availability, name.
     * Contact comes before availability, so swapping those arguments mislabels every row without
     * any error.
     */
    public ServiceStationAdapter(ArrayList<String> loaddata,ArrayList<String> loadde,ArrayList<String> loaded
            ,ArrayList<String> loadE,ArrayList<String> loadER,ArrayList<String> loadEDS,Context context )
    {
        titles=loaddata;
        imageUrls=loadde;
        area=loaded;
        contact=loadE;
        availablity =loadER;
        name =loadEDS;
        this.context=context;
    }

    @Override
    public ServiceStationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.servicestation_recycle, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {


        String title = titles.get(position);
        String imageUrl = imageUrls.get(position);
        String hostel_area = area.get(position);
        String hostel_no = contact.get(position);
        String hostel_av = availablity.get(position);
        String hostel_na = name.get(position);


        // The placeholder shows while loading and the error drawable shows on failure. Skipping
        // the memory cache means every bind fetches the image again.
        Picasso.with(context).load(imageUrl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
        // Titles store commas as "%", so "Main%Road" displays as "Main,Road".
        holder.ImageTitleTextView.setText(title.replace("%",","));

        holder.servicestationavail.setText(hostel_av);
        holder.servicestationname.setText(hostel_na);
        holder.contact.setText(hostel_no);
        holder.area.setText(hostel_area);

    }

    @Override
    public int getItemCount() {
        // The row count follows titles alone.
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView address,floor,furniture,price,description;
        public TextView ImageTitleTextView;
        private LinearLayout linearLayout;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        public TextView servicestationavail,servicestationname,contact,area;

        public ViewHolder(View itemView)
        {
            super(itemView);

            // This layout carries a like button and a ratings block that this list does not use,
            // so both are hidden.
            likeButton = (LikeButton)itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView)itemView.findViewById(R.id.servicestationtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewservicestation);
            servicestationavail=(TextView)itemView.findViewById(R.id.servicestationavail);
            servicestationname=(TextView)itemView.findViewById(R.id.servicestationname);
            contact=(TextView)itemView.findViewById(R.id.servicestationcontactno);
            area=(TextView)itemView.findViewById(R.id.servicestationarea);

            // A TextView only runs marquee scrolling while it is selected.
            servicestationavail.setSelected(true);

        }

    }
}
