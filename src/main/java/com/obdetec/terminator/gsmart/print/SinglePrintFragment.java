/*
 * A print listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.print;

public class SinglePrintFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
