/*
 * Wraps the activity_obteto_id layout: a ConstraintLayout root, exposed both as the root and as
 * contentContainer, with ten children found by ID, among them a LimitLengthEditView, a
 * RecycleLottieAnimatorView, two ImageViews, four nested layouts and two TextViews. inflate builds
 * the tree and hands its root to bind, which looks the children up in a fixed order and either
 * returns one immutable binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

/**
 * Binds the views of R.layout.activity_obteto_id; every field is non-null once bind returns, since
 * any missing view makes bind throw instead.
 */
public final class ActivityObtetoIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as the app's own LimitLengthEditView, so a plain EditText under this ID would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final LimitLengthEditView edtObtetoId;

  @NonNull
  public final ImageView idBack;

  @NonNull
  public final ImageView imgClearObtetoId;

  /**
   * A ConstraintLayout nested under the root, distinct from contentContainer, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout llObtetoInput;

  @NonNull
  public final LinearLayoutCompat llSetIdTitle;

  @NonNull
  public final LinearLayoutCompat llSetIdTitleText;

  @NonNull
  public final LinearLayout llySkip;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimationViewId;

  @NonNull
  public final TextView tvContinueObtetoId;

  @NonNull
  public final TextView tvSkipObtetoId;

  private ActivityObtetoIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull LimitLengthEditView edtObtetoId,
      @NonNull ImageView idBack, @NonNull ImageView imgClearObtetoId,
      @NonNull ConstraintLayout llObtetoInput, @NonNull LinearLayoutCompat llSetIdTitle,
      @NonNull LinearLayoutCompat llSetIdTitleText, @NonNull LinearLayout llySkip,
      @NonNull RecycleLottieAnimatorView lottieAnimationViewId,
      @NonNull TextView tvContinueObtetoId, @NonNull TextView tvSkipObtetoId) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.edtObtetoId = edtObtetoId;
    this.idBack = idBack;
    this.imgClearObtetoId = imgClearObtetoId;
    this.llObtetoInput = llObtetoInput;
    this.llSetIdTitle = llSetIdTitle;
    this.llSetIdTitleText = llSetIdTitleText;
    this.llySkip = llySkip;
    this.lottieAnimationViewId = lottieAnimationViewId;
    this.tvContinueObtetoId = tvContinueObtetoId;
    this.tvSkipObtetoId = tvSkipObtetoId;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObtetoIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtetoIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching is done below by addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_obteto_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtetoIdBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is cast rather than searched for; a non-ConstraintLayout root throws
      // ClassCastException before any child lookup.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.edt_obteto_id;
      LimitLengthEditView edtObtetoId = ViewBindings.findChildViewById(rootView, id);
      if (edtObtetoId == null) {
        break missingId;
      }

      id = R.id.id_back;
      ImageView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.img_clear_obteto_id;
      ImageView imgClearObtetoId = ViewBindings.findChildViewById(rootView, id);
      if (imgClearObtetoId == null) {
        break missingId;
      }

      id = R.id.ll_obteto_input;
      ConstraintLayout llObtetoInput = ViewBindings.findChildViewById(rootView, id);
      if (llObtetoInput == null) {
        break missingId;
      }

      id = R.id.ll_set_id_title;
      LinearLayoutCompat llSetIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSetIdTitle == null) {
        break missingId;
      }

      id = R.id.ll_set_id_title_text;
      LinearLayoutCompat llSetIdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llSetIdTitleText == null) {
        break missingId;
      }

      id = R.id.lly_skip;
      LinearLayout llySkip = ViewBindings.findChildViewById(rootView, id);
      if (llySkip == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_id;
      // Lookup order decides which ID is reported: if both this view and tv_skip_obteto_id are
      // missing, the error names lottieAnimationView_id because the block exits here first.
      RecycleLottieAnimatorView lottieAnimationViewId = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewId == null) {
        break missingId;
      }

      id = R.id.tv_continue_obteto_id;
      TextView tvContinueObtetoId = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueObtetoId == null) {
        break missingId;
      }

      id = R.id.tv_skip_obteto_id;
      TextView tvSkipObtetoId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipObtetoId == null) {
        break missingId;
      }

      return new ActivityObtetoIdBinding((ConstraintLayout) rootView, contentContainer,
          edtObtetoId, idBack, imgClearObtetoId, llObtetoInput, llSetIdTitle, llSetIdTitleText,
          llySkip, lottieAnimationViewId, tvContinueObtetoId, tvSkipObtetoId);
    }
    // Reached only by a break, so id holds the ID whose lookup just returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
