// Stand-in for the custom floating action button library's click listener; see README.
package com.robertlevonyan.views.customfloatingactionbutton;

import android.view.View;

public interface OnFabClickListener {

    void onFabClick(View view);
}
