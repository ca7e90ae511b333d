/*
 * Returns a new ContentInfo builder for the given clip and source value each time it is called.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Helper for creating {@link ContentInfo.Builder} instances. */
public abstract class ContentInfoBuilders {

    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
