/*
 * A supermarket listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.supermarket;

public class SupermarketDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
