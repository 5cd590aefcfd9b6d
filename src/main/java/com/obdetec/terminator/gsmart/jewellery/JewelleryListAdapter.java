/*
 * Fills RecyclerView rows from jeweller_recycle with one jeweller per row, taken from six parallel
 * string lists held by reference. ViewHolder looks up the views once and hides the like button and
 * ratings row. onBindViewHolder reads the same position from every list, loads the image with
 * Picasso and sets the text views. The row count comes from the first list only, so the other five
 * must be at least as long or binding throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.jewellery;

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

public  class JewelleryListAdapter extends RecyclerView.Adapter<JewelleryListAdapter.ViewHolder> {

    ArrayList<String> dataAdapters;
    ArrayList<String> dataAdapters1;
    ArrayList<String> dataAdapters2;
    ArrayList<String> dataAdapters3;
    ArrayList<String> dataAdapters4;
    ArrayList<String> dataAdapters5;
    ImageLoader imageLoader ;

    Context context ;

    /**
     * The argument order fixes the row mapping: title, image URL, area, contact, products and
     * name.
     */
    public JewelleryListAdapter(ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, ArrayList<String> dataAdapters6, Context context) {

        super() ;

        this.dataAdapters = dataAdapter1;

        this.dataAdapters1 = dataAdapter2;

        this.dataAdapters2 = dataAdapter3;

        this.dataAdapters3 = dataAdapter4 ;
        this.dataAdapters4 = dataAdapter5 ;
        this.dataAdapters5 = dataAdapters6 ;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jeweller_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;


        public TextView address, description, furniture,area;

        public TextView jewellername,contact;


        public TextView gasbill,lightbill, price, waterbill,products,floor;


        private LikeButton likeButton ;

        private LinearLayout linearLayout ;



        /**
         * A plain ImageView, loaded by Picasso in onBindViewHolder rather than by Volley's
         * NetworkImageView.
         */
        public ImageView VollyImageView ;

        public TextView jewellerproducts ;

        public ViewHolder(View v) {

            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);

            ImageTitleTextView = (TextView) v.findViewById(R.id.jewellertitle);

            VollyImageView = (ImageView)v.findViewById(R.id.VollyNetworkImageViewjeweller) ;

            jewellerproducts = (TextView)v.findViewById(R.id.jewellergow);

            jewellername=(TextView)v.findViewById(R.id.jewellername);

            contact = (TextView)v.findViewById(R.id.jewellercontactno);

            area = (TextView)v.findViewById(R.id.jewellerarea);

            // The selected state is set once here, so it holds across rebinds of this holder.
            jewellerproducts.setSelected(true);




        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        String jewelg = dataAdapters.get(position);

        String imgs = dataAdapters1.get(position);

        String area = dataAdapters2.get(position);

        String cont = dataAdapters3.get(position);
        String produ = dataAdapters4.get(position);
        String jeweln = dataAdapters5.get(position);


            // A null or blank URL is passed to Picasso as null, which shows the placeholder
            // without making a request; an empty string would make Picasso throw
            // IllegalArgumentException. skipMemoryCache makes each bind bypass Picasso's memory
            // cache.
            Picasso.with(context)
                    .load(imgs == null || imgs.trim().isEmpty() ? null : imgs)  // thumbnail url goes here
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);


        // Each "%" in the title becomes a comma, so "Gold%Silver" shows as "Gold,Silver".
        Viewholder.ImageTitleTextView.setText(jewelg.replace("%", ","));
        Viewholder.jewellerproducts.setText(produ);
        Viewholder.jewellername.setText(jeweln);
        Viewholder.contact.setText(cont);
        Viewholder.area.setText(area);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
}
