package com.obdetec.terminator.gsmart.matrimonial;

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

import java.util.ArrayList;

/**
 * Binds rows from five parallel string lists: index i of every list describes the same row.
 */
public class MatrimonialAdapter extends RecyclerView.Adapter<MatrimonialAdapter.ViewHolder>
{
    Context context;
    ImageLoader imageLoader;
    ArrayList<String> dataAdapters;

    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;


    /**
     * The lists are kept by reference, so later changes to them show after a notify call. Every
     * list must hold at least as many entries as dataAdapters, because its size sets the row
     * count.
     */
    public MatrimonialAdapter(ArrayList<String> dataAdapters,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5, Context context) {

        this.dataAdapters = dataAdapters;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;


        this.context = context;
    }

    @Override
    public MatrimonialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrimonial_recycle, parent, false);

        MatrimonialAdapter.ViewHolder viewHolder = new MatrimonialAdapter.ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(MatrimonialAdapter.ViewHolder holder, int position) {
        // Assign the values of each list at this position to the TextViews.
        String title = dataAdapters.get(position);
        // Each list is read at the same position, so a list shorter than dataAdapters throws
        // IndexOutOfBoundsException for rows past its end.
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String avail = dataAdapters4.get(position);
        String name = dataAdapters5.get(position);


        holder.ImageTitleTextView.setText(title);
        holder.matrimonialavail.setText(avail);
        holder.matrimonialname.setText(name);
        holder.contact.setText(contact);
        holder.area.setText(area);



    }

    @Override
    public int getItemCount() {
        // Only the first list sets the row count.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView area;
        public TextView price;
        public TextView description;
        public TextView address;
        public TextView floor;
        public TextView furniture;
        public TextView matrimonialavail;
        public TextView matrimonialname;
        public TextView contact;

        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row layout's like button and ratings strip are hidden, since this adapter binds
            // neither.
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.matrimonialtitle);

            matrimonialavail = (TextView) itemView.findViewById(R.id.matrimonialavail);
            matrimonialname = (TextView) itemView.findViewById(R.id.matrimonialname);

            contact = (TextView) itemView.findViewById(R.id.matrimonialcontactno);
            area = (TextView) itemView.findViewById(R.id.matrimonialarea);
            // Selected state lets a marquee ellipsize scroll without focus, when the layout sets
            // one.
            matrimonialavail.setSelected(true);


        }
    }
}
