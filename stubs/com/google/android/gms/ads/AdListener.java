// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
// It shows no ad and makes no network call.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
