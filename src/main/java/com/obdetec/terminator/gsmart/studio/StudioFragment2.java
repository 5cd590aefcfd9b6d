package com.obdetec.terminator.gsmart.studio;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class StudioFragment2 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
