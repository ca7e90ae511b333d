/*
 * Wraps a layout whose root is a single TextView, exposing it both through getRoot and as
 * rcResultMsg; bind wraps it without any child lookups.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for
 * {@link com.rallenia.obteto.local.chat.R.layout#rc_item_white_result_message}.
 */
@SuppressWarnings("unused")
public final class RcItemWhiteResultMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rcResultMsg;

  /**
   * When built by bind, both arguments are the same TextView.
   */
  private RcItemWhiteResultMessageBinding(@NonNull TextView rootView,
      @NonNull TextView rcResultMsg) {
    this.rootView = rootView;
    this.rcResultMsg = rcResultMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemWhiteResultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemWhiteResultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflation keeps root as the TextView itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_white_result_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemWhiteResultMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no search because the root is the result view; a root of any other class throws
    // ClassCastException.
    TextView rcResultMsg = (TextView) rootView;

    return new RcItemWhiteResultMessageBinding((TextView) rootView, rcResultMsg);
  }
}
