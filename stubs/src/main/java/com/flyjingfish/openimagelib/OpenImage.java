// Stand-in for com.flyjingfish.openimagelib.OpenImage (FlyJingFish OpenImage, not served): the builder that
// opens the image viewer on a list of items. Holds only the calls the app makes. show() hands the items, the
// page and layer fragment makers and the buttons to the viewer activity (an OpenImageActivity) through an
// in-process table keyed by an intent extra, and starts it. The stand-in opens without the library's
// zoom-from-source animation, so the source views, their scale type, preloading and scroll-to-source calls
// are taken and not used.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.beans.CloseParams;
import com.flyjingfish.openimagelib.beans.DownloadParams;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.listener.ImageFragmentCreate;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;
import com.flyjingfish.openimagelib.listener.UpperLayerFragmentCreate;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenImage {
    static final String EXTRA_KEY = "open_image_key";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final Map<Integer, Entry> ENTRIES = new HashMap<>();

    /** What one opening hands to its viewer activity. */
    static final class Entry {
        final ArrayList<OpenImageUrl> items = new ArrayList<>();
        int clickPosition;
        int style;
        boolean clickClose = true;
        ImageFragmentCreate imageFragmentCreate;
        VideoFragmentCreate videoFragmentCreate;
        UpperLayerFragmentCreate upperLayerFragmentCreate;
        Bundle upperLayerBundle;
        CloseParams closeParams;
        DownloadParams downloadParams;
    }

    private final Context context;
    private Class<? extends Activity> activityCls;
    private String bundleKey;
    private Bundle bundle;
    private final Entry entry = new Entry();

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    static Entry take(int key) {
        synchronized (ENTRIES) {
            return ENTRIES.remove(key);
        }
    }

    public OpenImage setAutoScrollScanPosition(boolean autoScroll) {
        return this;
    }

    public OpenImage setImageFragmentCreate(ImageFragmentCreate create) {
        entry.imageFragmentCreate = create;
        return this;
    }

    public OpenImage setVideoFragmentCreate(VideoFragmentCreate create) {
        entry.videoFragmentCreate = create;
        return this;
    }

    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSet) {
        return this;
    }

    public OpenImage disableClickClose() {
        entry.clickClose = false;
        return this;
    }

    public OpenImage setClickPosition(int position) {
        entry.clickPosition = position;
        return this;
    }

    public OpenImage setPreloadCount(boolean leftSameRight, int count) {
        return this;
    }

    public OpenImage setOpenImageStyle(int style) {
        entry.style = style;
        return this;
    }

    public OpenImage setClickImageView(ImageView view) {
        return this;
    }

    public OpenImage setClickImageViews(List<ImageView> views) {
        return this;
    }

    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet<? extends OpenImageUrl> idGet) {
        return this;
    }

    public OpenImage setNoneClickView() {
        return this;
    }

    public OpenImage setOpenImageActivityCls(Class<? extends Activity> cls) {
        activityCls = cls;
        return this;
    }

    public OpenImage setOpenImageActivityCls(Class<? extends Activity> cls, String bundleKey, Bundle bundle) {
        activityCls = cls;
        this.bundleKey = bundleKey;
        this.bundle = bundle;
        return this;
    }

    public OpenImage setImageUrl(OpenImageUrl item) {
        entry.items.clear();
        entry.items.add(item);
        return this;
    }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> items) {
        entry.items.clear();
        entry.items.addAll(items);
        return this;
    }

    public OpenImage setShowClose(CloseParams params) {
        entry.closeParams = params;
        return this;
    }

    public OpenImage setShowDownload(DownloadParams params) {
        entry.downloadParams = params;
        return this;
    }

    /** The layer fragment gets the bundle as its arguments; it is laid over the pages, which it follows. */
    public OpenImage setUpperLayerFragmentCreate(UpperLayerFragmentCreate create, Bundle bundle,
                                                boolean followTouch, boolean touchingHide) {
        entry.upperLayerFragmentCreate = create;
        entry.upperLayerBundle = bundle;
        return this;
    }

    public void show() {
        if (context == null || activityCls == null || entry.items.isEmpty()) {
            return;
        }
        int key = NEXT_KEY.incrementAndGet();
        synchronized (ENTRIES) {
            ENTRIES.put(key, entry);
        }
        Intent intent = new Intent(context, activityCls);
        intent.putExtra(EXTRA_KEY, key);
        if (bundleKey != null) {
            intent.putExtra(bundleKey, bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
