/*
 * Finance agent detail screen; inherits BaseDetailFragment unchanged, adding no members.
 */
package com.obdetec.terminator.gsmart.finance;

public class FinanceAgentFragment2 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
