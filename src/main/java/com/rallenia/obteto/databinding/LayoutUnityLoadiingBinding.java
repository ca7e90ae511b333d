/*
 * Holds typed references to seven views found under the ConstraintLayout root of
 * layout_unity_loadiing: a second ConstraintLayout, a Guideline, two AppCompatImageViews, a
 * RecycleLottieAnimatorView, a ProgressBar and a text view. Inflation feeds the root to bind,
 * which looks up the seven ids in declaration order. It stops at the first id that is missing and
 * throws a NullPointerException carrying that id's resource name. Only a complete set reaches the
 * constructor, whose final fields then stay fixed for the life of the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutUnityLoadiingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by its own id under the root, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clLoadingContent;

  /**
   * Guideline is a View, so it is found with the same findViewById lookup as the visible children
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final AppCompatImageView ivLoadingTitle;

  @NonNull
  public final RecycleLottieAnimatorView playerUnityLoading;

  @NonNull
  public final AppCompatImageView playerUnityLoadingCover;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView tvLoadingPercent;

  /**
   * Takes the seven views already looked up plus the root and assigns them without checks.
   */
  public LayoutUnityLoadiingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingContent, @NonNull Guideline guideline18,
      @NonNull AppCompatImageView ivLoadingTitle,
      @NonNull RecycleLottieAnimatorView playerUnityLoading,
      @NonNull AppCompatImageView playerUnityLoadingCover,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView tvLoadingPercent) {
    this.rootView = rootView;
    this.clLoadingContent = clLoadingContent;
    this.guideline18 = guideline18;
    this.ivLoadingTitle = ivLoadingTitle;
    this.playerUnityLoading = playerUnityLoading;
    this.playerUnityLoadingCover = playerUnityLoadingCover;
    this.progressLoading = progressLoading;
    this.tvLoadingPercent = tvLoadingPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityLoadiingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityLoadiingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the optional add follows and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_unity_loadiing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityLoadiingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the lookup just attempted. If, say, progress_loading is missing, the five
    // views before it are found, id stays progress_loading, and tv_loading_percent is skipped.
    missingId: {
      id = R.id.cl_loading_content;
      ConstraintLayout clLoadingContent = rootView.findViewById(id);
      if (clLoadingContent == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = rootView.findViewById(id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.iv_loading_title;
      AppCompatImageView ivLoadingTitle = rootView.findViewById(id);
      if (ivLoadingTitle == null) {
        break missingId;
      }

      id = R.id.player_unity_loading;
      // The result is cast to RecycleLottieAnimatorView on assignment, so a view of another class
      // under this id throws ClassCastException.
      RecycleLottieAnimatorView playerUnityLoading = rootView.findViewById(id);
      if (playerUnityLoading == null) {
        break missingId;
      }

      id = R.id.player_unity_loading_cover;
      AppCompatImageView playerUnityLoadingCover = rootView.findViewById(id);
      if (playerUnityLoadingCover == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_percent;
      AppCompatTextView tvLoadingPercent = rootView.findViewById(id);
      if (tvLoadingPercent == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutUnityLoadiingBinding((ConstraintLayout) rootView, clLoadingContent,
          guideline18, ivLoadingTitle, playerUnityLoading, playerUnityLoadingCover, progressLoading,
          tvLoadingPercent);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
