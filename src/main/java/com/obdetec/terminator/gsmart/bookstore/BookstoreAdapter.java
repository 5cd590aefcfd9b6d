/*
 * Binds bookstore rows into a RecyclerView from six parallel string lists that share one index per
 * row. onCreateViewHolder inflates the row layout, and ViewHolder looks up its views once and
 * hides the like button and ratings block. onBindViewHolder then reads index position from every
 * list and fills those views. The item count comes from the first list alone, so the other five
 * must be at least that long or binding throws IndexOutOfBoundsException.
 */
package com.obdetec.terminator.gsmart.bookstore;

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

public class BookstoreAdapter extends RecyclerView.Adapter<BookstoreAdapter.ViewHolder> {

    //Defining the Variables
    ArrayList<String> dataAdapters ,dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;
    Context context;
    ImageLoader imageLoader;

    //Constructor of the class
    public BookstoreAdapter(ArrayList<String> getDataAdapter, ArrayList<String> getDataAdapter1, ArrayList<String> getDataAdapter2, ArrayList<String> getDataAdapter3, ArrayList<String> getDataAdapter4, ArrayList<String> getDataAdapter5, Context context) {

        super();
        //Assign getDataAdapter value to dataAdapters.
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

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookstore_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // One position indexes all six lists, so a list shorter than dataAdapters fails here for
        // the trailing rows.
        String clt = dataAdapters.get(position);
        String imageurl = dataAdapters1.get(position);
        String learea = dataAdapters2.get(position);
        String lecontact = dataAdapters3.get(position);
        String lecate = dataAdapters4.get(position);
        String leuploader = dataAdapters5.get(position);
        //Loading image using picasso library
        Picasso.with(context).load(imageurl == null || imageurl.trim().isEmpty() ? null : imageurl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(viewHolder.VollyImageView);
        // A '%' in the title is shown as a comma, so "Books%Stationery" displays as
        // "Books,Stationery".
        viewHolder.ImageTitleTextView.setText(clt.replace("%", ","));
        viewHolder.bookstorecate.setText(lecate);
        viewHolder.bookstorename.setText(leuploader);
        viewHolder.contact.setText(lecontact);
        viewHolder.area.setText(learea);
    }

    @Override
    public int getItemCount() {

        // Only the first list sets the row count; the other five are never measured.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView price,address,furniture,floor,description,ImageTitleTextView,bookstorecate,bookstorename,contact,area;
        public ImageView VollyImageView;
        private LinearLayout linearLayout;
        private LikeButton likeButton;

        public ViewHolder(View v) {
            super(v);
            likeButton = v.findViewById(R.id.like);
            // This list uses neither the like button nor the ratings block, so both are hidden
            // once per holder; nothing later shows them again, so recycled rows keep them hidden.
            likeButton.setVisibility(View.GONE);
            linearLayout = v.findViewById(R.id.ratings);
            linearLayout.setVisibility(View.GONE);
            ImageTitleTextView = v.findViewById(R.id.bookstoretitle);
            VollyImageView = v.findViewById(R.id.VollyNetworkImageViewbookstore);
            bookstorecate = v.findViewById(R.id.bookstorecate);
            bookstorename = v.findViewById(R.id.bookstorename);
            contact = v.findViewById(R.id.bookstorecontactno);
            area = v.findViewById(R.id.bookstorearea);
            // A TextView must be selected for a marquee to scroll, when its layout asks for one.
            bookstorecate.setSelected(true);
        }
    }
}
