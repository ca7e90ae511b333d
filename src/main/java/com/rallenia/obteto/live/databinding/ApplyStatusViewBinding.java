/*
 * Binds the apply_status_view layout, whose root is a LinearLayout holding a status image and two
 * text views. Inflate builds the tree and calls bind, which finds each child by id in the order
 * image, count, hint. All three must exist before the binding is built. If one is missing, the
 * search stops and bind throws a NullPointerException naming it, discarding any views already
 * found.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ApplyStatusViewBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so getRoot returns that type and bind requires the inflated root to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivApplyStatus;

  @NonNull
  public final TextView tvApplyCount;

  /**
   * Typed as AppCompatTextView while tvApplyCount is a plain TextView; the view with this id must
   * be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvHint;

  private ApplyStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivApplyStatus, @NonNull TextView tvApplyCount,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.ivApplyStatus = ivApplyStatus;
    this.tvApplyCount = tvApplyCount;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the check
    // below, and only if attachToParent is set.
    View root = inflater.inflate(R.layout.apply_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivApplyStatus;
      AppCompatImageView ivApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyStatus == null) {
        break missingId;
      }

      id = R.id.tvApplyCount;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ApplyStatusViewBinding((LinearLayout) rootView, ivApplyStatus, tvApplyCount,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
