/*
 * A motor showroom listing shown by the shared detail screen, with nothing added.
 */
package com.obdetec.terminator.gsmart.showroom;

public class MotorShowroomFragment4 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
