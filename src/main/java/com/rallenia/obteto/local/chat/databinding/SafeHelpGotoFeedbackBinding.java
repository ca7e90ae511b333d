/*
 * Binds the safe_help_goto_feedback layout, whose ConstraintLayout root must contain a TextView
 * with the id tvGotoFeedBack. Both inflate methods pass the new root to bind, which looks up that
 * one view and throws with its resource name if it is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class SafeHelpGotoFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGotoFeedBack;

  private SafeHelpGotoFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGotoFeedBack) {
    this.rootView = rootView;
    this.tvGotoFeedBack = tvGotoFeedBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeHelpGotoFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeHelpGotoFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.safe_help_goto_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeHelpGotoFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tvGotoFeedBack;
      TextView tvGotoFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFeedBack == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even though the lookup succeeded.
      return new SafeHelpGotoFeedbackBinding((ConstraintLayout) rootView, tvGotoFeedBack);
    }
    // Only tvGotoFeedBack can be missing at this point, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
