/*
 * Links a Toolbar in a CoordinatorLayout to any AppBarLayout sibling; every change of that
 * AppBarLayout is answered with true, while the toolbar itself is left untouched.
 */
package com.obdetec.terminator.gsmart.CF;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

class ScrollingToolbarBehavior extends CoordinatorLayout.Behavior<Toolbar>
{
    /**
     * CoordinatorLayout looks for this two-argument constructor when a behavior is named in a
     * layout attribute.
     */
    public ScrollingToolbarBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency)
    {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final Toolbar child, final View dependency)
    {
        return true;
    }
}
