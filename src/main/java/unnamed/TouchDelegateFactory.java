package unnamed;

import android.graphics.Region;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

/**
 * Helper for assembling {@link AccessibilityNodeInfo.TouchDelegateInfo} structures.
 */
public abstract class TouchDelegateFactory {

    /**
     * Creates a {@link AccessibilityNodeInfo.TouchDelegateInfo} backed by the provided delegate map.
     *
     * @param delegates mapping of delegate regions to target views
     * @return a new {@link AccessibilityNodeInfo.TouchDelegateInfo} holding the supplied map
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map<Region, View> delegates) {
        // Forwards the caller's map as given; what the platform does with it is up to the
        // platform.
        return new AccessibilityNodeInfo.TouchDelegateInfo(delegates);
    }
}
