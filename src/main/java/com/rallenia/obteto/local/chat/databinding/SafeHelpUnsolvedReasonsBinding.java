/*
 * Binds the safe_help_unsolved_reasons layout, whose ConstraintLayout root holds a LinearLayout
 * llReasons and two TextViews, tvReasonDesc and tvReasonTitle. Each inflate method inflates the
 * layout and passes its root to bind. bind looks the three views up in that order, stops at the
 * first absent one and throws with its resource name. Otherwise it builds the binding through the
 * private constructor.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class SafeHelpUnsolvedReasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * Private, so a binding exists only after bind has found all three views; the fields are final
   * and never reassigned.
   */
  private SafeHelpUnsolvedReasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReasons, @NonNull TextView tvReasonDesc,
      @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.llReasons = llReasons;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeHelpUnsolvedReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeHelpUnsolvedReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; attaching is then done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.safe_help_unsolved_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeHelpUnsolvedReasonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Views are checked in the order llReasons, tvReasonDesc, tvReasonTitle, so when several are
      // absent the message names the earliest of them.
      id = R.id.llReasons;
      LinearLayout llReasons = ViewBindings.findChildViewById(rootView, id);
      if (llReasons == null) {
        break missingId;
      }

      id = R.id.tvReasonDesc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a wrong root type shows up as a
      // ClassCastException, not as a missing-view error.
      return new SafeHelpUnsolvedReasonsBinding((ConstraintLayout) rootView, llReasons,
          tvReasonDesc, tvReasonTitle);
    }
    // For example, with only tvReasonTitle absent, id is R.id.tvReasonTitle here and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
