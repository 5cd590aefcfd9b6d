/*
 * A sweet-mart listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.sweetmart;

public class SweetmartFragment2 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
