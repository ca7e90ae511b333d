/*
 * Binds the root LinearLayout and its five child views: an EditText, an ImageView, a
 * RelativeLayout, a TextView and a toolbar. inflate either returns a detached layout or, when
 * attachToParent is true, adds the new root to parent before binding. bind resolves the ids one by
 * one and raises a NullPointerException naming the first absent one. The constructor is reachable
 * only from bind, so it never receives null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityProfileEditIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final ImageView ivNicknameClose;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvContnetTips;

  @NonNull
  public final SimpleToolbar viewTool;

  private ActivityProfileEditIdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNickname, @NonNull ImageView ivNicknameClose,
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
  public static ActivityProfileEditIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the new root is returned rather than parent.
    // Attaching, if wanted, happens below.
    View root = inflater.inflate(R.layout.activity_profile_edit_id, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditIdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break lands below with the id that failed.
    // For example, the id is R.id.iv_nickname_close when that ImageView is absent.
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.iv_nickname_close;
      ImageView ivNicknameClose = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityProfileEditIdBinding((LinearLayout) rootView, edtNickname, ivNicknameClose,
          rlNickname, tvContnetTips, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
