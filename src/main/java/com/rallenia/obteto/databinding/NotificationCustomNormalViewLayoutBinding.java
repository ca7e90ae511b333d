/*
 * Binds the notification_custom_normal_view_layout views to typed final fields. inflate creates
 * the view tree and passes its root to bind. bind finds four image views and two text views by id
 * and passes them, with the root cast to LinearLayout, to the constructor. The result either has
 * every field non-null or is never built.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class NotificationCustomNormalViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final TextView tvSummery;

  @NonNull
  public final TextView tvTitle;

  public NotificationCustomNormalViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivContent, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlayOrPause, @NonNull TextView tvSummery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomNormalViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to place getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomNormalViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView below does the
    // attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.notification_custom_normal_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomNormalViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six ids are tried in field order, cancel through title. id keeps the last one tried, so
    // the exception message names the first view that is absent.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = (ImageView) rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.tv_summery;
      TextView tvSummery = (TextView) rootView.findViewById(id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups found a view. The root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new NotificationCustomNormalViewLayoutBinding((LinearLayout) rootView, ivCancel,
          ivContent, ivNext, ivPlayOrPause, tvSummery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
