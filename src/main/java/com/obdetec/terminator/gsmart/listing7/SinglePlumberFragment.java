/*
 * A plumber listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.listing7;

public class SinglePlumberFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
