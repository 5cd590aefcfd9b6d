package com.obdetec.terminator.gsmart.listing3;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class SingleIspFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
