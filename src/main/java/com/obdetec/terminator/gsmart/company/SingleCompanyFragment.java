/*
 * Company detail screen; all behaviour comes from BaseDetailFragment, with no overrides.
 */
package com.obdetec.terminator.gsmart.company;

public class SingleCompanyFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
