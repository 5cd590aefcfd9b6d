/*
 * Shows restaurants from six parallel string lists in restaurant_recycle cards, taking the same
 * index from each list for one row. Unlike RestaurantAdapter it has no ratings or likes: the
 * holder hides both once, when it is created. The titles list sets the item count, so every other
 * list must be at least as long.
 */
package com.obdetec.terminator.gsmart.restaurant;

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

public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.ViewHolder> {
    ArrayList<String> titles;
    ArrayList<String> imageUrls;
    ArrayList<String> areas;
    ArrayList<String> contacts;
    ArrayList<String> availables;
    ArrayList<String> names;
    ImageLoader imageLoader;
    Context context;

    /**
     * Lists are stored by reference. Index i of each list must describe the same restaurant.
     */
    public RestaurantListAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> availables, ArrayList<String> names, Context context) {
        super();
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.availables = availables;
        this.names = names;
        this.context = context;
    }

    @Override
    public RestaurantListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_recycle, parent, false);
        RestaurantListAdapter.ViewHolder viewHolder = new RestaurantListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RestaurantListAdapter.ViewHolder holder, int position) {
        String title = titles.get(position);
        String imageUrl = imageUrls.get(position);
        String area = areas.get(position);
        String contact = contacts.get(position);
        String available = availables.get(position);
        String name = names.get(position);
        // Null or blank URLs are passed as null, which Picasso shows as the placeholder. An empty
        // or blank string would make Picasso throw IllegalArgumentException.
        Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
        // Each title must be non-null here. A '%' is shown as ',', as in RestaurantAdapter.
        holder.ImageTitleTextView.setText(title.replace("%", ","));
        holder.restaurantavail.setText(available);
        holder.restaurantname.setText(name);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView price, furniture, address, floor;
        public ImageView VollyImageView;

        public TextView ImageTitleTextView, restaurantavail, restaurantname, contact, area;
        public TextView description;
        private LikeButton likeButton;
        private LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Hidden only here in the constructor. No bind code shows these views again, so they
            // stay hidden for every row.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.restauranttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewrestaurant);
            restaurantavail = (TextView) itemView.findViewById(R.id.restaurantavail);
            restaurantname = (TextView) itemView.findViewById(R.id.restaurantname);
            contact = (TextView) itemView.findViewById(R.id.restaurantcontactno);
            area = (TextView) itemView.findViewById(R.id.restaurantarea);
            // A TextView set to marquee in its layout scrolls only while it is selected.
            restaurantavail.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone. If imageUrls, areas, contacts, availables or names is
        // shorter, onBindViewHolder throws IndexOutOfBoundsException.
        return titles.size();
    }
}
