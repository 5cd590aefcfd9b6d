/*
 * A pet listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.pet;

public class SinglePetFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
