package com.obdetec.terminator.gsmart.clinics;

/** One listing of this category, shown by the shared detail screen from the arguments its list passes. */
public class SingleClinicFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
