/*
 * Binds the dialog_send_friend layout to five typed child views under a FrameLayout root. The
 * inflate overloads build the tree from the layout resource and delegate to bind. bind resolves
 * each view by ID and either returns a fully populated instance or throws, naming the first
 * missing ID. No field is ever null after construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogSendFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfileDrag;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final AppCompatTextView sendBtn;

  private DialogSendFriendBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivProfileDrag, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar layoutLoading, @NonNull RecyclerView rvFriendList,
      @NonNull AppCompatTextView sendBtn) {
    this.rootView = rootView;
    this.ivProfileDrag = ivProfileDrag;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.rvFriendList = rvFriendList;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is false. Attaching is done by
    // the addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_send_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFriendBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the throw below reports the view whose search failed, not a
    // later one.
    int id;
    // The labeled block gives a single exit for every failed lookup. The first null ends the
    // search, and the remaining IDs are never checked.
    missingId: {
      id = R.id.iv_profile_drag;
      AppCompatImageView ivProfileDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDrag == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a FrameLayout, or the cast
      // throws.
      return new DialogSendFriendBinding((FrameLayout) rootView, ivProfileDrag, layoutEmpty,
          layoutLoading, rvFriendList, sendBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
