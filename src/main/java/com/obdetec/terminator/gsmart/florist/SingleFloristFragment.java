package com.obdetec.terminator.gsmart.florist;

/**
 * One florist, opened from florist/FloristFragment2 with the listing's arguments.
 */
public class SingleFloristFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
}
