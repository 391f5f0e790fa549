// Stand-in for the Fabric crash reporting host: starts nothing and reports nothing; see README.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
