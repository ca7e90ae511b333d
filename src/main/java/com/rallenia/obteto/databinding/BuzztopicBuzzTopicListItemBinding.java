/*
 * Binds the buzztopic_buzz_topic_list_item layout, a start icon and a title TextView inside a
 * ConstraintLayout root. inflate loads the layout and passes the root to bind. bind finds both
 * children below the root and passes them, with the root, to the private constructor. It uses the
 * same two child IDs as BuzztopicBuzzTopicListItem1Binding, but a different layout resource.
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
 * 用于处理热搜话题列表项的UI展示
 */
public final class BuzztopicBuzzTopicListItemBinding implements ViewBinding {
    /**
     * Layout root handed out by getRoot; it is the same view bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 显示热搜话题开始图标的视图
     */
    @NonNull
    public final AppCompatImageView ivBuzztopicStart;

    /**
     * 显示热搜话题标题的文本视图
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
    public static BuzztopicBuzzTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with a null parent and no attachment, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @param parent 父容器视图，可为null
     * @param attachToParent 是否将布局附加到父容器上
     * @return 绑定实例
     */
    @NonNull
    public static BuzztopicBuzzTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // With attach false, inflate returns the inflated root itself, which is the view bind must
        // receive. The parent, when present, only supplies layout params unless attachToParent
        // triggers addView.
        final View root = inflater.inflate(R.layout.buzztopic_buzz_topic_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return ConstraintLayout实例
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind reaches this constructor, after both lookups succeeded, so both views are
     * non-null.
     */
    private BuzztopicBuzzTopicListItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView ivBuzztopicStart,
                                              @NonNull TextView tvBuzztopicTitle) {
        this.rootView = rootView;
        this.ivBuzztopicStart = ivBuzztopicStart;
        this.tvBuzztopicTitle = tvBuzztopicTitle;
    }

    /**
     * 将布局文件绑定到BuzztopicBuzzTopicListItemBinding对象
     *
     * @param rootView 布局根视图
     * @return BuzztopicBuzzTopicListItemBinding实例
     * @throws NullPointerException 当找不到必需的view时抛出
     */
    @NonNull
    public static BuzztopicBuzzTopicListItemBinding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        // For example, if the icon is present but the title is missing, id holds
        // R.id.tv_buzztopic_title at the break, and the message names tv_buzztopic_title.
        missingId: {
            id = R.id.iv_buzztopic_start;
            // The generic lookup result is cast to AppCompatImageView, so a view of another class
            // with this ID throws ClassCastException rather than returning null.
            AppCompatImageView ivBuzztopicStart = ViewBindings.findChildViewById(rootView, id);
            if (ivBuzztopicStart == null) {
                break missingId;
            }

            id = R.id.tv_buzztopic_title;
            TextView tvBuzztopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzztopicTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new BuzztopicBuzzTopicListItemBinding((ConstraintLayout) rootView, ivBuzztopicStart,
                    tvBuzztopicTitle);
        }
        // The numeric ID is turned into its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
