/*
 * Wraps the friend search layout: a RelativeLayout root with eleven required children, among them
 * an EditText, a RecyclerView and a SmartRefreshLayout. `bind` checks all eleven ids one by one in
 * a fixed order and stores the views in public final fields. It throws a NullPointerException
 * naming the first absent view. `inflate` builds the tree and always ends in `bind`, so callers
 * get either a fully populated binding or that exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageView btnClear;

  /**
   * Typed as TextView, so `bind` accepts a Button or any other TextView subclass under
   * `btn_search`.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imgSearchFriendsNoResult;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView listFriend;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A RelativeLayout child found by `rl_title`. It is distinct from `rootView`, even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNoDataTips;

  /**
   * Typed as LinearLayout, so the view under `tv_no_find_tips` must be a LinearLayout or a
   * subclass. A plain TextView there throws ClassCastException in `bind`.
   */
  @NonNull
  public final LinearLayout tvNoFindTips;

  private ActivitySearchFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ImageView btnClear, @NonNull TextView btnSearch,
      @NonNull ImageView imgSearchFriendsNoResult, @NonNull EditText inputSearch,
      @NonNull RecyclerView listFriend, @NonNull LinearLayout llSearchBox,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvNoDataTips, @NonNull LinearLayout tvNoFindTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.imgSearchFriendsNoResult = imgSearchFriendsNoResult;
    this.inputSearch = inputSearch;
    this.listFriend = listFriend;
    this.llSearchBox = llSearchBox;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tvNoDataTips = tvNoDataTips;
    this.tvNoFindTips = tvNoFindTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so `parent` only supplies layout parameters, then adds the root by hand. A
   * true `attachToParent` therefore needs a non-null `parent`.
   */
  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. For example, with `input_search` and `list_friend` both missing,
   * `id` holds `input_search` when the break happens, so only that name is reported.
   */
  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.img_search_friends_no_result;
      ImageView imgSearchFriendsNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchFriendsNoResult == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list_friend;
      RecyclerView listFriend = ViewBindings.findChildViewById(rootView, id);
      if (listFriend == null) {
        break missingId;
      }

      id = R.id.ll_search_box;
      LinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      // This resource id is `refreshLayout` as written, in camel case unlike its neighbours.
      // Renaming it in the layout must be mirrored here, or the lookup returns null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_no_find_tips;
      LinearLayout tvNoFindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFindTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast comes after all eleven lookups, so a missing
      // child is reported before a wrong root type.
      return new ActivitySearchFriendBinding((RelativeLayout) rootView, btnBack, btnClear,
          btnSearch, imgSearchFriendsNoResult, inputSearch, listFriend, llSearchBox, refreshLayout,
          rlTitle, tvNoDataTips, tvNoFindTips);
    }
    // `getResourceName` turns the int id left from the failed check into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
