/*
 * Binds rows of foodcourt_recycle from six parallel string lists holding title, image URL, area,
 * contact number, availability and name, one value per list for each position. getItemCount uses
 * only the title list, so the other five must hold at least as many entries or get throws
 * IndexOutOfBoundsException. Rows show no like button and no rating, because the holder hides both
 * when the row is created.
 */
package com.obdetec.terminator.gsmart.FC;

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

public class FoodCourtSimpleAdapter extends RecyclerView.Adapter<FoodCourtSimpleAdapter.ViewHolder> {
    ArrayList<String> dataAdapters, dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * Stores the six list references as given, not copies, in the order title, image URL, area,
     * contact, availability, name.
     */
    public FoodCourtSimpleAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foodcourt_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        final String data = dataAdapters.get(position);
        final String data1 = dataAdapters1.get(position);
        final String data2 = dataAdapters2.get(position);
        final String data3 = dataAdapters3.get(position);
        final String data4 = dataAdapters4.get(position);
        final String data5 = dataAdapters5.get(position);
        // A null or blank URL is passed as null, e.g. "  " becomes null, so Picasso never gets a
        // blank path; a failed load shows the na drawable.
        Picasso.with(context)
                .load(data1 == null || data1.trim().isEmpty() ? null : data1)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // The title must be non-null because replace is called on it; each "%" becomes a comma,
        // e.g. "A%B" gives "A,B".
        Viewholder.ImageTitleTextView.setText(data.replace("%", ","));
        Viewholder.foodcourtavail.setText(data4);
        Viewholder.foodcourtname.setText(data5);
        Viewholder.contact.setText(data3);
        Viewholder.area.setText(data2);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        public TextView ImageTitleTextView, floor, price, furniture, description, address;
        public ImageView VollyImageView;
        public TextView foodcourtavail, foodcourtname, contact, area;

        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Hidden once here; onBindViewHolder never shows them again, so recycled rows stay
            // without like button and ratings.
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.foodcourttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewfoodcourt);
            foodcourtavail = (TextView) itemView.findViewById(R.id.foodcourtavail);
            foodcourtname = (TextView) itemView.findViewById(R.id.foodcourtname);
            contact = (TextView) itemView.findViewById(R.id.foodcourtcontactno);
            area = (TextView) itemView.findViewById(R.id.foodcourtarea);
            // Puts the availability text in the selected state, which a TextView needs for marquee
            // scrolling.
            foodcourtavail.setSelected(true);
        }
    }
}
