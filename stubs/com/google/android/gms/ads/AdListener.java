// Stand-in for the mobile ads SDK's listener; see README.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
