/*
 * Binds the tip_recommend_text_message_item layout, a LinearLayout root holding a TextView under
 * rc_content_text. After bind finds that TextView it passes the root twice, once as rootView and
 * once as safeHelperContainer, so both refer to the same LinearLayout.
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

public final class TipRecommendTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContentText;

  /**
   * Filled from the root view rather than from an id lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout safeHelperContainer;

  private TipRecommendTextMessageItemBinding(@NonNull LinearLayout rootView,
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
  public static TipRecommendTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipRecommendTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is done separately and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.tip_recommend_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipRecommendTextMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_content_text;
      TextView rcContentText = ViewBindings.findChildViewById(rootView, id);
      if (rcContentText == null) {
        break missingId;
      }

      // This cast runs only once rc_content_text has been found, so a missing child is reported
      // first; a root that is not a LinearLayout then fails with ClassCastException.
      LinearLayout safeHelperContainer = (LinearLayout) rootView;

      return new TipRecommendTextMessageItemBinding((LinearLayout) rootView, rcContentText,
          safeHelperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
