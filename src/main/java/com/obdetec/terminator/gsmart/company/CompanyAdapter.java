/*
 * Shows company rows in a RecyclerView from six parallel string lists, where one index across all
 * six lists describes one company. onCreateViewHolder inflates company_recycle, and the ViewHolder
 * looks up its views once, hiding the like button and the ratings strip. onBindViewHolder then
 * reads the same position from every list: list 1 supplies the image URL loaded by Picasso, and
 * the other lists fill the title, area, contact, products and name texts.
 */
package com.obdetec.terminator.gsmart.company;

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

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    /**
     * Titles list; its size alone sets getItemCount, so the other five lists must be at least as
     * long or binding throws IndexOutOfBoundsException.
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
     * Keeps the caller's list references, so changes the caller makes to them appear on the next
     * bind after a notify call.
     */
    public CompanyAdapter(ArrayList<String>getDataAdapter, ArrayList<String>getDataAdapter1,
                          ArrayList<String>getDataAdapter2, ArrayList<String>getDataAdapter3,
                          ArrayList<String>getDataAdapter4, ArrayList<String>getDataAdapter5,
                          Context context){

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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // All six lookups use the same position, so the lists must stay aligned index by index:
        // entry 3 of each list belongs to the same company.
        final String getDataAdapter =  dataAdapters.get(position);
        final String getDataAdapter1 =  dataAdapters1.get(position);
        final String getDataAdapter2 =  dataAdapters2.get(position);
        final String getDataAdapter3 =  dataAdapters3.get(position);
        final String getDataAdapter4 =  dataAdapters4.get(position);
        final String getDataAdapter5 =  dataAdapters5.get(position);

        // An empty or blank URL is loaded as null, so Picasso shows the placeholder instead of
        // throwing during binding.
        Picasso.with(context)
                .load(getDataAdapter1 == null || getDataAdapter1.trim().isEmpty() ? null : getDataAdapter1)
                .placeholder(R.mipmap.ic_launcher)
                .skipMemoryCache()
                .error(R.drawable.na)
                .into(Viewholder.VollyImageView);

        // Setting up Image Title.
        Viewholder.ImageTitleTextView.setText(getDataAdapter.replace("%", ","));
        // List 4 holds products, list 5 the company name, list 3 the contact number and list 2 the
        // area; the constructor's parameter order does not follow the order of the fields on
        // screen.
        Viewholder.companyproducts.setText(getDataAdapter4);
        Viewholder.companyname.setText(getDataAdapter5);
        Viewholder.contact.setText(getDataAdapter3);
        Viewholder.area.setText(getDataAdapter2);

    }

    @Override
    public int getItemCount() {

        // Only the titles list is counted; an empty titles list shows no rows even if the other
        // lists hold data.
        return dataAdapters.size();
    }

    /**
     * Only the title, image, products, name, contact and area views are looked up; the other
     * declared TextViews stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView, companyname, contact, area, companyproducts, products,
                price, description, gasbill, waterbill, lightbill, address, furniture, floor;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            // This layout has a like button and a ratings strip, but this adapter never binds
            // them, so both are hidden when the holder is built.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.companytitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcompany) ;
            companyproducts = (TextView) itemView.findViewById(R.id.companyproducts);
            companyname = (TextView) itemView.findViewById(R.id.companyname);
            contact = (TextView) itemView.findViewById(R.id.companycontactno);
            area = (TextView) itemView.findViewById(R.id.companyarea);
            // A TextView with marquee ellipsizing only scrolls while selected, so selecting it
            // lets a long product list scroll if the layout asks for marquee.
            companyproducts.setSelected(true);
        }
    }
}
