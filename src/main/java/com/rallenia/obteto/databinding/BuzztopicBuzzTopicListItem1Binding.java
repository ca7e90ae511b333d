/*
 * Binds the buzztopic_buzz_topic_list_item1 layout, an AppCompatImageView and a TextView under a
 * ConstraintLayout root. inflate loads that layout and hands the root to bind, which finds both
 * children by ID and builds the instance. bind also accepts a root inflated elsewhere. The child
 * IDs match those bound by BuzztopicBuzzTopicListItemBinding, but the inflated layout resource
 * differs.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 热搜话题列表项布局视图绑定类
 * 用于管理热搜话题列表项中的UI组件
 */
public final class BuzztopicBuzzTopicListItem1Binding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view that bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 热搜话题开始图标
     */
    @NonNull
    public final AppCompatImageView ivBuzztopicStart;

    /**
     * 热搜话题标题
     */
    @NonNull
    public final TextView tvBuzztopicTitle;

    /**
     * 使用默认布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @return 绑定实例
     */
    @NonNull
    public static BuzztopicBuzzTopicListItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @param parent 父容器视图
     * @param attachToParent 是否将膨胀后的视图附加到父容器
     * @return 绑定实例
     */
    @NonNull
    public static BuzztopicBuzzTopicListItem1Binding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root rather than parent. Attaching is done
        // by addView, which fails on a null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.buzztopic_buzz_topic_list_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 私有构造函数，初始化绑定的视图组件
     *
     * @param rootView 根布局视图
     * @param ivBuzztopicStart 热搜开始图标视图
     * @param tvBuzztopicTitle 热搜标题文本视图
     */
    private BuzztopicBuzzTopicListItem1Binding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatImageView ivBuzztopicStart,
                                               @NonNull TextView tvBuzztopicTitle) {
        this.rootView = rootView;
        this.ivBuzztopicStart = ivBuzztopicStart;
        this.tvBuzztopicTitle = tvBuzztopicTitle;
    }

    /**
     * 绑定布局中的所有视图组件
     *
     * @param rootView 布局根视图
     * @return 绑定实例
     * @throws NullPointerException 当必需的视图组件未找到时抛出
     */
    @NonNull
    public static BuzztopicBuzzTopicListItem1Binding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        // If iv_buzztopic_start is missing, the break happens before tv_buzztopic_title is looked
        // up. The message then names iv_buzztopic_start even when both views are absent.
        missingId: {
            id = R.id.iv_buzztopic_start;
            AppCompatImageView ivBuzztopicStart = ViewBindings.findChildViewById(rootView, id);
            if (ivBuzztopicStart == null) {
                break missingId;
            }

            id = R.id.tv_buzztopic_title;
            TextView tvBuzztopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzztopicTitle == null) {
                break missingId;
            }

            // Reached only when both children were found. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new BuzztopicBuzzTopicListItem1Binding((ConstraintLayout) rootView, ivBuzztopicStart,
                    tvBuzztopicTitle);
        }
        // getResourceName maps the last attempted ID to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
