package com.jalbelix.ketchframes;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.f_2;

/**
 * Glide configuration module; both overrides are called with the app context.
 */
public class AppGlideModule implements com.a.a.f.a_2 {

    @Override
    public void a(Context context, f_2 glideBuilder) {
        glideBuilder.a(com.a.a.d.a_2.PREFER_ARGB_8888);
    }

    /**
     * Leaves the registry unchanged, so no components are added here.
     */
    @Override
    public void a(Context context, e_2 registry) {
    }
}
