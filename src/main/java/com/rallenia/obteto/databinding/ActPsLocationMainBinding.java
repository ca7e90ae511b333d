/*
 * Binds the act_ps_location_main layout: a FrameLayout root with three TextViews, an ImageView and
 * a RecycleLottieAnimatorView, all required. inflate creates the view tree unattached, optionally
 * adds it to parent, then hands the root to bind. bind resolves each child by id and calls the
 * private constructor only once all five are found, so every public field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsLocationMainBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower FrameLayout type rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLocationMore;

  @NonNull
  public final TextView btnLocationRequest;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final RecycleLottieAnimatorView ivLocationGif;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public static ActPsLocationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from a parent and nothing is
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsLocationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_ps_location_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActPsLocationMainBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLocationMore, @NonNull TextView btnLocationRequest,
      @NonNull ImageView ivLocationClose, @NonNull RecycleLottieAnimatorView ivLocationGif,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.btnLocationMore = btnLocationMore;
    this.btnLocationRequest = btnLocationRequest;
    this.ivLocationClose = ivLocationClose;
    this.ivLocationGif = ivLocationGif;
    this.tvLocationTitle = tvLocationTitle;
  }

  @NonNull
  public static ActPsLocationMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Five lookups run in order. For example, a missing ivLocationGif leaves id at
    // R.id.ivLocationGif, and the later tvLocationTitle lookup never runs.
    missingId: {
      id = R.id.btnLocationMore;
      TextView btnLocationMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationMore == null) {
        break missingId;
      }

      id = R.id.btnLocationRequest;
      TextView btnLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationRequest == null) {
        break missingId;
      }

      id = R.id.ivLocationClose;
      ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.ivLocationGif;
      RecycleLottieAnimatorView ivLocationGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationGif == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      return new ActPsLocationMainBinding((FrameLayout) rootView, btnLocationMore,
          btnLocationRequest, ivLocationClose, ivLocationGif, tvLocationTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
