/*
 * Adds nothing of its own; every behaviour comes from BaseDetailFragment unchanged.
 */
package com.obdetec.terminator.gsmart.FC;

public class FoodCourtFragment2 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
