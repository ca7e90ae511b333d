/*
 * Gives typed access to a layout whose root is a FrameLayout holding a TextView with id
 * tv_common_number. inflate reads layout_common_number_window and passes the root to bind. bind
 * finds the TextView by id and builds the holder, or throws a NullPointerException naming that id
 * when it is missing.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonNumberWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonNumber;

  /**
   * Private, so every instance comes from bind after tvCommonNumber was found.
   */
  private LayoutCommonNumberWindowBinding(@NonNull FrameLayout rootView,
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
    // parent is passed only for layout params; attaching happens on the next line.
    View root = inflater.inflate(R.layout.layout_common_number_window, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNumberWindowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // Only tv_common_number is looked up, so any break reports that id.
    missingId: {
      id = R.id.tv_common_number;
      TextView tvCommonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutCommonNumberWindowBinding((FrameLayout) rootView, tvCommonNumber);
    }
    // Turns the int id into a package:id/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
