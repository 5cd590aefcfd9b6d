/*
 * Insurance detail screen, inheriting BaseDetailFragment as is, with no overrides.
 */
package com.obdetec.terminator.gsmart.insurance;

public class SingleInsuranceFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
