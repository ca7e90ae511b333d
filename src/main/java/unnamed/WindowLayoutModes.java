/*
 * Writes the cutout mode into the passed LayoutParams object in place; nothing is returned and no
 * window is updated here.
 */
package unnamed;

import android.view.WindowManager;

/** Helper for setting {@link WindowManager.LayoutParams#layoutInDisplayCutoutMode}. */
public abstract class WindowLayoutModes {

    public static void setLayoutInDisplayCutoutMode(
            WindowManager.LayoutParams attributes, int cutoutMode) {
        attributes.layoutInDisplayCutoutMode = cutoutMode;
    }
}
