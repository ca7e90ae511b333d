/*
 * Binds dialog_custom_webview to typed fields over a FrameLayout root: a ConstraintLayout
 * background, an inner FrameLayout, an image and three text views. inflate produces the view tree
 * and passes its root to bind. bind resolves the six ids in order and builds the holder only when
 * all are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogCustomWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomWebBg;

  /**
   * Found by id among the root's descendants, so it is a different object from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flWebContent;

  @NonNull
  public final ImageView ivCustomWeb;

  @NonNull
  public final TextView tvCustomAgree;

  @NonNull
  public final TextView tvCustomDisagree;

  @NonNull
  public final TextView tvCustomTitle;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private DialogCustomWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCustomWebBg, @NonNull FrameLayout flWebContent,
      @NonNull ImageView ivCustomWeb, @NonNull TextView tvCustomAgree,
      @NonNull TextView tvCustomDisagree, @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.clCustomWebBg = clCustomWebBg;
    this.flWebContent = flWebContent;
    this.ivCustomWeb = ivCustomWeb;
    this.tvCustomAgree = tvCustomAgree;
    this.tvCustomDisagree = tvCustomDisagree;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, which bind casts to
    // FrameLayout; with true the parent would come back instead.
    View root = inflater.inflate(R.layout.dialog_custom_webview, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added to it before bind
    // runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_custom_web_bg;
      ConstraintLayout clCustomWebBg = ViewBindings.findChildViewById(rootView, id);
      if (clCustomWebBg == null) {
        break missingId;
      }

      id = R.id.fl_web_content;
      FrameLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      id = R.id.iv_custom_web;
      ImageView ivCustomWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWeb == null) {
        break missingId;
      }

      id = R.id.tv_custom_agree;
      TextView tvCustomAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAgree == null) {
        break missingId;
      }

      id = R.id.tv_custom_disagree;
      TextView tvCustomDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDisagree == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      return new DialogCustomWebviewBinding((FrameLayout) rootView, clCustomWebBg, flWebContent,
          ivCustomWeb, tvCustomAgree, tvCustomDisagree, tvCustomTitle);
    }
    // Only a break reaches this point; e.g. if cl_custom_web_bg and fl_web_content resolve but
    // iv_custom_web does not, the message ends in id/iv_custom_web and the three text views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
