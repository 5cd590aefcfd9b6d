/*
 * Catering detail screen that adds nothing to BaseDetailFragment's inherited behaviour.
 */
package com.obdetec.terminator.gsmart.fragments;

public class SingleCateringFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
