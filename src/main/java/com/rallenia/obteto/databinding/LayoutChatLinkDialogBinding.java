/*
 * Binds one layout whose root is a LinearLayout to a text view and a LinearLayout, found by id.
 * inflate creates the tree and passes it to bind, which returns a binding only when both children
 * exist.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutChatLinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayout tvOpen;

  @NonNull
  public static LayoutChatLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.layout_chat_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutChatLinkDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull LinearLayout tvOpen) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static LayoutChatLinkDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      // Read as a LinearLayout; if the view with this id is another type, the assignment throws
      // ClassCastException.
      LinearLayout tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Unlike the other bindings, this root is cast to LinearLayout, and any other root type
      // throws ClassCastException.
      return new LayoutChatLinkDialogBinding((LinearLayout) rootView, tvCancel, tvOpen);
    }
    // Reached after a break; id names tv_cancel or tv_open, whichever was checked first and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
