/*
 * Electronics listing detail screen; nothing here overrides BaseDetailFragment's behaviour.
 */
package com.obdetec.terminator.gsmart.listing;

public class ElectronicDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
