/*
 * Binds the bottom_sheet_friends_recommend layout. The two inflate overloads load the layout and
 * pass its root to bind. bind resolves five required child views in a fixed order and hands them,
 * with the ConstraintLayout root, to the private constructor. Every field is final and set once,
 * so a binding keeps the same view references for its lifetime. A missing child aborts binding
 * with a NullPointerException naming that child's ID, and no partial binding is returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 底部抽屉好友推荐布局视图绑定类
 * 用于处理底部抽屉好友推荐页面的所有UI控件绑定
 */
public final class BottomSheetFriendsRecommendBinding implements ViewBinding {
    /**
     * Layout root handed out by getRoot; it is the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 好友推荐操作按钮
     */
    @NonNull
    public final AppCompatTextView btnFriendRecommendOpera;

    /**
     * 空视图布局
     */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * 好友推荐顶部UI装饰图标
     */
    @NonNull
    public final AppCompatImageView ivFriendRecommendTopUi;

    /**
     * 好友推荐内容容器列表视图
     */
    @NonNull
    public final RecyclerView rvFriendRecommendContainer;

    /**
     * 好友推荐标题文本
     */
    @NonNull
    public final TextView tvFriendRecommendTitle;

    /**
     * 使用默认父布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @return BottomSheetFriendsRecommendBinding实例
     */
    @NonNull
    public static BottomSheetFriendsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form giving a detached root with no parent layout params; the caller adds
        // the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定父布局参数膨胀布局并返回绑定实例
     *
     * @param inflater 布局膨胀器
     * @param parent 父布局容器
     * @param attachToParent 是否将布局附加到父布局
     * @return BottomSheetFriendsRecommendBinding实例
     */
    @NonNull
    public static BottomSheetFriendsRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so that it returns the layout root rather than
        // parent. Attaching is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.bottom_sheet_friends_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局ConstraintLayout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
     */
    private BottomSheetFriendsRecommendBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatTextView btnFriendRecommendOpera, @NonNull LinearLayout emptyView,
                                               @NonNull AppCompatImageView ivFriendRecommendTopUi,
                                               @NonNull RecyclerView rvFriendRecommendContainer,
                                               @NonNull TextView tvFriendRecommendTitle) {
        this.rootView = rootView;
        this.btnFriendRecommendOpera = btnFriendRecommendOpera;
        this.emptyView = emptyView;
        this.ivFriendRecommendTopUi = ivFriendRecommendTopUi;
        this.rvFriendRecommendContainer = rvFriendRecommendContainer;
        this.tvFriendRecommendTitle = tvFriendRecommendTitle;
    }

    /**
     * 绑定布局中的所有视图控件
     *
     * @param rootView 布局根视图
     * @return BottomSheetFriendsRecommendBinding实例
     * @throws NullPointerException 当找不到必需的view时抛出
     */
    @NonNull
    public static BottomSheetFriendsRecommendBinding bind(@NonNull View rootView) {
        // 依次在子视图中查找必需控件，缺失时以最后查找的ID报错
        int id;
        // Lookups run in the order btn_friend_recommend_opera, empty_view,
        // iv_friend_recommend_top_ui, rv_friend_recommend_container, tv_friend_recommend_title.
        // The first missing one decides the reported ID. For example, if both empty_view and the
        // RecyclerView are absent, only empty_view appears in the message.
        missingId: {
            id = R.id.btn_friend_recommend_opera;
            // findChildViewById searches only the views below rootView, so the root itself is
            // never matched. Its generic result is cast to the declared type, so a view of another
            // class carrying this ID throws ClassCastException.
            AppCompatTextView btnFriendRecommendOpera = ViewBindings.findChildViewById(rootView, id);
            if (btnFriendRecommendOpera == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_friend_recommend_top_ui;
            AppCompatImageView ivFriendRecommendTopUi = ViewBindings.findChildViewById(rootView, id);
            if (ivFriendRecommendTopUi == null) {
                break missingId;
            }

            id = R.id.rv_friend_recommend_container;
            RecyclerView rvFriendRecommendContainer = ViewBindings.findChildViewById(rootView, id);
            if (rvFriendRecommendContainer == null) {
                break missingId;
            }

            id = R.id.tv_friend_recommend_title;
            TextView tvFriendRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendRecommendTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new BottomSheetFriendsRecommendBinding((ConstraintLayout) rootView,
                    btnFriendRecommendOpera, emptyView, ivFriendRecommendTopUi,
                    rvFriendRecommendContainer, tvFriendRecommendTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
