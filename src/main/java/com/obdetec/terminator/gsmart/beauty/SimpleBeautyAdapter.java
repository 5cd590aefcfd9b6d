/*
 * Binds five string lists into beauty_recycle rows that show an image, title, uploader name,
 * contact and area, with the like button and ratings hidden. Each position reads the same index
 * from every list, so all five lists must be at least as long as titles, which sets the row count.
 */
package com.obdetec.terminator.gsmart.beauty;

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

public class SimpleBeautyAdapter extends RecyclerView.Adapter<SimpleBeautyAdapter.ViewHolder> {

    Context context;

    ImageLoader imageLoader;
    /**
     * Held as passed, not copied; entry i of each list belongs to row i.
     */
    ArrayList<String> titles, imageUrls, areas, contacts, names;

    public SimpleBeautyAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> names, Context context) {
        super();
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.names = names;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beauty_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Vholder, final int position) {

        String title = titles.get(position);
        String imageUrl = imageUrls.get(position);
        String area = areas.get(position);
        String contact = contacts.get(position);
        String uploader = names.get(position);

        // There is no try/catch here, unlike BeautyAdapter; a blank image address goes to Picasso
        // as null, which shows the placeholder, as Picasso would throw on an empty path.
        Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                .into(Vholder.VollyImageView);

        // Percent signs become commas, as in BeautyAdapter, so "Hair%Spa" shows as "Hair,Spa".
        Vholder.ImageTitleTextView.setText(title.replace("%", ","));
        Vholder.astroname.setText(uploader);
        Vholder.contact.setText(contact);
        Vholder.area.setText(area);


    }

    @Override
    public int getItemCount() {

        // Only titles sets the count, so a shorter companion list throws IndexOutOfBoundsException
        // in onBindViewHolder.
        return titles.size();
    }


    /**
     * Visibility is set once per created view and binding never changes it, so recycled rows keep
     * the like button and ratings hidden.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;

        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView astroname, astroavail, contact, furniture, area, address, price, floor;
        public TextView description;

        public ViewHolder(View itemView) {

            super(itemView);

            // The like button and ratings are hidden in this list
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.beautytitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewbeauty);
            astroname = (TextView) itemView.findViewById(R.id.beautyname);
            contact = (TextView) itemView.findViewById(R.id.beautycontactno);
            area = (TextView) itemView.findViewById(R.id.beautyarea);

        }
    }
}
