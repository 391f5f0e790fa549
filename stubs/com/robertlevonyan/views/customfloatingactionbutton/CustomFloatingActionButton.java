// Stand-in for the custom floating action button library: a plain button showing its text whose
// click calls the fab listener; see README.
package com.robertlevonyan.views.customfloatingactionbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomFloatingActionButton extends AppCompatButton {

    public CustomFloatingActionButton(Context context) {
        super(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFabClickListener(final OnFabClickListener listener) {
        setOnClickListener(view -> listener.onFabClick(view));
    }
}
