// Stand-in for the Google Mobile Ads SDK and its ad service: no network, called members only.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    /** Answers later, on the main looper, as the real service does: every load gets an ad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    /** A full-screen placeholder with a word, closed by back. */
    public void show(Activity activity) {
        TextView word = new TextView(activity);
        word.setText("إعلان");
        word.setGravity(Gravity.CENTER);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(Color.BLACK);
        // A Dialog replaces the SDK's own ad activity, so ShadowDialog sees it.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(word);
        dialog.show();
    }
}
