/*
 * Binds the activity_unity_common_container layout: a FrameLayout root that also serves as
 * fragmentContainer, plus six children found by id, namely a ConstraintLayout, two FrameLayouts, a
 * Guideline, a plain View and a UnityContainerV2. inflate builds the tree and passes it to bind.
 * bind resolves the children in a fixed order and builds the holder only once all of them are
 * present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class ActivityUnityCommonContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMessagePop;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final FrameLayout flMessagePop;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Although a Guideline is a ConstraintLayout helper, it is required like any other child, so
   * taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideEtEmptyDialog;

  /**
   * Typed as plain View, so any widget carrying the id v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  private ActivityUnityCommonContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMessagePop, @NonNull FrameLayout flDetail,
      @NonNull FrameLayout flMessagePop, @NonNull FrameLayout fragmentContainer,
      @NonNull Guideline guideEtEmptyDialog, @NonNull View vBg,
      @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.clMessagePop = clMessagePop;
    this.flDetail = flDetail;
    this.flMessagePop = flMessagePop;
    this.fragmentContainer = fragmentContainer;
    this.guideEtEmptyDialog = guideEtEmptyDialog;
    this.vBg = vBg;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityCommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unity_common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityCommonContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both cl_message_pop and v_bg are
      // absent, only cl_message_pop is reported.
      id = R.id.cl_message_pop;
      ConstraintLayout clMessagePop = ViewBindings.findChildViewById(rootView, id);
      if (clMessagePop == null) {
        break missingId;
      }

      id = R.id.fl_detail;
      FrameLayout flDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.fl_message_pop;
      FrameLayout flMessagePop = ViewBindings.findChildViewById(rootView, id);
      if (flMessagePop == null) {
        break missingId;
      }

      // fragmentContainer skips the id lookup and reuses the root, so it never triggers the
      // failure path and is the same object as getRoot().
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.guide_et_empty_dialog;
      Guideline guideEtEmptyDialog = ViewBindings.findChildViewById(rootView, id);
      if (guideEtEmptyDialog == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root cast fails with
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityUnityCommonContainerBinding((FrameLayout) rootView, clMessagePop, flDetail,
          flMessagePop, fragmentContainer, guideEtEmptyDialog, vBg, viewUnityContainer);
    }
    // Maps whichever id caused the break to its resource name so the exception identifies the
    // missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
