/*
 * Inherits all of its behaviour from BaseDetailFragment and adds no members of its own.
 */
package com.obdetec.terminator.gsmart.traincom;

public class ListingDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
