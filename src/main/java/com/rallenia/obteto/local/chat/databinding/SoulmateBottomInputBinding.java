/*
 * Holds typed references to the views of the soulmate_bottom_input layout, so callers can reach
 * the input field, send button, list and panels without repeated lookups. Either inflate overload
 * produces the root view and hands it to bind. bind looks up eight child ids in a fixed order and
 * builds the instance only when every one is found. The vs_dissolution view is exposed through its
 * own ChatLayoutForbiddenToSpeakBinding. All references are final, so one instance stays tied to
 * the view tree it was built from.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.googleMap.widget.FadingEdgeRecyclerView;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

/**
 * A view binding class for the soulmate_bottom_input.xml layout file.
 */
public final class SoulmateBottomInputBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to FrameLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final LimitLengthEditView etSoulMate;

  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final View ivLine;

  @NonNull
  public final View keyboardPlaceholder;

  @NonNull
  public final LinearLayout llMatchInputConatiner;

  @NonNull
  public final FadingEdgeRecyclerView qaRecycleView;

  /**
   * Exposed as a nested binding rather than a raw view, so callers reach the included layout's
   * views through it.
   */
  @NonNull
  public final ChatLayoutForbiddenToSpeakBinding vsDissolution;

  private SoulmateBottomInputBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInputContent, @NonNull LimitLengthEditView etSoulMate,
      @NonNull TextView inputPanelSendBtn, @NonNull View ivLine,
      @NonNull View keyboardPlaceholder, @NonNull LinearLayout llMatchInputConatiner,
      @NonNull FadingEdgeRecyclerView qaRecycleView,
      @NonNull ChatLayoutForbiddenToSpeakBinding vsDissolution) {
    this.rootView = rootView;
    this.clInputContent = clInputContent;
    this.etSoulMate = etSoulMate;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.ivLine = ivLine;
    this.keyboardPlaceholder = keyboardPlaceholder;
    this.llMatchInputConatiner = llMatchInputConatiner;
    this.qaRecycleView = qaRecycleView;
    this.vsDissolution = vsDissolution;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below. Inflating with attach on
    // returns the parent instead of the layout root, and bind needs the root. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.soulmate_bottom_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateBottomInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The first missing view breaks out of this block, and later ids are never searched. For
    // example, if clInputContent is found but etSoulMate is not, id equals R.id.etSoulMate when
    // control leaves.
    missingId: {
      id = R.id.clInputContent;
      ConstraintLayout clInputContent = ViewBindings.findChildViewById(rootView, id);
      if (clInputContent == null) {
        break missingId;
      }

      id = R.id.etSoulMate;
      LimitLengthEditView etSoulMate = ViewBindings.findChildViewById(rootView, id);
      if (etSoulMate == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.keyboard_placeholder;
      View keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceholder == null) {
        break missingId;
      }

      id = R.id.llMatchInputConatiner;
      LinearLayout llMatchInputConatiner = ViewBindings.findChildViewById(rootView, id);
      if (llMatchInputConatiner == null) {
        break missingId;
      }

      id = R.id.qaRecycleView;
      FadingEdgeRecyclerView qaRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (qaRecycleView == null) {
        break missingId;
      }

      id = R.id.vs_dissolution;
      View vsDissolution = ViewBindings.findChildViewById(rootView, id);
      if (vsDissolution == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and the field keeps that binding
      // instead of the raw view.
      ChatLayoutForbiddenToSpeakBinding binding_vsDissolution = ChatLayoutForbiddenToSpeakBinding.bind(vsDissolution);

      return new SoulmateBottomInputBinding((FrameLayout) rootView, clInputContent, etSoulMate,
          inputPanelSendBtn, ivLine, keyboardPlaceholder, llMatchInputConatiner, qaRecycleView,
          binding_vsDissolution);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form so the message names a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
