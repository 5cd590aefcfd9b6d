/*
 * Shows rows of the sweetmart_recycle layout from six parallel string lists, reading the same
 * position in each. The title, image URL, area, contact number, availability and name come from
 * dataAdapters through dataAdapters5, in that order. The like button and ratings block stay
 * hidden, and binding only fills views without sending any network request.
 */
package com.obdetec.terminator.gsmart.sweetmart;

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

public class SweetmartListAdapter extends RecyclerView.Adapter<SweetmartListAdapter.ViewHolder> {
    /**
     * Only dataAdapters sets the count. Each other list must be at least as long, or get(position)
     * throws IndexOutOfBoundsException when that row binds.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3,dataAdapters4,dataAdapters5 ;
    Context context;
    ImageLoader imageLoader;

    /**
     * The lists are stored by reference, so the caller's later edits show once the adapter is
     * notified.
     */
    public SweetmartListAdapter(ArrayList<String> getDataAdapter,ArrayList<String> getDataAdapter1,ArrayList<String> getDataAdapter2,ArrayList<String> getDataAdapter3,ArrayList<String> getDataAdapter4,ArrayList<String> getDataAdapter5,Context context) {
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
    public SweetmartListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sweetmart_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SweetmartListAdapter.ViewHolder Viewholder, int position) {


        String getDataAdapter = dataAdapters.get(position);
        String getDataAdapter1 = dataAdapters1.get(position);
        String getDataAdapter2 = dataAdapters2.get(position);
        String getDataAdapter3 = dataAdapters3.get(position);
        String getDataAdapter4 = dataAdapters4.get(position);
        String getDataAdapter5 = dataAdapters5.get(position);

            // A null or blank URL reaches Picasso as null rather than as an empty path, which
            // Picasso rejects by throwing IllegalArgumentException. This call has no try around
            // it.
            Picasso.with(context).load(getDataAdapter1 == null || getDataAdapter1.trim().isEmpty() ? null : getDataAdapter1).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // The title is shown exactly as given, with no % replacement as in SweetmartAdapter.
            Viewholder.ImageTitleTextView.setText(getDataAdapter);
        Viewholder.sweetmartavail.setText(getDataAdapter4);
        Viewholder.sweetmartname.setText(getDataAdapter5);
        Viewholder.contact.setText(getDataAdapter3);
        Viewholder.area.setText(getDataAdapter2);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();

    }


    /**
     * Hides the like button and ratings block once, when the holder is created. onBindViewHolder
     * never shows them again, so recycled rows keep them hidden.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {


        public TextView price, furniture, floor, address, description;
        public TextView sweetmartavail;
        public TextView sweetmartname;
        public TextView contact;
        public TextView area;

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout=itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.sweetmarttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewsweetmart);
            sweetmartavail = (TextView) itemView.findViewById(R.id.sweetmartavail);
            sweetmartname = (TextView) itemView.findViewById(R.id.sweetmartname);
            contact = (TextView) itemView.findViewById(R.id.sweetmartcontactno);
            area = (TextView) itemView.findViewById(R.id.sweetmartarea);

            // A TextView must be selected for marquee ellipsizing to scroll, so the availability
            // text can move.
            sweetmartavail.setSelected(true);
        }
    }
}
