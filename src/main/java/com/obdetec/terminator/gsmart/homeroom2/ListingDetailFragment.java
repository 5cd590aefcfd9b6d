/*
 * Listing detail screen for this package; BaseDetailFragment is used unchanged.
 */
package com.obdetec.terminator.gsmart.homeroom2;

public class ListingDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
