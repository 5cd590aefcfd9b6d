/*
 * Electric listing detail screen, relying wholly on BaseDetailFragment with nothing overridden.
 */
package com.obdetec.terminator.gsmart.electric;

public class SingleElectricFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
