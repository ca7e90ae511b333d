/*
 * Binds the activity_truely_id layout: a ConstraintLayout root with ten children found by id,
 * namely a LimitLengthEditView, two ImageViews, two LinearLayoutCompat rows, a nested
 * ConstraintLayout, a LinearLayout, a RecycleLottieAnimatorView and two TextViews. inflate creates
 * the tree and passes it to bind, which casts the root and then looks up the children in a fixed
 * order. The result is either a binding with every field non-null or a NullPointerException naming
 * the first missing id. The root is held twice, as rootView and as contentLayout.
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

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTruelyIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LimitLengthEditView edtTruelyId;

  @NonNull
  public final ImageView idBack;

  @NonNull
  public final ImageView imgClearTruelyId;

  @NonNull
  public final LinearLayoutCompat llSetIdTitle;

  @NonNull
  public final LinearLayoutCompat llSetIdTitleText;

  @NonNull
  public final ConstraintLayout llTruelyInput;

  @NonNull
  public final LinearLayout llySkip;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimationViewId;

  @NonNull
  public final TextView tvContinueTruelyId;

  @NonNull
  public final TextView tvSkipTruelyId;

  public ActivityTruelyIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LimitLengthEditView edtTruelyId,
      @NonNull ImageView idBack, @NonNull ImageView imgClearTruelyId,
      @NonNull LinearLayoutCompat llSetIdTitle, @NonNull LinearLayoutCompat llSetIdTitleText,
      @NonNull ConstraintLayout llTruelyInput, @NonNull LinearLayout llySkip,
      @NonNull RecycleLottieAnimatorView lottieAnimationViewId,
      @NonNull TextView tvContinueTruelyId, @NonNull TextView tvSkipTruelyId) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.edtTruelyId = edtTruelyId;
    this.idBack = idBack;
    this.imgClearTruelyId = imgClearTruelyId;
    this.llSetIdTitle = llSetIdTitle;
    this.llSetIdTitleText = llSetIdTitleText;
    this.llTruelyInput = llTruelyInput;
    this.llySkip = llySkip;
    this.lottieAnimationViewId = lottieAnimationViewId;
    this.tvContinueTruelyId = tvContinueTruelyId;
    this.tvSkipTruelyId = tvSkipTruelyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruelyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruelyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a non-null parent only supplies layout
    // params, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_truely_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruelyIdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go in this order and stop at the first null, so id holds the one whose view was
    // absent; for example, if lly_skip and tv_skip_truely_id are both missing, only lly_skip is
    // reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-id message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.edt_truely_id;
      // findViewById searches the root and its descendants and casts to the declared type, so a
      // view with this id but another class throws ClassCastException at this assignment.
      LimitLengthEditView edtTruelyId = rootView.findViewById(id);
      if (edtTruelyId == null) {
        break missingId;
      }

      id = R.id.id_back;
      ImageView idBack = rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.img_clear_truely_id;
      ImageView imgClearTruelyId = rootView.findViewById(id);
      if (imgClearTruelyId == null) {
        break missingId;
      }

      id = R.id.ll_set_id_title;
      LinearLayoutCompat llSetIdTitle = rootView.findViewById(id);
      if (llSetIdTitle == null) {
        break missingId;
      }

      id = R.id.ll_set_id_title_text;
      LinearLayoutCompat llSetIdTitleText = rootView.findViewById(id);
      if (llSetIdTitleText == null) {
        break missingId;
      }

      id = R.id.ll_truely_input;
      ConstraintLayout llTruelyInput = rootView.findViewById(id);
      if (llTruelyInput == null) {
        break missingId;
      }

      id = R.id.lly_skip;
      LinearLayout llySkip = rootView.findViewById(id);
      if (llySkip == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_id;
      RecycleLottieAnimatorView lottieAnimationViewId = rootView.findViewById(id);
      if (lottieAnimationViewId == null) {
        break missingId;
      }

      id = R.id.tv_continue_truely_id;
      TextView tvContinueTruelyId = rootView.findViewById(id);
      if (tvContinueTruelyId == null) {
        break missingId;
      }

      id = R.id.tv_skip_truely_id;
      TextView tvSkipTruelyId = rootView.findViewById(id);
      if (tvSkipTruelyId == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object, since contentLayout is just the cast
      // root.
      return new ActivityTruelyIdBinding((ConstraintLayout) rootView, contentLayout, edtTruelyId,
          idBack, imgClearTruelyId, llSetIdTitle, llSetIdTitleText, llTruelyInput, llySkip,
          lottieAnimationViewId, tvContinueTruelyId, tvSkipTruelyId);
    }
    // Reached only by a break, with id still set to the failing lookup; getResourceName turns it
    // into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
