/*
 * Inherits BaseDetailFragment unchanged, so the shared detail screen decides everything shown.
 */
package com.obdetec.terminator.gsmart.bookstore;

public class BookstoreDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {}
