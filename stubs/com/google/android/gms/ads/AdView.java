// Stand-in for the Google Mobile Ads SDK and its ad service: no network, called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that, once loaded, shows a plain placeholder with a word. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills in at once; the SDK fetches the ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        setText("إعلان");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }
}
