package com.obdetec.terminator.gsmart.carlist4;

public class ProductDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
