/*
 * Binds the tip_present_text_message_item layout: a LinearLayout root and the TextView with ID
 * rc_content_text. inflate creates the view tree and defers to bind, which finds the text view and
 * returns the holder, or throws if the text view is missing.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class TipPresentTextMessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Refers to the same view as rootView, since bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public TipPresentTextMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPresentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPresentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached, and it is added afterwards
    // only on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tip_present_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipPresentTextMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rc_content_text is not found, control leaves the block with id set, and the throw below
      // names that ID.
      id = R.id.rc_content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TipPresentTextMessageItemBinding((LinearLayout) rootView, contentText, rootLayout);
    }
    // The message carries the resolved resource name, not the raw int, so a missing view can be
    // read straight from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
