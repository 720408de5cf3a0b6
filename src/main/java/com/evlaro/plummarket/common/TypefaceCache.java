/*
 * Keeps fonts loaded from resources in a process-wide map keyed by resource id, so a font is
 * fetched from resources once and then reused.
 */
package com.evlaro.plummarket.common;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Hashtable;

public class TypefaceCache {

    private static Hashtable<Integer, Typeface> typefaces = new Hashtable<Integer, Typeface>();

    public static Typeface getTypeface(int resId, Context context){
        Typeface typeface = typefaces.get(resId);
        if(typeface == null){
            try {
                typeface = ResourcesCompat.getFont(context, resId);
            }catch (Exception e){
                // A load that throws returns null and caches nothing, and a null result is not
                // stored either, so later calls try loading again.
                return null;
            }
            if (typeface != null) {
                typefaces.put(resId, typeface);
            }
        }
        return typeface;
    }
}
