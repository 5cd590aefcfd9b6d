package com.obdetec.terminator.gsmart.caofficers;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class CaOfficerDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
