/*
 * Holds typed references to the views of the freeze_text_message_item layout, whose LinearLayout
 * root holds a text child. Both inflate methods end in bind, and bind can also take a root
 * inflated elsewhere. bind throws if the text child is absent, so a returned binding always has
 * every field set.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class FreezeTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContentText;

  @NonNull
  public final LinearLayout safeHelperContainer;

  private FreezeTextMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcContentText, @NonNull LinearLayout safeHelperContainer) {
    this.rootView = rootView;
    this.rcContentText = rcContentText;
    this.safeHelperContainer = safeHelperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreezeTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezeTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // attaching. The attach, when asked for, is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.freeze_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreezeTextMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.rc_content_text;
      TextView rcContentText = ViewBindings.findChildViewById(rootView, id);
      if (rcContentText == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, because findChildViewById
      // searches only below the root. A root of another type throws ClassCastException here.
      LinearLayout safeHelperContainer = (LinearLayout) rootView;

      return new FreezeTextMessageItemBinding((LinearLayout) rootView, rcContentText,
          safeHelperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
