/*
 * A lawyer listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.listing5;

public class LawyerDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
