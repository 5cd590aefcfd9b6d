package com.obdetec.terminator.gsmart.gas;

/**
 * One gas service, opened from gas/HomeRoomObjectsFragment with the listing's arguments.
 */
public class GasStationFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
}
