/*
 * Gift shop detail screen; BaseDetailFragment supplies everything, with no overrides here.
 */
package com.obdetec.terminator.gsmart.giftshop;

public class GiftshopDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
