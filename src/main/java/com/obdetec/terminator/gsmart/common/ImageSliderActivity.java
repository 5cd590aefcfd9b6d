/*
 * Builds a full-screen image pager in code, with no layout file for the screen itself. A vertical
 * LinearLayout holds a counter TextView on top and a ViewPager under it. Each page is an ImageView
 * that Picasso fills from one URL of the "images" list. A page-change listener rewrites the
 * counter whenever another page is selected.
 */
package com.obdetec.terminator.gsmart.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdetec.terminator.gsmart.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A listing's extra images (extra "images": their URLs), one page each, with "n / total" above.
 */
public class ImageSliderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this extra, because its size is read right away with no null
        // check.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView count = (TextView) getLayoutInflater().inflate(R.layout.textview, root, false);
        // The pager opens on position 0, so the counter starts at 1.
        count.setText("1 / " + images.size());
        root.addView(count);
        ViewPager pager = new ViewPager(this);
        // A ViewPager needs an id to save and restore its state, and generateViewId gives one that
        // no other view here uses.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only when they are the same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImageSliderActivity.this);
                // A null or blank entry is passed to Picasso as null instead of being requested as
                // a URL, and the na drawable is shown if loading fails.
                Picasso.with(ImageSliderActivity.this).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).error(R.drawable.na).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the ImageView added in instantiateItem, so removing it drops exactly
                // that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third page reads "3 / n".
                count.setText((position + 1) + " / " + images.size());
            }
        });
        // A height of 0 with weight 1 lets the pager fill all the space left under the counter.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
