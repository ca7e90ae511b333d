/*
 * Binds the chat assistant board layout, a ConstraintLayout root with ten required child views: a
 * CustomLoadingView, a FrameLayout, three image views, two linear layouts and three text views.
 * inflate builds the tree detached, optionally adds it to the parent, and hands the root to bind.
 * bind looks up every child by id beneath the root and constructs the binding only when all ten
 * are found, so no field of a returned binding is null. Callers holding an already inflated board
 * can call bind directly.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.CustomLoadingView;

public final class RcChatAssistantBoardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(), which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoadingView clLoading;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvAssisTitle;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvLeftTime;

  private RcChatAssistantBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLoadingView clLoading, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivRefresh,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayoutCompat llEmpty,
      @NonNull LinearLayout llReply, @NonNull TextView tvAssisTitle,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.flContent = flContent;
    this.ivEmpty = ivEmpty;
    this.ivRefresh = ivRefresh;
    this.ivSetting = ivSetting;
    this.llEmpty = llEmpty;
    this.llReply = llReply;
    this.tvAssisTitle = tvAssisTitle;
    this.tvEmpty = tvEmpty;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcChatAssistantBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcChatAssistantBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which bind requires; the parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.rc_chat_assistant_board, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcChatAssistantBoardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup breaks out to the error path
    // below, skipping the constructor.
    missingId: {
      // Lookups run in field order and stop at the first failure; if both ivRefresh and tvEmpty
      // were absent, id would hold R.id.ivRefresh and the message would name only that view.
      id = R.id.clLoading;
      CustomLoadingView clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tvAssisTitle;
      TextView tvAssisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssisTitle == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten lookups pass, so a root of another
      // class fails here with ClassCastException.
      return new RcChatAssistantBoardBinding((ConstraintLayout) rootView, clLoading, flContent,
          ivEmpty, ivRefresh, ivSetting, llEmpty, llReply, tvAssisTitle, tvEmpty, tvLeftTime);
    }
    // getResourceName expands the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
