package com.obdetec.terminator.gsmart.hardware;

/**
 * One hardware store, opened from hardware/HomeRoomFragment with the listing's arguments.
 */
public class AdDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
}
