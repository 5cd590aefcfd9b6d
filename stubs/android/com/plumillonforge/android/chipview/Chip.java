package com.plumillonforge.android.chipview;

/** Small stand-in for the ChipView library's chip (no registry serves that library): a text. */
public interface Chip {
    String getText();
}
