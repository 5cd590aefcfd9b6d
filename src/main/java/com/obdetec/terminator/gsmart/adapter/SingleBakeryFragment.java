package com.obdetec.terminator.gsmart.adapter;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class SingleBakeryFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
