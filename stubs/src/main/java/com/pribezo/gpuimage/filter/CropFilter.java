/* Stand-in for the GPU image library com.pribezo.gpuimage (no registry serves it; README, "Stand-ins"): the editor's
 * GL pipeline cannot run on the JVM host, so only the members the app calls are here, plain. */
package com.pribezo.gpuimage.filter;

import android.graphics.RectF;

public class CropFilter extends Filter {
    private final RectF cropRegion = new RectF(0f, 0f, 1f, 1f);

    /** The region kept, in fractions of the picture (0..1). */
    public void setCropRegion(RectF region) {
        cropRegion.set(region);
    }

    public RectF getCropRegion() {
        return cropRegion;
    }
}
