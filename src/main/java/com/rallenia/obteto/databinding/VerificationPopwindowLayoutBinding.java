/*
 * Binds the verification popup layout. inflate builds the view tree from its resource and passes
 * the RelativeLayout root to bind, which requires five children by id: an empty background view,
 * refresh and verification images, a cancel image and a code-entry view. These are stored as final
 * public fields for the popup code to wire up. The binding keeps no state beyond these references
 * and exposes VerificationCodeView only as the found instance.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.VerificationCodeView;

public final class VerificationPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogBaseEmptyView;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final AppCompatImageView imgVerification;

  @NonNull
  public final ShapeableImageView verificationCancel;

  @NonNull
  public final VerificationCodeView verificationView;

  @NonNull
  public static VerificationPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means the root is added only when
    // attachToParent asks for it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.verification_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private VerificationPopwindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View dialogBaseEmptyView, @NonNull AppCompatImageView imgRefresh,
      @NonNull AppCompatImageView imgVerification, @NonNull ShapeableImageView verificationCancel,
      @NonNull VerificationCodeView verificationView) {
    this.rootView = rootView;
    this.dialogBaseEmptyView = dialogBaseEmptyView;
    this.imgRefresh = imgRefresh;
    this.imgVerification = imgVerification;
    this.verificationCancel = verificationCancel;
    this.verificationView = verificationView;
  }

  @NonNull
  public static VerificationPopwindowLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The five lookups are checked in field order, and the first miss ends the block, so the id
    // named in the error is the earliest absent one.
    missingId: {
      id = R.id.dialog_base_empty_view;
      // Typed as plain View, so any view class with this id is accepted.
      View dialogBaseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseEmptyView == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_verification;
      AppCompatImageView imgVerification = ViewBindings.findChildViewById(rootView, id);
      if (imgVerification == null) {
        break missingId;
      }

      id = R.id.verification_cancel;
      // The cancel control is a ShapeableImageView; a view of another class with this id throws
      // ClassCastException here instead of being reported missing.
      ShapeableImageView verificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (verificationCancel == null) {
        break missingId;
      }

      id = R.id.verification_view;
      // The custom code view is found like any other child; bind checks only that it exists and
      // has a compatible type.
      VerificationCodeView verificationView = ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      // Every required child was found; the root must be a RelativeLayout, or the cast throws.
      return new VerificationPopwindowLayoutBinding((RelativeLayout) rootView, dialogBaseEmptyView,
          imgRefresh, imgVerification, verificationCancel, verificationView);
    }
    // Turns the first missing id into its resource name, so the exception points at the view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
