/*
 * Shows rows in the pan_recycle layout from six parallel string lists that share an index per row:
 * title, image, area, contact, availability and uploader name. Each holder hides the like button
 * and the ratings block when it is created, and binding never shows them again. The row count
 * comes from the title list alone.
 */
package com.obdetec.terminator.gsmart.advertpost;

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

public class PlainListAdapter extends RecyclerView.Adapter<PlainListAdapter.ViewHolder> {

    /**
     * Lists matched by index: titles, then image addresses, areas, contact numbers, availability
     * texts and uploader names.
     */
    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader;
    Context context;

    /**
     * All six lists are kept by reference, not copied.
     */
    public PlainListAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pan_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every list is read at the same position, so each must be at least as long as the title
        // list or get throws IndexOutOfBoundsException.
        String title = dataAdapters.get(position);
        String image = dataAdapters1.get(position);
        String area = dataAdapters2.get(position);
        String contact = dataAdapters3.get(position);
        String availab = dataAdapters4.get(position);
        String uname = dataAdapters5.get(position);


        // A blank image address goes to Picasso as null, which shows the placeholder; Picasso
        // would throw on an empty path, and nothing here catches it.
        Picasso.with(context)
                .load(image == null || image.trim().isEmpty() ? null : image)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(holder.VollyImageView);

        // A "%" becomes a comma, e.g. "2%3 BHK" shows "2,3 BHK"; the title must not be null,
        // because replace is called on it directly.
        holder.ImageTitleTextView.setText(title.replace("%", ","));
        holder.panavail.setText(availab);
        holder.panname.setText(uname);
        holder.contact.setText(contact);
        holder.area.setText(area);
    }


    @Override
    public int getItemCount() {
        // Only the title list sets the count; the other five lists are not checked.
        return dataAdapters.size();
    }

    /**
     * The like button and ratings block are hidden once here, so recycled rows keep them hidden.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView description, price, address, furniture, floor;
        public TextView area, contact, panname, panavail;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.pantitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewpan);
            panavail = itemView.findViewById(R.id.panavail);
            panname = itemView.findViewById(R.id.panname);
            contact = itemView.findViewById(R.id.pancontactno);
            area = itemView.findViewById(R.id.panarea);
            // A selected TextView is one that can run marquee scrolling, if its layout turns that
            // on.
            panavail.setSelected(true);
        }
    }

}
