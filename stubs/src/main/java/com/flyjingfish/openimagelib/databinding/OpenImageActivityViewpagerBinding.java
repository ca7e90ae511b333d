// Stand-in for com.flyjingfish.openimagelib.databinding.OpenImageActivityViewpagerBinding (FlyJingFish
// OpenImage's layout binding, not served): the viewer's own layout, built in code here: the touch-close root
// holding the background, and the pager in its container.
package com.flyjingfish.openimagelib.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;

public final class OpenImageActivityViewpagerBinding implements ViewBinding {
    private final TouchCloseLayout rootView;
    public final View vBg;
    public final FrameLayout flTouchView;
    public final ViewPager2 viewPager;

    private OpenImageActivityViewpagerBinding(Context context) {
        rootView = new TouchCloseLayout(context);
        vBg = new View(context);
        flTouchView = new FrameLayout(context);
        viewPager = new ViewPager2(context);
        vBg.setId(View.generateViewId());
        flTouchView.setId(View.generateViewId());
        viewPager.setId(View.generateViewId());
        rootView.addView(vBg, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(flTouchView, new FrameLayout.LayoutParams(-1, -1));
        flTouchView.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
    }

    @NonNull
    @Override
    public TouchCloseLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenImageActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return new OpenImageActivityViewpagerBinding(inflater.getContext());
    }
}
