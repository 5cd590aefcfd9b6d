package com.obdetec.terminator.gsmart.tiffin;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class TiffinFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
