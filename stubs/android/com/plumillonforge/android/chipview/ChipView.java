/*
 * onMeasure and onLayout share one wrap rule: a chip starts a new row when it would pass the width
 * and the row already holds a chip. For example, at width 100, chips 60 and 50 wide take two rows,
 * and a chip wider than 100 sits alone on its row.
 */
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Small stand-in for the ChipView library (no registry serves it): lays out one TextView per chip
 * (inflated from the chip layout, on the chip background) in rows that wrap.
 */
public class ChipView extends ViewGroup {
    private int layoutRes;
    private int backgroundRes;

    public ChipView(Context context) {
        super(context);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipLayoutRes(int res) {
        layoutRes = res;
    }

    public void setChipBackgroundRes(int res) {
        backgroundRes = res;
    }

    public void setChipList(List<Chip> chips) {
        removeAllViews();
        for (Chip chip : chips) {
            TextView tv = layoutRes != 0
                    ? (TextView) LayoutInflater.from(getContext()).inflate(layoutRes, this, false)
                    : new TextView(getContext());
            if (backgroundRes != 0) tv.setBackgroundResource(backgroundRes);
            tv.setText(chip.getText());
            addView(tv, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowH = 0, w = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(max == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST),
                    MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + c.getMeasuredWidth() > max) {
                y += rowH;
                x = rowH = 0;
            }
            x += c.getMeasuredWidth();
            w = Math.max(w, x);
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(y + rowH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l, x = 0, y = 0, rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x > 0 && x + c.getMeasuredWidth() > max) {
                y += rowH;
                x = rowH = 0;
            }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }
}
