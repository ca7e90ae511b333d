/*
 * Binds buzztopic_list_layout, a FrameLayout root that contains an UpRollView, a ConstraintLayout
 * list container, a LinearLayout, a RecyclerView and three text views. inflate loads the layout
 * and passes the root to bind. bind resolves seven child views in order, takes the root itself as
 * flBuzztopic, and passes everything to the private constructor. rootView and flBuzztopic
 * therefore reference the same FrameLayout. A missing child stops binding with a
 * NullPointerException naming that child's ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.UpRollView;

/**
 * 热门话题列表布局视图绑定类
 * 实现ViewBinding接口，用于管理BuzzTopicList布局的视图绑定
 */
public final class BuzztopicListLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the same FrameLayout is also exposed as flBuzztopic.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 向上滚动视图
     */
    @NonNull
    public final UpRollView avfView;

    /**
     * 根帧布局，与rootView相同
     */
    @NonNull
    public final FrameLayout flBuzztopic;

    /**
     * 话题列表容器
     */
    @NonNull
    public final ConstraintLayout flBuzztopicList;

    /**
     * 话题更多操作布局容器
     */
    @NonNull
    public final LinearLayout flBuzztopicMore;

    /**
     * 热点话题列表视图
     */
    @NonNull
    public final RecyclerView lvBuzztopicList;

    /**
     * 话题收起展开按钮
     */
    @NonNull
    public final AppCompatTextView tvBuzztopicFolding;

    /**
     * 更多按钮
     */
    @NonNull
    public final AppCompatTextView tvBuzztopicMore;

    /**
     * 热点话题标题
     */
    @NonNull
    public final TextView tvBuzztopicTitle;

    /**
     * 使用默认布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @return BuzztopicListLayoutBinding的绑定实例
     */
    @NonNull
    public static BuzztopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定父布局和附加选项膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @param parent 父容器布局，可为null
     * @param attachToParent 是否将布局附加到父容器
     * @return BuzztopicListLayoutBinding的绑定实例
     */
    @NonNull
    public static BuzztopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not parent, and bind receives the
        // FrameLayout. addView does any attaching and needs a non-null parent when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.buzztopic_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 私有构造函数，用于创建BuzztopicListLayoutBinding实例
     *
     * @param rootView 根布局视图
     * @param avfView  向上滚动视图
     * @param flBuzztopic 根帧布局
     * @param flBuzztopicList 话题列表容器
     * @param flBuzztopicMore 话题更多操作布局容器
     * @param lvBuzztopicList 话题列表视图
     * @param tvBuzztopicFolding 话题折叠按钮
     * @param tvBuzztopicMore 更多按钮
     * @param tvBuzztopicTitle 话题标题
     */
    private BuzztopicListLayoutBinding(@NonNull FrameLayout rootView, @NonNull UpRollView avfView,
                                       @NonNull FrameLayout flBuzztopic,
                                       @NonNull ConstraintLayout flBuzztopicList,
                                       @NonNull LinearLayout flBuzztopicMore,
                                       @NonNull RecyclerView lvBuzztopicList,
                                       @NonNull AppCompatTextView tvBuzztopicFolding,
                                       @NonNull AppCompatTextView tvBuzztopicMore,
                                       @NonNull TextView tvBuzztopicTitle) {
        // rootView and flBuzztopic receive the same FrameLayout from bind.
        this.rootView = rootView;
        this.avfView = avfView;
        this.flBuzztopic = flBuzztopic;
        this.flBuzztopicList = flBuzztopicList;
        this.flBuzztopicMore = flBuzztopicMore;
        this.lvBuzztopicList = lvBuzztopicList;
        this.tvBuzztopicFolding = tvBuzztopicFolding;
        this.tvBuzztopicMore = tvBuzztopicMore;
        this.tvBuzztopicTitle = tvBuzztopicTitle;
    }

    /**
     * 将视图绑定到BuzztopicListLayoutBinding对象
     *
     * @param rootView 布局根视图
     * @return 绑定后的BuzztopicListLayoutBinding实例
     * @throws NullPointerException 当必需的视图找不到时抛出异常
     */
    @NonNull
    public static BuzztopicListLayoutBinding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        // avf_view is checked first, so if it is missing nothing else is looked up and the message
        // names avf_view. If instead only tv_buzztopic_title is missing, all six earlier lookups
        // succeed and id holds R.id.tv_buzztopic_title at the break.
        missingId: {
            id = R.id.avf_view;
            // The generic lookup result is cast to UpRollView, so a view of another class with
            // this ID throws ClassCastException.
            UpRollView avfView = ViewBindings.findChildViewById(rootView, id);
            if (avfView == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, because findChildViewById searches only
            // the root's descendants. The cast throws ClassCastException if the root is not a
            // FrameLayout.
            FrameLayout flBuzztopic = (FrameLayout) rootView;

            id = R.id.fl_buzztopic_list;
            ConstraintLayout flBuzztopicList = ViewBindings.findChildViewById(rootView, id);
            if (flBuzztopicList == null) {
                break missingId;
            }

            id = R.id.fl_buzztopic_more;
            LinearLayout flBuzztopicMore = ViewBindings.findChildViewById(rootView, id);
            if (flBuzztopicMore == null) {
                break missingId;
            }

            id = R.id.lv_buzztopic_list;
            RecyclerView lvBuzztopicList = ViewBindings.findChildViewById(rootView, id);
            if (lvBuzztopicList == null) {
                break missingId;
            }

            id = R.id.tv_buzztopic_folding;
            // tv_buzztopic_folding and tv_buzztopic_more are both AppCompatTextView and are told
            // apart only by their IDs.
            AppCompatTextView tvBuzztopicFolding = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzztopicFolding == null) {
                break missingId;
            }

            id = R.id.tv_buzztopic_more;
            AppCompatTextView tvBuzztopicMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzztopicMore == null) {
                break missingId;
            }

            id = R.id.tv_buzztopic_title;
            TextView tvBuzztopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBuzztopicTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root is passed again as
            // flBuzztopic.
            return new BuzztopicListLayoutBinding((FrameLayout) rootView, avfView, flBuzztopic,
                    flBuzztopicList, flBuzztopicMore, lvBuzztopicList, tvBuzztopicFolding,
                    tvBuzztopicMore, tvBuzztopicTitle);
        }
        // The last attempted ID's resource name identifies the missing view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
