/*
 * Wraps a toast layout whose frame root holds one message text view. The inflate overloads build
 * the tree from toast_corner_24 and delegate to bind, which finds the message view or throws
 * naming the missing id.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class ToastCorner24Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView message;

  public ToastCorner24Binding(@NonNull FrameLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCorner24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCorner24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the explicit addView below does it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_corner_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCorner24Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message view is found under the platform id android.R.id.message rather than an app
      // id, so the layout must tag its text view with that framework id.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a different root type throws
      // ClassCastException.
      return new ToastCorner24Binding((FrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
