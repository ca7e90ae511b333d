/*
 * Binds the item_request_failed layout, a LinearLayout whose one required child is a text view
 * with id request_retry. inflate builds the tree and calls bind, which either returns the binding
 * or throws naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRequestFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView retryText;

  public ItemRequestFailedBinding(@NonNull LinearLayout root, @NonNull TextView retryText) {
    this.root = root;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRequestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches it, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_request_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestFailedBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labelled
    // block, using the same message format as the other bindings.
    int id = R.id.request_retry;
    TextView retryText = rootView.findViewById(id);
    if (retryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemRequestFailedBinding((LinearLayout) rootView, retryText);
  }
}
