/*
 * A service station listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.servicestation;

public class ServiceStationFragment3 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
