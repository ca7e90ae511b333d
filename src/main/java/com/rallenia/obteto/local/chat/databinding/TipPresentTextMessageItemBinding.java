/*
 * Binds the tip_present_text_message_item layout, a LinearLayout root containing a TextView under
 * rc_content_text. bind finds that TextView, then reuses the root itself as safeHelperContainer,
 * so the binding exposes the same LinearLayout through both getRoot() and that field.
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

public final class TipPresentTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContentText;

  /**
   * Not looked up by id; always the same instance as rootView.
   */
  @NonNull
  public final LinearLayout safeHelperContainer;

  private TipPresentTextMessageItemBinding(@NonNull LinearLayout rootView,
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
  public static TipPresentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipPresentTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below, which requires a non-null
    // parent whenever attachToParent is true.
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
      id = R.id.rc_content_text;
      TextView rcContentText = ViewBindings.findChildViewById(rootView, id);
      if (rcContentText == null) {
        break missingId;
      }

      // The root is cast only after the text lookup succeeds, so a missing rc_content_text is
      // reported before a wrong root type could surface as ClassCastException.
      LinearLayout safeHelperContainer = (LinearLayout) rootView;

      return new TipPresentTextMessageItemBinding((LinearLayout) rootView, rcContentText,
          safeHelperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
