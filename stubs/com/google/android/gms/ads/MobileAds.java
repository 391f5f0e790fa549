// Stand-in for the mobile ads SDK: serves no ad; see README.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
