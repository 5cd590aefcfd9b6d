package com.obdetec.terminator.gsmart.common;

import com.plumillonforge.android.chipview.Chip;

/**
 * One text chip for the ChipView of the detail screens.
 */
public class ChipItem implements Chip {
    private final String text;

    public ChipItem(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
