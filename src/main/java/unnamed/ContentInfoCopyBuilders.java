package unnamed;

import android.view.ContentInfo;

/**
 * Helper for creating copy-based {@link ContentInfo.Builder} instances.
 */
public abstract class ContentInfoCopyBuilders {

    public static ContentInfo.Builder createBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
