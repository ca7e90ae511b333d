/*
 * Gives typed access to the root LinearLayout and five child views of the screen for editing a
 * short profile description. The one-argument inflate creates a detached layout. The
 * three-argument form inflates against parent without attaching, adds the root itself when asked,
 * then passes the new root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id that resolves to no view. Otherwise it casts the root
 * to LinearLayout for the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityProfileEditBriefDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final FrameLayout rlSignature;

  @NonNull
  public final TextView tvContnetTips;

  @NonNull
  public final TextView tvSignatureLength;

  @NonNull
  public final SimpleToolbar viewTool;

  private ActivityProfileEditBriefDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSignature, @NonNull FrameLayout rlSignature,
      @NonNull TextView tvContnetTips, @NonNull TextView tvSignatureLength,
      @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.edtSignature = edtSignature;
    this.rlSignature = rlSignature;
    this.tvContnetTips = tvContnetTips;
    this.tvSignatureLength = tvSignatureLength;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBriefDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBriefDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_profile_edit_brief_describe, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBriefDescribeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view's id. For example, a
    // layout without tvSignatureLength leaves id as R.id.tvSignatureLength.
    missingId: {
      id = R.id.edt_signature;
      EditText edtSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtSignature == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      FrameLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.tv_contnet_tips;
      TextView tvContnetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContnetTips == null) {
        break missingId;
      }

      id = R.id.tvSignatureLength;
      TextView tvSignatureLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLength == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityProfileEditBriefDescribeBinding((LinearLayout) rootView, edtSignature,
          rlSignature, tvContnetTips, tvSignatureLength, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
