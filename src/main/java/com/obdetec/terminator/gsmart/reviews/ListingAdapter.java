/*
 * RecyclerView adapter that turns each Listing into one row: onCreateViewHolder inflates the row
 * layout, the ViewHolder looks up its views once, and onBindViewHolder fills them from the Listing
 * at that position. Binding passes through two adapter fields, avg and rate, which ratings()
 * reads, so both must be set for the current row before ratings() runs. Images load through
 * Picasso and are cut into a circle by CircleTransform.
 */
package com.obdetec.terminator.gsmart.reviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {
    List<Listing> dataAdapters;
    Context context;
    /**
     * Rating bar of the row currently being bound; the ViewHolder constructor and each bind
     * overwrite it, and ratings() draws on it.
     */
    private RatingBar rate;
    String avg;
    private static FragmentManager fragmentManager;
    String tot;

    public ListingAdapter(List<Listing> getDataAdapter, Context context) {

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }


    @Override
    public ListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.astrolayout, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ListingAdapter.ViewHolder Vholder, final int position) {

        final Listing dataAdapterOBJ = dataAdapters.get(position);

        avg = dataAdapterOBJ.getAvailable();

        // A null or blank URL is passed as null, so Picasso shows the round launcher icon as
        // placeholder and makes no request; a failed load shows the same icon.
        Picasso.with(context).load(dataAdapterOBJ.getImageUrl() == null || dataAdapterOBJ.getImageUrl().trim().isEmpty() ? null : dataAdapterOBJ.getImageUrl()).skipMemoryCache().
                placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .transform(new CircleTransform())
                .into(Vholder.VollyImageView);

        // Undoes the ',' to '%' swap the fragment made when storing the title.
        Vholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));
        Vholder.astroavail.setText(dataAdapterOBJ.getDescription());
        Vholder.astroname.setText("By, " + dataAdapterOBJ.getUploader());
        Vholder.date.setText(dataAdapterOBJ.getTimem1());
        // Rate the bar of the row being bound, not the last one created
        rate = Vholder.itemView.findViewById(R.id.rating_barmain);
        ratings();

    }

    /**
     * Sets the bound row's bar from avg: null, any text containing "null", or exactly "0" give 0
     * stars; anything else is parsed, so "3.75" shows 3.75 stars, and text that is not a number
     * makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));
            } else {

                // setRating rounds to the step size, so a fine step keeps a value such as 3.75
                // instead of snapping it to a coarser step.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                rate.bringToFront();
            }
        } else {
            rate.setRating(Float.valueOf("0"));
        }


    }


    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, description, address, floor, furniture, contact, price, astroavail, astroname, date;
        public ImageView VollyImageView;


        public ViewHolder(View itemView) {

            super(itemView);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.astroname);
            VollyImageView = (ImageView) itemView.findViewById(R.id.Logo);
            astroavail = (TextView) itemView.findViewById(R.id.astroavail);
            astroname = (TextView) itemView.findViewById(R.id.astrospecial);
            // Assigns the adapter's shared rate field, since this is an inner class;
            // onBindViewHolder sets it again for the row it binds.
            rate = itemView.findViewById(R.id.rating_barmain);
            date = (TextView) itemView.findViewById(R.id.date);

        }

    }

    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Crops the centered square: for a 200x100 source, size is 100, x is 50 and y is 0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // Draws a circle of radius size/2 centered in the square and filled from the shader,
            // so pixels outside the circle are left unpainted.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso adds this key to its cache key, so every CircleTransform instance counts as
            // the same transform.
            return "circle";
        }
    }
}
