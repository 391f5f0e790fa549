/*
 * RecyclerView whose height never exceeds 250 dp, with that limit converted to pixels for the
 * current screen density.
 */
package com.jalbelix.ketchframes.ui.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class KetchRecyclerView extends RecyclerView {

    public KetchRecyclerView(Context context) {
        super(context);
    }

    public KetchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KetchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the logical density dpi over 160, so at 320 dpi, 250 dp gives 500 px.
        return Math.round(dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height spec with AT_MOST 250 dp, so shorter content lets the list
        // shrink to fit while longer content is capped; at 480 dpi the cap is 750 px.
        heightSpec = MeasureSpec.makeMeasureSpec(dpToPx(250), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
