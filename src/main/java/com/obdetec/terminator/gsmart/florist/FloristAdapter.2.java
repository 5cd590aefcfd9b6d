package com.obdetec.terminator.gsmart.florist;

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
 * Shows florist rows from six parallel lists that share one index. The like button and ratings
 * views are hidden in every row.
 */
public class FloristAdapter extends RecyclerView.Adapter<FloristAdapter.ViewHolder> {
    Context context;

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;

    ImageLoader imageLoader;


    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;

        public TextView floristcate;
        public TextView floristname;
        public TextView contact;
        public TextView area;

        public TextView address;
        public TextView price;
        public TextView floor;
        public TextView furniture;
        public TextView description;

        public ViewHolder(View v) {
            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) v.findViewById(R.id.floristtitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewflorist);

            floristcate = (TextView) v.findViewById(R.id.floristcate);
            floristname = (TextView) v.findViewById(R.id.floristname);
            contact = (TextView) v.findViewById(R.id.floristcontactno);
            area = (TextView) v.findViewById(R.id.floristarea);

            // Selection is what lets a TextView set to marquee ellipsizing scroll its text.
            floristcate.setSelected(true);

        }
    }

    /**
     * The argument order fixes each list's role: titles, image URLs, areas, contact numbers,
     * categories, names. Every list must hold at least as many entries as the first, because the
     * first sets the item count.
     */
    public FloristAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
        this.dataAdapters = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context;
    }

    @Override
    public FloristAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.florist_recycle, parent, false);
        FloristAdapter.ViewHolder vh = new FloristAdapter.ViewHolder(v);


        return vh;
    }

    @Override
    public void onBindViewHolder(FloristAdapter.ViewHolder viewHolder, final int i) {

        // If any list is shorter than the first, this throws IndexOutOfBoundsException for the
        // later positions.
        String ImageTitle = dataAdapters.get(i);
        String ImageUrl = dataAdapters1.get(i);
        String area = dataAdapters2.get(i);
        String contact = dataAdapters3.get(i);
        String cate = dataAdapters4.get(i);
        String name = dataAdapters5.get(i);

        // The memory cache is skipped, so each rebind loads the image again. The launcher icon
        // shows while loading, and the na drawable shows on failure.
        Picasso.with(context).load(ImageUrl)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(viewHolder.VollyImageView);

        // A percent sign in a title is shown as a comma, so "Roses%Lilies" becomes "Roses,Lilies".
        viewHolder.ImageTitleTextView.setText(ImageTitle.replace("%", ","));

        viewHolder.floristcate.setText(cate);
        viewHolder.floristname.setText(name);
        viewHolder.contact.setText(contact);
        viewHolder.area.setText(area);


    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }
}
