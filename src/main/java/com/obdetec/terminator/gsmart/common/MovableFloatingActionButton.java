/*
 * Makes a floating action button draggable within its parent while still responding to taps. Each
 * constructor registers the button as its own touch listener. On press it records the finger's raw
 * position and the view's offset from it. Each move places the view under the finger, clamped
 * inside the parent's size minus the layout margins. On release, movement of less than ten pixels
 * on both axes is treated as a click, and anything larger ends the drag.
 */
package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * dX and dY hold the offset from the finger's raw coordinate to the view's position, so the
     * view keeps the point where it was grabbed.
     */
    private float dX;
    private float dY;

    private static final float CLICK_DRAG_TOLERANCE = 10; // Movement below this many pixels still counts as a click
    /**
     * These are kept until release to measure the total distance of the gesture.
     */
    private float downRawX;
    private float downRawY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The cast assumes the parent supplies MarginLayoutParams; any other params type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;

                break;

            case MotionEvent.ACTION_MOVE:


                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View)view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                // Example: view x=100 and finger down at rawX=130 give dX=-30. A finger at
                // rawX=200 gives newX=170. With a parent 500 wide, a view 56 wide and a right
                // margin of 16, newX is capped at 428.
                float newX = event.getRawX() + dX;
                newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

                float newY = event.getRawY() + dY;
                newY = Math.max(layoutParams.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

                // A duration of 0 moves the view at once, so it tracks the finger without lag.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                break;

            case MotionEvent.ACTION_UP:

                float upRawX = event.getRawX();
                float upRawY = event.getRawY();

                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                    // performClick() runs the button's click listener, and its result becomes the
                    // touch result.
                    return performClick();
                }
                else { // A drag
                    break;
                }

            default:
                // Other actions, such as ACTION_CANCEL, go to the FloatingActionButton's own touch
                // handling.
                return super.onTouchEvent(event);
        }

        // Returning true consumes the event, so the rest of the gesture keeps coming to this
        // listener.
        return true;
    }
}
