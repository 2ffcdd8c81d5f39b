// Stand-in for the Google Mobile Ads SDK and its ad service: no network, called members only.
package com.google.android.gms.ads;

public class LoadAdError {
}
