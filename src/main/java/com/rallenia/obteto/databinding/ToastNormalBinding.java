/*
 * Binds the toast_normal layout, exposing its FrameLayout root and one TextView for the toast
 * text. inflate creates the tree and calls bind, which requires a child with the platform message
 * id and throws if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ToastNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public static ToastNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ToastNormalBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @NonNull
  public static ToastNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Uses the platform's android.R.id.message rather than an app id, so the layout must declare
      // that system id for the lookup to succeed.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element has to be a FrameLayout.
      return new ToastNormalBinding((FrameLayout) rootView, message);
    }
    // With only one lookup, this path always reports the message id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
