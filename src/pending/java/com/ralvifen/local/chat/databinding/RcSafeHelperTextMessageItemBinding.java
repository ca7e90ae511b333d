/*
 * Binds a safe-helper text message row: a LinearLayout root with a title and a content text view.
 * Both inflate overloads pass the inflated root to bind, which resolves the two text views by id
 * and throws if either is missing. The root is also exposed as contentLayout, so those two fields
 * refer to one object.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootViewBinding;

public final class RcSafeHelperTextMessageItemBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rcContentText;

  @NonNull
  public final TextView rcTitleText;

  @NonNull
  public final LinearLayout contentLayout;

  public RcSafeHelperTextMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcContentText, @NonNull TextView rcTitleText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.rcContentText = rcContentText;
    this.rcTitleText = rcTitleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSafeHelperTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSafeHelperTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attaching is requested it is done by addView afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.rc_safe_helper_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSafeHelperTextMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Content text is looked up before title text, so when both are missing the error names
    // rc_content_text.
    missingId: {
      id = R.id.rc_content_text;
      TextView rcContentText = rootView.findViewById(id);
      if (rcContentText == null) {
        break missingId;
      }

      id = R.id.rc_title_text;
      TextView rcTitleText = rootView.findViewById(id);
      if (rcTitleText == null) {
        break missingId;
      }

      // Cast, not looked up, so contentLayout cannot be missing; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new RcSafeHelperTextMessageItemBinding((LinearLayout) rootView, rcContentText,
          rcTitleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
