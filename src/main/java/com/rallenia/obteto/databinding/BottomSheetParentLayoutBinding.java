/*
 * Binds bottom_sheet_parent_layout, whose only bound view is its CustomRelativeLayout root.
 * inflate loads the layout and passes the root to bind. bind performs no child lookups and stores
 * the same view as both rootView and rootContainer. bind can therefore fail only on a null root or
 * on a root of another type.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.spaceprop.view.CustomRelativeLayout;

/**
 * 底部抽屉父布局视图绑定类
 * 用于管理布局中的根容器视图
 */
public final class BottomSheetParentLayoutBinding implements ViewBinding {

    /**
     * 根布局视图，使用CustomRelativeLayout作为自定义容器
     */
    @NonNull
    private final CustomRelativeLayout rootView;

    /**
     * 根容器视图，与rootView相同，用于容纳子视图
     */
    @NonNull
    public final CustomRelativeLayout rootContainer;

    /**
     * 使用默认布局参数填充视图并返回绑定实例
     *
     * @param inflater 布局填充器
     * @return BottomSheetParentLayoutBinding实例
     */
    @NonNull
    public static BottomSheetParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, yielding a detached root for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定父布局和布局参数填充视图并返回绑定实例
     *
     * @param inflater 布局填充器
     * @param parent 父视图组，可为null
     * @param attachToParent 是否将填充的视图附加到父视图组
     * @return BottomSheetParentLayoutBinding实例
     */
    @NonNull
    public static BottomSheetParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself, which bind casts.
        // attachToParent true requires a non-null parent for addView.
        final View root = inflater.inflate(R.layout.bottom_sheet_parent_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return CustomRelativeLayout根布局实例
     */
    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 私有构造函数，初始化布局组件
     *
     * @param rootView 根布局视图
     * @param rootContainer 根容器视图
     */
    private BottomSheetParentLayoutBinding(@NonNull CustomRelativeLayout rootView,
                                           @NonNull CustomRelativeLayout rootContainer) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
    }

    /**
     * 将布局根视图绑定到BottomSheetParentLayoutBinding对象
     *
     * @param rootView 布局根视图
     * @return 初始化的BottomSheetParentLayoutBinding实例
     * @throws NullPointerException 如果rootView为null
     */
    @NonNull
    public static BottomSheetParentLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts, since casting null succeeds, and
        // would produce a binding holding null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the container is the root itself. The cast throws
        // ClassCastException for any view that is not a CustomRelativeLayout.
        CustomRelativeLayout rootContainer = (CustomRelativeLayout) rootView;

        return new BottomSheetParentLayoutBinding((CustomRelativeLayout) rootView, rootContainer);
    }
}
