// Stand-in for com.flyjingfish.openimagelib.databinding.OpenImageFragmentImageBinding (FlyJingFish
// OpenImage's layout binding, not served): an image page's own layout, built in code here: the photo view,
// the small cover over it and the loading spinner.
package com.flyjingfish.openimagelib.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;

public final class OpenImageFragmentImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PhotoView photoView;
    public final PhotoView ivCoverFg;
    public final LoadingView loadingView;

    private OpenImageFragmentImageBinding(Context context) {
        rootView = new FrameLayout(context);
        photoView = new PhotoView(context);
        ivCoverFg = new PhotoView(context);
        loadingView = new LoadingView(context);
        photoView.setId(View.generateViewId());
        ivCoverFg.setId(View.generateViewId());
        loadingView.setId(View.generateViewId());
        ivCoverFg.setVisibility(View.GONE);
        rootView.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(ivCoverFg, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenImageFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return new OpenImageFragmentImageBinding(inflater.getContext());
    }
}
