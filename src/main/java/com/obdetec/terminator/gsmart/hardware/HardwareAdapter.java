/*
 * Shows hardware listings in a RecyclerView from six parallel string lists, one per field, where
 * index i in every list describes the same row. The constructor keeps references to the caller's
 * lists without copying them, onCreateViewHolder inflates the hardware_recycle row, and
 * onBindViewHolder reads the same position from each list to fill the holder's views. The row
 * count comes from the title list alone. Each holder hides the row's like button and ratings
 * block, so this list shows only image, title, category, name, contact and area.
 */
package com.obdetec.terminator.gsmart.hardware;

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
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HardwareAdapter extends RecyclerView.Adapter<HardwareAdapter.ViewHolder> {

    ImageLoader imageLoader;
    /**
     * Parallel lists in constructor order: title, image URL, area, contact, category, username.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3,dataAdapters4,dataAdapters5;
    Context context;

    public HardwareAdapter(ArrayList<String> ImageTitleNameArrayListForVolley, ArrayList<String> ImageURLArrayListForVolley,ArrayList<String> areaArrayListForVolley,
                           ArrayList<String> contactArrayListForVolley,ArrayList<String> categoryArrayListForVolley,ArrayList<String> usernameArrayListForVolley, Context context2) {

        super();

        this.dataAdapters = ImageTitleNameArrayListForVolley;
        this.dataAdapters1 = ImageURLArrayListForVolley;
        this.dataAdapters2 = areaArrayListForVolley;
        this.dataAdapters3 = contactArrayListForVolley;
        this.dataAdapters4 = categoryArrayListForVolley;
        this.dataAdapters5 = usernameArrayListForVolley;
        this.context = context2;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hardware_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final String imagetitle;
        final String imageurl;
        final String area;
        final String contact;
        final String category;
        final String username;

        // All six lists are read at the same position, so each must hold at least getItemCount()
        // entries or get throws IndexOutOfBoundsException.
        imagetitle = dataAdapters.get(position);
        imageurl= dataAdapters1.get(position);
        area = dataAdapters2.get(position);
        contact = dataAdapters3.get(position);
        category = dataAdapters4.get(position);
        username = dataAdapters5.get(position);





        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // Unlike ListingAdapter, Picasso errors are not caught here, so a blank URL goes to
        // Picasso as null, which shows the placeholder.
        Picasso.with(context)
                .load(imageurl == null || imageurl.trim().isEmpty() ? null : imageurl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);





            // A '%' in the title is shown as a comma, so "Drill%Hammer" shows as "Drill,Hammer".
            // The title entry must be non-null because replace is called on it.
            Viewholder.ImageTitleTextView.setText(imagetitle.replace("%",","));
            Viewholder.hardwarecategory.setText(category);
            Viewholder.hardwarename.setText(username);
            Viewholder.contact.setText(contact);
            Viewholder.area.setText(area);


    }


    @Override
    public int getItemCount() {

        // Only the title list sets the count, which is why the other five lists must be at least
        // as long.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,price,description,address,floor,furniture,hardwarecategory,hardwarename,contact,area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            // The row layout carries a like button and a ratings block that this list does not
            // use, so GONE removes both from layout rather than leaving empty space.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout)itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.hardwaretitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewhardware);
            hardwarecategory = (TextView) itemView.findViewById(R.id.hardwarecategory);
            hardwarename = (TextView) itemView.findViewById(R.id.hardwarename);
            contact = (TextView) itemView.findViewById(R.id.hardwarecontactno);
            area= (TextView) itemView.findViewById(R.id.hardwarearea);
            // A TextView must be selected before marquee ellipsizing scrolls its text.
            hardwarecategory.setSelected(true);
        }

    }
}
