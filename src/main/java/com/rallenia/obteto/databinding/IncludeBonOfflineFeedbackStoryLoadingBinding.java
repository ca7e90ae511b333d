/*
 * Binds the loading overlay layout, which has a CardView and a ProgressBar under a
 * ConstraintLayout root. bind finds both children, then passes the same cast root twice. As a
 * result, the private root field returned by getRoot and the public rootView field point to one
 * view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class IncludeBonOfflineFeedbackStoryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cvLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static IncludeBonOfflineFeedbackStoryLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBonOfflineFeedbackStoryLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; when it is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.include_bon_offline_feedback_story_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private IncludeBonOfflineFeedbackStoryLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cvLoading, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.cvLoading = cvLoading;
    this.pbLoading = pbLoading;
    this.rootView = rootView;
  }

  @NonNull
  public static IncludeBonOfflineFeedbackStoryLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvLoading;
      // cvLoading is checked before pbLoading, so if both are absent the reported ID is cvLoading.
      CardView cvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast once and reused for both constructor arguments. A root of another type
      // fails here with ClassCastException before any binding exists.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      return new IncludeBonOfflineFeedbackStoryLoadingBinding(rootView_, cvLoading, pbLoading,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
