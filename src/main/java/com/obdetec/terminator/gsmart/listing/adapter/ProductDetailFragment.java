package com.obdetec.terminator.gsmart.listing.adapter;

public class ProductDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
