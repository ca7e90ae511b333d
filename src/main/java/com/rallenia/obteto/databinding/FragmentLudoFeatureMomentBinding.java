/*
 * Binds a layout rooted at a ConstraintLayout that holds three image buttons, a guideline, a tab
 * indicator and a ViewPager2. Construction always goes through bind, and inflate supplies a
 * freshly inflated root. bind resolves the six ids in the fixed order btnClose to viewpager and
 * calls the private constructor only when all are found. The binding holds references only and
 * adds no listeners or adapters.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class FragmentLudoFeatureMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnSaveLocal;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final Guideline middleGuideLine;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public static FragmentLudoFeatureMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLudoFeatureMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a true third argument inflate returns the parent rather than the new root, so keeping
    // it false guarantees bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_ludo_feature_moment, parent, false);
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

  private FragmentLudoFeatureMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnSaveLocal,
      @NonNull AppCompatImageView btnShare, @NonNull Guideline middleGuideLine,
      @NonNull TabLayout pageIndicator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSaveLocal = btnSaveLocal;
    this.btnShare = btnShare;
    this.middleGuideLine = middleGuideLine;
    this.pageIndicator = pageIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLudoFeatureMomentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Ids are checked in the order they are declared as fields, and the first missing one, such
      // as btnClose here, decides the error text even if others are also missing.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSaveLocal;
      AppCompatImageView btnSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocal == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.middleGuideLine;
      // The middle guideline is required too; a layout without it fails here, before pageIndicator
      // and viewpager are checked.
      Guideline middleGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideLine == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The seven arguments follow the constructor's parameter order: the root cast to
      // ConstraintLayout, followed by the six found children.
      return new FragmentLudoFeatureMomentBinding((ConstraintLayout) rootView, btnClose,
          btnSaveLocal, btnShare, middleGuideLine, pageIndicator, viewpager);
    }
    // The resource name, not the raw integer, goes into the message, so the failing id can be
    // matched to the XML layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
