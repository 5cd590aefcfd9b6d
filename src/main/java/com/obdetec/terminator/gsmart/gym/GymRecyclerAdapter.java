/*
 * Shows gym cards from six parallel string lists, where index i of each list gives part of card i:
 * list 0 gives the title, 1 the image URL, 2 the area, 3 the contact, 4 the speciality and 5 the
 * name. The row count comes from the first list alone, so every other list must be at least as
 * long, or get(position) throws IndexOutOfBoundsException. The cards have no heart and no ratings.
 */
package com.obdetec.terminator.gsmart.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.obdetec.terminator.gsmart.R;
import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GymRecyclerAdapter extends RecyclerView.Adapter<GymRecyclerAdapter.ViewHolder> {

    ImageLoader imageLoader;
    Context context;
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    /**
     * Stores the six lists as given, without copying, so later changes to them show on the next
     * bind.
     */
    public GymRecyclerAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.dataAdapters1 = getDataAdapter1;
        this.dataAdapters2 = getDataAdapter2;
        this.dataAdapters3 = getDataAdapter3;
        this.dataAdapters4 = getDataAdapter4;
        this.dataAdapters5 = getDataAdapter5;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.gym_recycle,parent,false);

        ViewHolder viewHolder = new ViewHolder(inflater);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        String s=dataAdapters.get(position);

        String s1 = dataAdapters1.get(position);

        String s2 = dataAdapters2.get(position);

        String s3 = dataAdapters3.get(position);

        String s4 = dataAdapters4.get(position);

        String s5 = dataAdapters5.get(position);

        // A null or whitespace-only URL is passed as null. Picasso then sends no request and shows
        // the placeholder, so the launcher icon appears instead of a load error.
        Picasso.with(context).load(s1 == null || s1.trim().isEmpty() ? null : s1)
                .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);

        // "%" in the title is shown as a comma, as in the other gym adapter.
        Viewholder.ImageTitleTextView.setText(s.replace("%",","));

        Viewholder.gymspec.setText(s4);

        Viewholder.gymname.setText(s5);

        Viewholder.contact.setText(s3);

        Viewholder.area.setText(s2);

    }

    /**
     * The heart and rating row are hidden once, when the card is built, and no bind shows them
     * again, so recycled cards keep them hidden.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView,gymname,gymspec,contact,area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;
        public TextView floor,furniture,address, price, description,spec;
        public TextView lightbill,gasbill,waterbill;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView)itemView.findViewById(R.id.gymtitle) ;

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgym);

            gymspec = (TextView)itemView.findViewById(R.id.gymservices);

            gymname = (TextView)itemView.findViewById(R.id.gymname);

            contact = (TextView)itemView.findViewById(R.id.gymcontactno);

            area = (TextView)itemView.findViewById(R.id.gymarea);

            // Selected state lets a marquee-ellipsized speciality line scroll.
            gymspec.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {

        // Only the title list decides how many rows exist.
        return dataAdapters.size();
    }

}
