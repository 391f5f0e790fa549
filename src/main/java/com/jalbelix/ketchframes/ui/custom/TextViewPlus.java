package com.jalbelix.ketchframes.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.ketchframes.kitephotoframe.R;

import java.util.HashMap;

/**
 * Text view that applies a font loaded from the assets path given in its XML attributes.
 */
public class TextViewPlus extends AppCompatTextView {

    /**
     * Static, so every instance reuses a typeface already created for the same asset path.
     */
    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    /**
     * This constructor has no attributes, so no font is applied and the default typeface stays.
     */
    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyXmlFont(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyXmlFont(context, attrs);
    }

    private void applyXmlFont(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // The font path is null when the XML sets none, which leaves the default typeface.
        String path = ta.getString(R.styleable.TextViewPlus_fontPath);

        if(path != null){

            setFontFromAsset(context, path);
        }

        // Recycled on both paths, after the path has been read.
        ta.recycle();
    }


    public boolean setFontFromAsset(Context context, String assetPath) {

        // reuse typefaces already loaded from assets
        Typeface typeface = typefaceCache.get(assetPath);

        if(typeface == null){
            try {
                typeface = Typeface.createFromAsset(context.getAssets(),
                        assetPath);
                typefaceCache.put(assetPath, typeface);

            } catch (Exception e) {
                Log.e("TextViewPlus", "Could not get typeface: " + e.getMessage());
                return false;
            }
        }

        this.setTypeface(typeface);

        return true;
    }

}
