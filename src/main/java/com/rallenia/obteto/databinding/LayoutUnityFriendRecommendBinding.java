/*
 * Inflates the layout_unity_friend_recommend resource and binds its LinearLayout root with six
 * required children: four TextViews and two ImageViews. Both inflate overloads delegate to bind,
 * which resolves the children in declaration order. It builds the binding only when all six exist;
 * otherwise it throws a NullPointerException naming the first missing id. Callers read the public
 * final fields directly.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutUnityFriendRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout fits. A view with this id that is
   * not a TextView fails the cast in bind.
   */
  @NonNull
  public final TextView btnUnityRecmdAddFriend;

  @NonNull
  public final TextView btnUnityRecmdGotoPage;

  @NonNull
  public final ImageView ivUnityRecmdClose;

  @NonNull
  public final ImageView ivUnityRecmdImg;

  @NonNull
  public final TextView tvUnityRecmdName;

  @NonNull
  public final TextView tvUnityRecmdReason;

  @NonNull
  public static LayoutUnityFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the LinearLayout root that bind needs. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_unity_friend_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutUnityFriendRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUnityRecmdAddFriend, @NonNull TextView btnUnityRecmdGotoPage,
      @NonNull ImageView ivUnityRecmdClose, @NonNull ImageView ivUnityRecmdImg,
      @NonNull TextView tvUnityRecmdName, @NonNull TextView tvUnityRecmdReason) {
    this.rootView = rootView;
    this.btnUnityRecmdAddFriend = btnUnityRecmdAddFriend;
    this.btnUnityRecmdGotoPage = btnUnityRecmdGotoPage;
    this.ivUnityRecmdClose = ivUnityRecmdClose;
    this.ivUnityRecmdImg = ivUnityRecmdImg;
    this.tvUnityRecmdName = tvUnityRecmdName;
    this.tvUnityRecmdReason = tvUnityRecmdReason;
  }

  @NonNull
  public static LayoutUnityFriendRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id already
    // pointing at the missing view.
    missingId: {
      id = R.id.btn_unity_recmd_add_friend;
      TextView btnUnityRecmdAddFriend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUnityRecmdAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_unity_recmd_goto_page;
      TextView btnUnityRecmdGotoPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUnityRecmdGotoPage == null) {
        break missingId;
      }

      id = R.id.iv_unity_recmd_close;
      ImageView ivUnityRecmdClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnityRecmdClose == null) {
        break missingId;
      }

      id = R.id.iv_unity_recmd_img;
      ImageView ivUnityRecmdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnityRecmdImg == null) {
        break missingId;
      }

      id = R.id.tv_unity_recmd_name;
      TextView tvUnityRecmdName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnityRecmdName == null) {
        break missingId;
      }

      id = R.id.tv_unity_recmd_reason;
      TextView tvUnityRecmdReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnityRecmdReason == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new LayoutUnityFriendRecommendBinding((LinearLayout) rootView, btnUnityRecmdAddFriend,
          btnUnityRecmdGotoPage, ivUnityRecmdClose, ivUnityRecmdImg, tvUnityRecmdName,
          tvUnityRecmdReason);
    }
    // For example, if only iv_unity_recmd_img is missing, both button lookups and the close icon
    // succeed. id then holds R.id.iv_unity_recmd_img at the break, and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
