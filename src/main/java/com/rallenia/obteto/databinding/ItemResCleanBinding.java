/*
 * Gives typed access to the item_res_clean layout: a LinearLayout root with a select image and
 * text views for a name and a size. Both inflate overloads funnel into bind, which checks the
 * three children in order and throws on the first one absent.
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

public final class ItemResCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResSelect;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvResSize;

  private ItemResCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResSelect,
      @NonNull TextView tvResName, @NonNull TextView tvResSize) {
    this.rootView = rootView;
    this.ivResSelect = ivResSelect;
    this.tvResName = tvResName;
    this.tvResSize = tvResSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its XML and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_res_clean, parent, false);
    // Needs a non-null parent when true; the view is added at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResCleanBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: ivResSelect first, then tvResName, then
      // tvResSize.
      id = R.id.ivResSelect;
      ImageView ivResSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivResSelect == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.tvResSize;
      TextView tvResSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemResCleanBinding((LinearLayout) rootView, ivResSelect, tvResName, tvResSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
