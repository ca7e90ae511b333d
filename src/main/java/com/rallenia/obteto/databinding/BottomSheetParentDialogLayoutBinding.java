/*
 * Binds bottom_sheet_parent_dialog_layout, whose CoordinatorLayout root holds a MaterialCardView
 * and two FrameLayouts. inflate loads the layout and passes its root to bind. bind reuses the root
 * as contentContainer and looks up the other three views below it before building the instance. As
 * a result rootView and contentContainer refer to the same object, which getRoot returns.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rallenia.obteto.R;

/**
 * 底部抽屉父布局视图绑定类
 * 用于管理底部抽屉对话框的主要UI容器组件
 */
public final class BottomSheetParentDialogLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind stores the same reference in contentContainer as well.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * 内容容器布局，与根布局相同
     */
    @NonNull
    public final CoordinatorLayout contentContainer;

    /**
     * Fragment行为控制布局
     */
    @NonNull
    public final FrameLayout fragmentBehaviorLayout;

    /**
     * Fragment容器布局
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * 对话框卡片视图
     */
    @NonNull
    public final MaterialCardView mcvDialog;

    /**
     * 使用默认LayoutInflater填充布局并返回绑定实例
     *
     * @param inflater 用于填充布局的LayoutInflater
     * @return 视图绑定实例
     */
    @NonNull
    public static BottomSheetParentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定父容器和附加选项填充布局并返回绑定实例
     *
     * @param inflater 用于填充布局的LayoutInflater
     * @param parent 父容器布局，可以为null
     * @param attachToParent 是否将填充的布局附加到父容器
     * @return 视图绑定实例
     */
    @NonNull
    public static BottomSheetParentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not parent, which is what bind
        // expects. attachToParent true requires a non-null parent for addView.
        final View root = inflater.inflate(R.layout.bottom_sheet_parent_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局实例
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Receives the root twice, as rootView and as contentContainer, both supplied by bind from the
     * same view.
     */
    private BottomSheetParentDialogLayoutBinding(@NonNull CoordinatorLayout rootView,
                                                 @NonNull CoordinatorLayout contentContainer,
                                                 @NonNull FrameLayout fragmentBehaviorLayout,
                                                 @NonNull FrameLayout fragmentContainer,
                                                 @NonNull MaterialCardView mcvDialog) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.fragmentBehaviorLayout = fragmentBehaviorLayout;
        this.fragmentContainer = fragmentContainer;
        this.mcvDialog = mcvDialog;
    }

    /**
     * 绑定布局中的所有视图组件
     *
     * @param rootView 布局的根视图
     * @return 视图绑定实例
     * @throws NullPointerException 当必需的视图组件未找到时抛出
     */
    @NonNull
    public static BottomSheetParentDialogLayoutBinding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        missingId: {
            // The root is taken directly rather than looked up, because findChildViewById searches
            // only below the root. The cast throws ClassCastException if the root is not a
            // CoordinatorLayout.
            CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

            // Since contentContainer needs no lookup, the first possible failure is here. For
            // example, if both fragmentBehaviorLayout and mcvDialog are missing, the message names
            // fragmentBehaviorLayout.
            id = R.id.fragmentBehaviorLayout;
            FrameLayout fragmentBehaviorLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBehaviorLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.mcvDialog;
            MaterialCardView mcvDialog = ViewBindings.findChildViewById(rootView, id);
            if (mcvDialog == null) {
                break missingId;
            }

            return new BottomSheetParentDialogLayoutBinding((CoordinatorLayout) rootView,
                    contentContainer, fragmentBehaviorLayout, fragmentContainer, mcvDialog);
        }
        // The resource name of the last attempted ID becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
