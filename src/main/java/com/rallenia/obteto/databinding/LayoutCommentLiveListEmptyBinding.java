/*
 * Binds layout_comment_live_list_empty, exposing its ConstraintLayout root and a single
 * AppCompatImageView, ivStatusListNull. inflate builds the tree and calls bind, which resolves
 * that one child and fails with its resource name if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutCommentLiveListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusListNull;

  @NonNull
  public static LayoutCommentLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned free-standing for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_live_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutCommentLiveListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatusListNull) {
    this.rootView = rootView;
    this.ivStatusListNull = ivStatusListNull;
  }

  @NonNull
  public static LayoutCommentLiveListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has one exit, so id can only be R.id.iv_status_list_null
    // when the error path runs.
    missingId: {
      id = R.id.iv_status_list_null;
      AppCompatImageView ivStatusListNull = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusListNull == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutCommentLiveListEmptyBinding((ConstraintLayout) rootView, ivStatusListNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
