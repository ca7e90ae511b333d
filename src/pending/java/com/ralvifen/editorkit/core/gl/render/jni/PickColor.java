/*
 * Extracts a palette from an image file through native code, after loading the shared native
 * library at construction. It converts the flat int array that comes back into seven opaque
 * colors.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PickColor {


    public PickColor(Context context) {
        GLFilterRender.loadLibrary(context);
    }

    private native int[] pickColorValue(String imagePath);

    public List<Integer> pickColor(String imagePath) {
        int[] colors = pickColorValue(imagePath);
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Each color reads one R, G, B triple; for example, i = 2 reads indices 6, 7 and 8.
            // Color.rgb sets alpha to 255. An array shorter than 21 values throws
            // ArrayIndexOutOfBoundsException.
            colorList.add(Color.rgb(colors[3 * i], colors[3 * i + 1], colors[3 * i + 2]));
        }
        return colorList;
    }
}
