/*
 * Binds the area_item layout to typed view fields. Both inflate overloads load the layout and pass
 * its root to bind. bind looks up the two required TextViews by ID and builds the instance through
 * the private constructor. Callers holding an already inflated view can call bind directly. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 地区列表项布局绑定类
 * 用于处理地区列表项布局的视图绑定，包含两个TextView控件
 */
public final class AreaItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 显示地区ID的文本视图
     * id: areaId
     */
    @NonNull
    public final TextView areaId;

    /**
     * 显示地区名称的文本视图
     * id: areaName
     */
    @NonNull
    public final TextView areaName;

    /**
     * 使用默认布局参数膨胀布局并返回对应的绑定实例
     *
     * @param inflater 布局膨胀器
     * @return 绑定实例
     */
    @NonNull
    public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is returned detached and its layout
        // attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定布局参数膨胀布局并返回对应的绑定实例
     *
     * @param inflater 布局膨胀器
     * @param parent 父容器视图，可为null
     * @param attachToParent 是否将布局附加到父容器上
     * @return 绑定实例
     */
    @NonNull
    public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, so
        // bind receives the right view. The parent still supplies layout params, and addView below
        // does the attaching. When attachToParent is true, parent must be non-null.
        final View root = inflater.inflate(R.layout.area_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return ConstraintLayout根布局实例
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 私有构造函数，初始化布局视图控件
     *
     * @param rootView 根布局视图
     * @param areaId 地区ID文本视图
     * @param areaName 地区名称文本视图
     */
    private AreaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaId,
                            @NonNull TextView areaName) {
        this.rootView = rootView;
        this.areaId = areaId;
        this.areaName = areaName;
    }

    /**
     * 将布局中的控件绑定到绑定类对象上
     *
     * @param rootView 布局根视图
     * @return 绑定类实例
     * @throws NullPointerException 当必需的视图控件未找到时抛出
     */
    @NonNull
    public static AreaItemBinding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        // For example, if areaId is found but areaName is missing, id holds R.id.areaName when the
        // break fires. The message then ends with that ID's resource name in package:id/areaName
        // form.
        missingId: {
            id = R.id.areaId;
            TextView areaId = ViewBindings.findChildViewById(rootView, id);
            if (areaId == null) {
                break missingId;
            }

            id = R.id.areaName;
            TextView areaName = ViewBindings.findChildViewById(rootView, id);
            if (areaName == null) {
                break missingId;
            }

            // Both children exist here. The cast throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new AreaItemBinding((ConstraintLayout) rootView, areaId, areaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
