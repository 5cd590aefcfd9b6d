package com.obdetec.terminator.gsmart.fragment;

/**
 * One furniture shop, opened from fragment/ImageListFragment with the listing's arguments.
 */
public class FurnitureDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
}
