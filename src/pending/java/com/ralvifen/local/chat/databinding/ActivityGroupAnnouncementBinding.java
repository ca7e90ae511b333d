/*
 * View binding for the activity_group_announcement layout, whose LinearLayout root holds a
 * signature EditText, its RelativeLayout, a length TextView and a SimpleToolbar. inflate builds
 * the layout and hands the root to bind. bind looks up each child by id and either returns a
 * binding holding all four or throws, naming the first one not found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.common.ui.widget.toolbar.SimpleToolbar;
import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final TextView tvSignatureLength;

  @NonNull
  public final SimpleToolbar viewTool;

  public ActivityGroupAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSignature, @NonNull RelativeLayout rlSignature,
      @NonNull TextView tvSignatureLength, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.edtSignature = edtSignature;
    this.rlSignature = rlSignature;
    this.tvSignatureLength = tvSignatureLength;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by adding the inflated view afterwards, so a null parent with true
    // throws here.
    View root = inflater.inflate(R.layout.activity_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out at the first missing view, keeping its id for the error
    int id;
    // Lookups run in a fixed order, edt_signature, rl_signature, tvSignatureLength, view_tool, so
    // when two are missing the error names the earlier one.
    missingId: {
      id = R.id.edt_signature;
      EditText edtSignature = (EditText) rootView.findViewById(id);
      if (edtSignature == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      RelativeLayout rlSignature = (RelativeLayout) rootView.findViewById(id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.tvSignatureLength;
      TextView tvSignatureLength = (TextView) rootView.findViewById(id);
      if (tvSignatureLength == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = (SimpleToolbar) rootView.findViewById(id);
      if (viewTool == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a LinearLayout or the
      // cast fails.
      return new ActivityGroupAnnouncementBinding((LinearLayout) rootView, edtSignature,
          rlSignature, tvSignatureLength, viewTool);
    }
    // id still holds the id that failed, since the break skips the later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
