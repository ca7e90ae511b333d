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

/**
 * A {@link ViewBinding} implementation for the {@code simple_dialog.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@code title}.
   */
  @NonNull
  public final TextView title;

  /**
   * The view with ID {@code txv_left_btn}.
   */
  @NonNull
  public final TextView txvLeftBtn;

  /**
   * The view with ID {@code txv_message}.
   */
  @NonNull
  public final TextView txvMessage;

  /**
   * The view with ID {@code txv_right_btn}.
   */
  @NonNull
  public final TextView txvRightBtn;

  private SimpleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView txvLeftBtn, @NonNull TextView txvMessage, @NonNull TextView txvRightBtn) {
    this.rootView = rootView;
    this.title = title;
    this.txvLeftBtn = txvLeftBtn;
    this.txvMessage = txvMessage;
    this.txvRightBtn = txvRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it only when attachToParent is true, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Four lookups in field order; a missing view stops at the first one, so later IDs go
    // unchecked in that case.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txv_left_btn;
      TextView txvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (txvLeftBtn == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txv_right_btn;
      TextView txvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (txvRightBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new SimpleDialogBinding((LinearLayout) rootView, title, txvLeftBtn, txvMessage,
          txvRightBtn);
    }
    // id holds the resource ID of the first missing view, turned into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
