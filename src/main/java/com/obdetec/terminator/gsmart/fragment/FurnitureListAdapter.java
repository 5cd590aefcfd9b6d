/*
 * Binds furniture ads held in six parallel string lists to cards inflated from the
 * furniture_recycle layout. Each position reads the same index from every list. The title list
 * decides the item count, so each of the other lists needs at least as many entries or binding
 * will throw IndexOutOfBoundsException. Each card's image is loaded with Picasso and its text
 * fields are filled. The like button and ratings row are hidden for every card.
 */
package com.obdetec.terminator.gsmart.fragment;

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
 * Keeps references to the caller's lists rather than copies, so changes the caller makes show on
 * the next bind once the adapter is notified; imageLoader is never assigned here.
 */
public class FurnitureListAdapter extends RecyclerView.Adapter<FurnitureListAdapter.ViewHolder> {
    ArrayList<String> uploaders;
    ArrayList<String> areas;
    ArrayList<String> imageUrls;
    ArrayList<String> contactNumbers;
    ArrayList<String> categories;
    ArrayList<String> titles;
    Context context;
    ImageLoader imageLoader;

    public FurnitureListAdapter(ArrayList<String> titles, ArrayList<String> imageUrls,
                                ArrayList<String> areas, ArrayList<String> contactNumbers,
                                ArrayList<String> categories, ArrayList<String> uploaders,
                                Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contactNumbers = contactNumbers;
        this.categories = categories;
        this.uploaders = uploaders;
        this.context = context;
    }

    /**
     * Creates a fresh holder per inflated card without attaching it to the parent, since
     * RecyclerView attaches it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.furniture_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Reads index pos from all six lists, then fills the holder's views; a null title throws at
     * the replace call.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        String title = this.titles.get(pos);
        String imageUrl = this.imageUrls.get(pos);
        String area = this.areas.get(pos);
        String contact = this.contactNumbers.get(pos);
        String category = this.categories.get(pos);
        String uploader = this.uploaders.get(pos);


        // A blank or whitespace-only URL is turned into null, because Picasso rejects an empty
        // path string; with null no request is made and the placeholder stays. Skipping the memory
        // cache fetches the image again on each bind.
        Picasso.with(context)
                .load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);
        // Each percent sign is shown as a comma, e.g. "Sofa%Bed" is displayed as "Sofa,Bed".
        holder.ImageTitleTextView.setText(title.replace("%", ","));
        holder.furniturecategory.setText(category);
        holder.furniturename.setText(uploader);
        holder.contact.setText(contact);
        holder.area.setText(area);

    }

    @Override
    public int getItemCount() {

        // The title list alone sets the count, so the other lists must be at least this long.
        return this.titles.size();
    }

    /**
     * Looks up all views once per inflated card so binding does no further searches; price,
     * description, address, furniture and floor are declared but never assigned.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView price;
        public TextView description;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        public TextView furniturecategory;
        public TextView furniturename;
        public TextView contact;
        public TextView area;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            /* Hide the like button and ratings on the furniture page */
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = itemView.findViewById(R.id.furnituretitle);
            VollyImageView = itemView.findViewById(R.id.VollyNetworkImageViewfurniture);
            furniturecategory = itemView.findViewById(R.id.furniturecategory);
            furniturename = itemView.findViewById(R.id.furniturename);
            contact = itemView.findViewById(R.id.furniturecontactno);
            area = itemView.findViewById(R.id.furniturearea);
            // Marks the category view selected, which a TextView requires before marquee scrolling
            // can run, if its layout enables it.
            furniturecategory.setSelected(true);
        }
    }


}
