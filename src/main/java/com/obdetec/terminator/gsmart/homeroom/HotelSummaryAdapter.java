/*
 * Shows a read-only hotel summary list built from six parallel string lists. It uses the same row
 * layout as HotelListingAdapter but hides the like button and the rating area. Row i takes element
 * i of every list, and the row count comes from titles alone, so each of the other lists must be
 * at least as long as titles. No network call or shared adapter state is involved; each bind fills
 * only the holder's own views.
 */
package com.obdetec.terminator.gsmart.homeroom;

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

public class HotelSummaryAdapter extends RecyclerView.Adapter<HotelSummaryAdapter.ViewHolder> {
    /**
     * Parallel lists: index i of each list belongs to the same row.
     */
    ArrayList<String> titles;
    ArrayList<String> imageUrls;
    ArrayList<String> areas;
    ArrayList<String> contactNumbers;
    ArrayList<String> prices;
    ArrayList<String> hotelNames;
    ImageLoader imageLoader;
    Context context;

    /**
     * The lists are kept by reference, so later changes to them show on the next bind.
     */
    public HotelSummaryAdapter(ArrayList<String> titles,
                               ArrayList<String> imageUrls,
                               ArrayList<String> areas,
                               ArrayList<String> contactNumbers,
                               ArrayList<String> prices,
                               ArrayList<String> hotelNames,
                               Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contactNumbers = contactNumbers;
        this.prices = prices;
        this.hotelNames = hotelNames;
        this.context = context;
    }

    @Override
    public HotelSummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hotel_recycler, parent, false);

        HotelSummaryAdapter.ViewHolder viewHolder = new HotelSummaryAdapter.ViewHolder(view);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, hotelavail, hotelname, contact, area, price, floor, description, address, furniture;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Hidden once when the holder is made; binding never shows them again, so recycled
            // holders stay hidden too.
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.hoteltitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewhotel);

            hotelavail = (TextView) itemView.findViewById(R.id.hotelprice);

            hotelname = (TextView) itemView.findViewById(R.id.hotelname);

            contact = (TextView) itemView.findViewById(R.id.hotelcontactno);

            area = (TextView) itemView.findViewById(R.id.hotelarea);

            hotelavail.setSelected(true);

        }
    }


    @Override
    public void onBindViewHolder(HotelSummaryAdapter.ViewHolder Viewholder, int position) {

        // Loading Image URL inside ImageView using Picasso.
        String title = titles.get(position);
        // Each get throws IndexOutOfBoundsException when its list is shorter than titles.
        String imageUrl = imageUrls.get(position);
        String area = areas.get(position);
        String contact = contactNumbers.get(position);
        String price = prices.get(position);
        String hotelName = hotelNames.get(position);

            // An empty or blank imageUrl is passed as null, which Picasso shows as the
            // placeholder instead of throwing IllegalArgumentException.
            Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                    .into(Viewholder.VollyImageView);

        // Adding title to ImageTitleTextView.
        Viewholder.ImageTitleTextView.setText(title.replace("%", ","));

        // The title above must be non-null, and each "%" in it is shown as ","; the price is
        // appended as is, so null shows "₹null".
        Viewholder.hotelavail.setText("\u20b9" + price);

        Viewholder.hotelname.setText(hotelName);

        Viewholder.contact.setText(contact);

        Viewholder.area.setText(area);
    }

    @Override
    public int getItemCount() {

        // Rows are counted from titles only; the other lists are never measured.
        return titles.size();
    }
}
