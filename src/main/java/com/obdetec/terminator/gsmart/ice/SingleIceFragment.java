package com.obdetec.terminator.gsmart.ice;

/**
 * One ice-cream parlour, opened from ice/ImageListFragment with the listing's arguments.
 */
public class SingleIceFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
}
