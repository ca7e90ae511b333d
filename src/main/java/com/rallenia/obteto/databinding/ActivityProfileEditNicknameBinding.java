/*
 * Binds the root LinearLayout and five child views of the nickname editing layout: an EditText, an
 * AppCompatImageView, a RelativeLayout, a TextView and a toolbar. The short inflate delegates to
 * the three-argument form with no parent. That form inflates without attaching, optionally adds
 * the root to parent, then calls bind on the new root. bind stops at the first id with no matching
 * view and throws a NullPointerException carrying that id's resource name, so instances exist only
 * with all fields set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityProfileEditNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final AppCompatImageView ivNicknameClose;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvContnetTips;

  @NonNull
  public final SimpleToolbar viewTool;

  private ActivityProfileEditNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNickname, @NonNull AppCompatImageView ivNicknameClose,
      @NonNull RelativeLayout rlNickname, @NonNull TextView tvContnetTips,
      @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
    this.ivNicknameClose = ivNicknameClose;
    this.rlNickname = rlNickname;
    this.tvContnetTips = tvContnetTips;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root instead of parent.
    View root = inflater.inflate(R.layout.activity_profile_edit_nickname, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.iv_nickname_close;
      // Declared as AppCompatImageView, so the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivNicknameClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameClose == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.tv_contnet_tips;
      TextView tvContnetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContnetTips == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      return new ActivityProfileEditNicknameBinding((LinearLayout) rootView, edtNickname,
          ivNicknameClose, rlNickname, tvContnetTips, viewTool);
    }
    // id still holds the failing lookup's id here, for example R.id.view_tool if only the toolbar
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
