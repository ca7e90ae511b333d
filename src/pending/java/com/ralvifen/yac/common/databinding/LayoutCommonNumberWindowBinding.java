/*
 * Binds the layout_common_number_window layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up one TextView by id and returns a binding
 * holding it with the FrameLayout root, or throws if that view is absent. Callers set the number
 * text through tvCommonNumber and place the root through getRoot.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonNumberWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonNumber;

  public LayoutCommonNumberWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommonNumber) {
    this.rootView = rootView;
    this.tvCommonNumber = tvCommonNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNumberWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNumberWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The manual addView needs parent to be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R$layout.layout_common_number_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNumberWindowBinding bind(@NonNull View rootView) {
    // id is set before the lookup so its name is still available to the code after the block when
    // the lookup fails.
    int id;
    missingId: {
      id = R$id.tv_common_number;
      TextView tvCommonNumber = rootView.findViewById(id);
      if (tvCommonNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike most sibling bindings, or this cast throws a
      // ClassCastException.
      return new LayoutCommonNumberWindowBinding((FrameLayout) rootView, tvCommonNumber);
    }
    // Only the tv_common_number lookup can fail, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
