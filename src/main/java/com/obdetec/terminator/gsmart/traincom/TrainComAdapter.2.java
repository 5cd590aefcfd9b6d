package com.obdetec.terminator.gsmart.traincom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter over six parallel lists: row i reads index i from each list, so every list must be at
 * least as long as dataAdapters.
 */
public class TrainComAdapter extends RecyclerView.Adapter<TrainComAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;

    Context context;

    /**
     * The lists are stored by reference, not copied. Callers that change them must notify the
     * adapter before the RecyclerView sees the change.
     */
    public TrainComAdapter(ArrayList<String> getDataAdapter,ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5, Context context){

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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.traincom_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final String name = dataAdapters.get(position);
        final String img = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String category = dataAdapters4.get(position);

        String PName = dataAdapters5.get(position);

        // skipMemoryCache makes every rebind fetch the image again. The launcher icon shows while
        // loading and R.drawable.na on failure.
        Picasso.with(context)
                .load(img)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Every '%' in the title is shown as a comma, e.g. "Tea%Coffee" becomes "Tea,Coffee".
        Viewholder.ImageTitleTextView.setText(name.replace("%",","));

        Viewholder.traincomcategory.setText(category);
        Viewholder.traincomname.setText(PName);
        Viewholder.contact.setText(contact);
        Viewholder.area.setText(area);

    }

    @Override
    public int getItemCount() {

        // The row count comes from dataAdapters alone. A shorter companion list throws
        // IndexOutOfBoundsException in onBindViewHolder.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;

        public NetworkImageView VollyImageView;

        public TextView traincomcategory;
        public TextView traincomname;
        public TextView contact;
        public TextView area;
        public TextView description;
        public TextView traincom;
        public TextView price;
        public TextView address;
        public TextView floor;

        private LikeButton likeButton;

        private LinearLayout linearLayout;

        public ViewHolder(View v) {

            super(v);
            // The shared row layout has like and rating controls; these rows always hide them.
            likeButton = (LikeButton) v.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) v.findViewById(R.id.traincomtitle);
            VollyImageView = (NetworkImageView) v.findViewById(R.id.VollyNetworkImageViewtraincom);

            traincomcategory = (TextView) v.findViewById(R.id.traincomcategory);
            traincomname = (TextView) v.findViewById(R.id.traincomname);
            contact = (TextView) v.findViewById(R.id.traincomcontactno);
            area = (TextView) v.findViewById(R.id.traincomarea);
            // A marquee TextView scrolls only while selected, so this keeps a long category moving
            // if the layout asks for marquee.
            traincomcategory.setSelected(true);

        }
    }
}
