package com.obdetec.terminator.gsmart.advertpost;

import com.obdetec.terminator.gsmart.R;

/**
 * Form for posting a Pan Parlour listing (MainForm's "Pan Parlour" entry), also opened by My Ads
 * with the "renew" extra "deactive". A pan parlour ad has the fields of a photo studio's, so this
 * is the studio form under category 45, the label "Pan Parlour" and the filter's pan types.
 */
public class PostAdActivity extends com.obdetec.terminator.gsmart.studio.PostStudio {
    {
        cat = "45";
        label = "Pan Parlour";
        types = R.array.pan;
    }
}
