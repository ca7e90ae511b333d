/*
 * Wraps the rc_item_message_echo_text layout, whose whole content is a single StrokeTextView root
 * with no bound children, so callers reach it only through getRoot. inflate builds the view and
 * hands it to bind.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.StrokeTextView;

public final class RcItemMessageEchoTextBinding implements ViewBinding {
  @NonNull
  private final StrokeTextView rootView;

  private RcItemMessageEchoTextBinding(@NonNull StrokeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StrokeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageEchoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageEchoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_message_echo_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageEchoTextBinding bind(@NonNull View rootView) {
    // This null check is the only validation. bind then casts the root, which throws
    // ClassCastException if the layout's root is not a StrokeTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RcItemMessageEchoTextBinding((StrokeTextView) rootView);
  }
}
