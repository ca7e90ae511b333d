/*
 * Binds the layout_messgae_history_input layout to a FrameLayout root and one TextView. The
 * inflate overloads inflate the layout and call bind, which also accepts an already inflated root
 * and throws naming the id when the text view is not found.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class LayoutMessgaeHistoryInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  private LayoutMessgaeHistoryInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMessageContent) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessgaeHistoryInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessgaeHistoryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_messgae_history_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessgaeHistoryInputBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new LayoutMessgaeHistoryInputBinding((FrameLayout) rootView, tvMessageContent);
    }
    // With a single lookup, id can only be R.id.tvMessageContent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
