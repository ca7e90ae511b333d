/*
 * Binds the views of the fragment_tab_chat layout to typed fields, so the chat tab can reach them
 * without repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is missing. On success the binding holds the root, a nested ViewBottomOpenNotifyBinding and
 * direct references to the lists, refresh layout, network views and text labels. On failure bind
 * throws, naming the id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.NetNoticeBar;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabChatBinding implements ViewBinding {
  /**
   * Same object as llUserContent, because bind passes the cast root for both constructor
   * arguments; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the bottom_open_notify child, so the views inside that included
   * layout are reached through this field and not looked up again.
   */
  @NonNull
  public final ViewBottomOpenNotifyBinding bottomOpenNotify;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  /**
   * 会话列表
   */
  @NonNull
  public final RecyclerView listChat;

  /**
   * Not a separate child: bind fills it with the root itself, so anything changed through this
   * field changes the whole tab's root layout.
   */
  @NonNull
  public final RelativeLayout llUserContent;

  /**
   * 连接异常布局
   */
  @NonNull
  public final NetworkErrorView netErrorLayout;

  @NonNull
  public final NetNoticeBar netNoticeBar;

  @NonNull
  public final FrameLayout poiContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topBarView;

  @NonNull
  public final TextView tvAddFriends;

  @NonNull
  public final AppCompatTextView tvChatListTitle;

  @NonNull
  public final TextView tvSelectFriends;

  @NonNull
  public final TextView tvTestInfo;

  private FragmentTabChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBottomOpenNotifyBinding bottomOpenNotify,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull RecyclerView listChat,
      @NonNull RelativeLayout llUserContent, @NonNull NetworkErrorView netErrorLayout,
      @NonNull NetNoticeBar netNoticeBar, @NonNull FrameLayout poiContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout topBarView,
      @NonNull TextView tvAddFriends, @NonNull AppCompatTextView tvChatListTitle,
      @NonNull TextView tvSelectFriends, @NonNull TextView tvTestInfo) {
    this.rootView = rootView;
    this.bottomOpenNotify = bottomOpenNotify;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.listChat = listChat;
    this.llUserContent = llUserContent;
    this.netErrorLayout = netErrorLayout;
    this.netNoticeBar = netNoticeBar;
    this.poiContainer = poiContainer;
    this.refreshLayout = refreshLayout;
    this.topBarView = topBarView;
    this.tvAddFriends = tvAddFriends;
    this.tvChatListTitle = tvChatListTitle;
    this.tvSelectFriends = tvSelectFriends;
    this.tvTestInfo = tvTestInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and the root is added by hand only
   * when attachToParent is true. On that path addView is called on parent, so parent must be
   * non-null then.
   */
  @NonNull
  public static FragmentTabChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so when a lookup fails and the labeled block
   * is left early, id still holds the view that was not found.
   */
  @NonNull
  public static FragmentTabChatBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the exception below; a run in which
    // every view is found returns from inside it.
    missingId: {
      id = R.id.bottom_open_notify;
      View bottomOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpenNotify == null) {
        break missingId;
      }
      // The nested layout is bound right after its container is found, so an exception from
      // ViewBottomOpenNotifyBinding.bind propagates before the remaining children are checked.
      ViewBottomOpenNotifyBinding bindingBottomOpenNotify = ViewBottomOpenNotifyBinding.bind(bottomOpenNotify);

      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_chat;
      RecyclerView listChat = ViewBindings.findChildViewById(rootView, id);
      if (listChat == null) {
        break missingId;
      }

      // The root view itself serves as the user content container
      RelativeLayout llUserContent = (RelativeLayout) rootView;

      id = R.id.net_error_layout;
      NetworkErrorView netErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netErrorLayout == null) {
        break missingId;
      }

      id = R.id.net_notice_bar;
      NetNoticeBar netNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (netNoticeBar == null) {
        break missingId;
      }

      id = R.id.poi_container;
      FrameLayout poiContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      LinearLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_add_friends;
      TextView tvAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tvChatListTitle;
      AppCompatTextView tvChatListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatListTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_friends;
      TextView tvSelectFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFriends == null) {
        break missingId;
      }

      id = R.id.tvTestInfo;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two RecyclerViews and the
      // three TextViews share types, so a swap would still compile but bind the wrong views.
      return new FragmentTabChatBinding(llUserContent, bindingBottomOpenNotify,
          horizontalRecyclerView, listChat, llUserContent, netErrorLayout, netNoticeBar,
          poiContainer, refreshLayout, topBarView, tvAddFriends, tvChatListTitle, tvSelectFriends,
          tvTestInfo);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message; it throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
