/*
 * Shows shop rows built from six parallel string lists, using the same row layout as the detailed
 * list but with the like button and the ratings block hidden. The row at position n takes entry n
 * from each list. getItemCount counts only titles, so every other list needs at least as many
 * entries. The rows only display data: nothing is sent and no tap handling is set.
 */
package com.obdetec.terminator.gsmart.mobileshop;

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

public class ShopSummaryAdapter extends RecyclerView.Adapter<ShopSummaryAdapter.ViewHolder> {
    /**
     * Parallel lists indexed by position, stored as given rather than copied.
     */
    ArrayList<String> titles,imageUrls,areas,contacts,specialities,uploaders;
    ImageLoader imageLoader;
    Context context;

    public ShopSummaryAdapter(ArrayList<String> title,ArrayList<String> imageUrl,ArrayList<String> area,ArrayList<String> contact
,ArrayList<String> speciality,ArrayList<String> uploader, Context context) {
        super();
        this.titles= title;
        this.imageUrls=imageUrl;
        this.areas = area;
        this.contacts = contact;
        this.specialities = speciality;
        this.uploaders = uploader;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobileshop_recycle, parent, false);
         ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // get throws IndexOutOfBoundsException if this list or any other is shorter than titles.
        final String title = titles.get(position);
        final String imageUrl = imageUrls.get(position);
        final String area= areas.get(position);
        final String contact = contacts.get(position);
        final String speciality = specialities.get(position);
        // For the image load below, a null or blank URL is passed as null. Picasso makes no
        // request for null and shows the placeholder, whereas an empty path would throw.
        final String uploader = uploaders.get(position);



            // Each bind reloads the image, bypassing Picasso's memory cache.
            Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        // Every "%" becomes ",", so "Phones%Accessories" shows as "Phones,Accessories"; the title
        // must not be null here.
        Viewholder.ImageTitleTextView.setText(title.replace("%", ","));
        Viewholder.mobileshopspec.setText( speciality );
        Viewholder.mobileshopname.setText( uploader );
        Viewholder.contact.setText( contact );
        Viewholder.area.setText( area );

    }
    @Override
    public int getItemCount() {
        // Counts titles only, which is why the other lists must be at least as long.
        return titles.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView,address,price,furniture,floor,gasbill,lightbill,waterbill,spec,description;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        public TextView mobileshopspec;
        public TextView mobileshopname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;

        public ViewHolder(View v) {
            super(v);
            likeButton = (LikeButton) v.findViewById(R.id.like);
            // Hidden once, when the holder is created; binding never shows these views again, so
            // recycled rows keep them hidden.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) v.findViewById(R.id.mobileshoptitle) ;
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewmobileshop) ;
            mobileshopspec = (TextView) v.findViewById(R.id.mobileshopservices);
            mobileshopname = (TextView) v.findViewById(R.id.mobileshopname);
            contact = (TextView) v.findViewById(R.id.mobileshopcontactno);
            area = (TextView) v.findViewById(R.id.mobileshoparea);
            // Selecting the view lets the speciality text scroll if the layout sets marquee
            // ellipsizing.
            mobileshopspec.setSelected(true);
        }
    }
}
