/*
 * Inflates the layout_u3d_loadiing resource and binds its ConstraintLayout root with seven
 * required children: a Guideline, a Group, a RecycleLottieAnimatorView, a ProgressBar, a
 * KeywordView and two text views. Both inflate overloads end in bind, which searches for the
 * children one by one in a fixed order. It stops at the first one not found and reports its
 * resource name in a NullPointerException. A returned binding therefore always holds all eight
 * views as non-null final fields, and getRoot hands back the same ConstraintLayout it was built
 * with.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.KeywordView;

public final class LayoutU3dLoadiingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline18;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id. It is still a required
   * lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group layoutLoading;

  @NonNull
  public final RecycleLottieAnimatorView playerUnityLoading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final KeywordView progressPercent;

  @NonNull
  public final AppCompatTextView tvLoadingHint;

  @NonNull
  public final AppCompatTextView tvLoadingTitle;

  @NonNull
  public static LayoutU3dLoadiingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutU3dLoadiingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_u3d_loadiing, parent, false);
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

  private LayoutU3dLoadiingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline18, @NonNull Group layoutLoading,
      @NonNull RecycleLottieAnimatorView playerUnityLoading, @NonNull ProgressBar progressLoading,
      @NonNull KeywordView progressPercent, @NonNull AppCompatTextView tvLoadingHint,
      @NonNull AppCompatTextView tvLoadingTitle) {
    this.rootView = rootView;
    this.guideline18 = guideline18;
    this.layoutLoading = layoutLoading;
    this.playerUnityLoading = playerUnityLoading;
    this.progressLoading = progressLoading;
    this.progressPercent = progressPercent;
    this.tvLoadingHint = tvLoadingHint;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @NonNull
  public static LayoutU3dLoadiingBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share id. After a break it still holds the id of the view that was
    // missing, and the views after it are not searched.
    missingId: {
      id = R.id.guideline18;
      Guideline guideline18 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      Group layoutLoading = (Group) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.player_unity_loading;
      RecycleLottieAnimatorView playerUnityLoading =
          (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (playerUnityLoading == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      KeywordView progressPercent = (KeywordView) ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      AppCompatTextView tvLoadingHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      AppCompatTextView tvLoadingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is a different type passes every
      // lookup and then fails here with a ClassCastException.
      return new LayoutU3dLoadiingBinding((ConstraintLayout) rootView, guideline18, layoutLoading,
          playerUnityLoading, progressLoading, progressPercent, tvLoadingHint, tvLoadingTitle);
    }
    // getResourceName resolves the saved id to its full resource name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
