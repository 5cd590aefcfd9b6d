package com.obdetec.terminator.gsmart.garments;

public class GarmentDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
