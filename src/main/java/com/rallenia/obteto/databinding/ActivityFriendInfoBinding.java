/*
 * Wraps the friend-info screen layout in typed references to its back button, title bar and four
 * text views, so callers reach each child without their own lookups. Both inflate overloads end in
 * bind, which resolves every child before any binding object is built and throws if one is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityFriendInfoBinding implements ViewBinding {
  /**
   * Top-level LinearLayout; bind casts the passed view to this type, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickname;

  private ActivityFriendInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvApplyReason, @NonNull TextView tvFrom,
      @NonNull TextView tvLabel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlTitle = rlTitle;
    this.tvApplyReason = tvApplyReason;
    this.tvFrom = tvFrom;
    this.tvLabel = tvLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so the returned view is the
    // layout's own root rather than the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the child being looked up; when a lookup returns null, the labeled block is
    // left early and this value names the missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_reason;
      TextView tvApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all six children were found; if tv_from were absent, its break skips
      // this line and id still holds R.id.tv_from.
      return new ActivityFriendInfoBinding((LinearLayout) rootView, btnBack, rlTitle,
          tvApplyReason, tvFrom, tvLabel, tvNickname);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
