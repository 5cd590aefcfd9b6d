package com.obdetec.terminator.gsmart.musicband;

/** The detail that AdListFragment opens: the same screen as MusicBandFragment2. */
public class FragmentInfo extends MusicBandFragment2 {}
