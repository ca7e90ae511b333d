/*
 * Binds the safe_help_solved_result layout: a ConstraintLayout root holding two TextViews,
 * tvSolved and tvUnSolved. The inflate methods build the tree and pass its root to bind, which
 * checks tvSolved first, then tvUnSolved, and reports the first absent one by its resource name.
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

public final class SafeHelpSolvedResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSolved;

  @NonNull
  public final TextView tvUnSolved;

  private SafeHelpSolvedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSolved, @NonNull TextView tvUnSolved) {
    this.rootView = rootView;
    this.tvSolved = tvSolved;
    this.tvUnSolved = tvUnSolved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeHelpSolvedResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeHelpSolvedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; a true attachToParent
    // then requires it to be non-null.
    View root = inflater.inflate(R.layout.safe_help_solved_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeHelpSolvedResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The order matters only for the message: if both views are absent, the exception names
      // tvSolved, since the break happens before id is reassigned.
      id = R.id.tvSolved;
      TextView tvSolved = ViewBindings.findChildViewById(rootView, id);
      if (tvSolved == null) {
        break missingId;
      }

      id = R.id.tvUnSolved;
      TextView tvUnSolved = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSolved == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast is the last step that can fail, with a
      // ClassCastException for a root that is not a ConstraintLayout.
      return new SafeHelpSolvedResultBinding((ConstraintLayout) rootView, tvSolved, tvUnSolved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
