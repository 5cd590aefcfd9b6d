/*
 * Binds six parallel string lists into finance-agent cards, with each position reading the same
 * index from every list. The row count comes from the first list only, so each of the other lists
 * must be at least as long or get throws. Every holder hides its like button and ratings row, so
 * these cards show no rating or like control.
 */
package com.obdetec.terminator.gsmart.finance;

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

public class FinanceAgentStringAdapter extends RecyclerView.Adapter<FinanceAgentStringAdapter.ViewHolder> {

    /**
     * By index, the lists hold the title, image URL, area, contact number, category and uploader
     * name for each card.
     */
    ArrayList<String> dataAdapters,dataAdapters1,dataAdapters2,dataAdapters3,dataAdapters4,dataAdapters5;

    ImageLoader imageLoader;
    Context context;

    public FinanceAgentStringAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2,
                               ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context){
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
    public FinanceAgentStringAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.financeagent_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

       String dataAdapters = this.dataAdapters.get(position);

        String dataAdapters1 = this.dataAdapters1.get(position);

        String dataAdapters2 = this.dataAdapters2.get(position);

        String dataAdapters3 = this.dataAdapters3.get(position);

        String dataAdapters4 = this.dataAdapters4.get(position);

        String dataAdapters5 = this.dataAdapters5.get(position);

        // Picasso rejects an empty or blank path with an exception, while null just shows the
        // placeholder, so a missing or blank URL is passed as null.
        Picasso
                .with(context)
                .load(dataAdapters1 == null || dataAdapters1.trim().isEmpty() ? null : dataAdapters1).placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        // The title must be non-null, and each "%" in it is shown as ",".
        Viewholder.ImageTitleTextView.setText(dataAdapters.replace("%",","));
        Viewholder.financeagentcate.setText(dataAdapters4);
        Viewholder.financeagentname.setText(dataAdapters5);
        Viewholder.contact.setText(dataAdapters3);
        Viewholder.area.setText(dataAdapters2);
    }

    @Override
    public int getItemCount() {

        // Only the first list's size sets the row count.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView financeagentcate;
        public TextView financeagentname, contact, area;
        private LikeButton likeButton;
        public TextView address;
        public TextView price;
        public TextView floor;
        public TextView furniture;
        public TextView description;
          private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton =(LikeButton) itemView.findViewById(R.id.like);

            // Hidden once when the holder is created. onBindViewHolder never changes its
            // visibility, so recycled rows stay hidden too.
            likeButton.setVisibility(View.GONE);



            linearLayout =(LinearLayout) itemView.findViewById(R.id.ratings);

            // Same for the ratings row, so no rating appears in these cards.
            linearLayout.setVisibility(View.GONE);


            ImageTitleTextView = (TextView) itemView.findViewById(R.id.financeagenttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewfinanceagent);
            financeagentcate = (TextView) itemView.findViewById(R.id.financeagentcate);
            financeagentname = (TextView) itemView.findViewById(R.id.financeagentname);
            contact = (TextView) itemView.findViewById(R.id.financeagentcontactno);
            area = (TextView) itemView.findViewById(R.id.financeagentarea);
            financeagentcate.setSelected(true);

        }


    }

}
