package com.obdetec.terminator.gsmart.insurance;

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
 * Binds six parallel string lists to rows. Every list is read at the same position, so each must
 * be at least as long as dataAdapters, whose size sets the row count.
 */
public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {
    Context context;
    ArrayList<String> dataAdapters; // image title
    ArrayList<String> dataAdapters1; // image path
    ArrayList<String> dataAdapters2; // area
    ArrayList<String> dataAdapters3; // contact no
    ArrayList<String> dataAdapters4; //category
    ArrayList<String> dataAdapters5; //insurer name
    ImageLoader imageLoader;
    /**
     * Keeps the list references as given, so later changes to them show on the next bind. The
     * lists must stay in step with each other.
     */
    public InsuranceAdapter(ArrayList<String> dataAdapter,ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context) {
        this.dataAdapters = dataAdapter;
        this.dataAdapters1 = dataAdapter1;
        this.dataAdapters2 = dataAdapter2;
        this.dataAdapters3 = dataAdapter3;
        this.dataAdapters4 = dataAdapter4;
        this.dataAdapters5 = dataAdapter5;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InsuranceAdapter.ViewHolder Viewholder, final int position) {

        String GetDataAdapter14 = this.dataAdapters.get(position);
        String GetDataAdapter25 = this.dataAdapters1.get(position);
        String GetDataAdapter5 = this.dataAdapters2.get(position);
        String GetDataAdapter6 = this.dataAdapters3.get(position);
        String GetDataAdapter7 = this.dataAdapters4.get(position);
        String GetDataAdapter8 = this.dataAdapters5.get(position);

        // Shows the launcher icon while loading and R.drawable.na if loading fails.
        // skipMemoryCache stops Picasso from reading or storing this image in its memory cache.
        Picasso.with(context).load(GetDataAdapter25).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        // A "%" in the title is shown as a comma, for example "Life%Health" becomes "Life,Health".
        Viewholder.ImageTitleTextView.setText(GetDataAdapter14.replace("%",","));
        Viewholder.insurancecate.setText(GetDataAdapter7);
        Viewholder.insurancename.setText(GetDataAdapter8);
        Viewholder.contact.setText(GetDataAdapter6);
        Viewholder.area.setText(GetDataAdapter5);

    }

    @Override
    public int getItemCount() {
        // The title list alone sets the count. A shorter parallel list fails at get(position)
        // during bind.
        return this.dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView insurancecate;
        public TextView address;
        public TextView ImageTitleTextView;
        public TextView contact;
        public TextView floor;
        public TextView price;
        public TextView furniture;
        public TextView description;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView insurancename;
        public TextView area;
        /**
         * This row layout is shared with listings that have likes and ratings, so both are hidden
         * here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.insurancetitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewinsurance);
            insurancecate= (TextView)itemView.findViewById(R.id.insurancecate);
            insurancename=(TextView)itemView.findViewById(R.id.insurancename);
            contact= (TextView)itemView.findViewById(R.id.insurancecontactno);
            area=(TextView)itemView.findViewById(R.id.insurancearea);
            // A TextView only runs a marquee while it is selected, so this lets a marquee
            // ellipsize in the layout scroll.
            insurancecate.setSelected(true);
        }
    }
}
