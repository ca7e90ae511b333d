/*
 * Binds the item_home_action_layout tree, whose root is a ConstraintLayout, to eighteen typed
 * child fields, most named after Bonbongo, Qupid, Floating or Ludo. Both inflate overloads go
 * through bind, which resolves each child id in one fixed order inside a labeled block. The first
 * lookup that returns null ends the block, and its id becomes the exception message. Callers
 * therefore get either a binding with every field filled or a NullPointerException, never a partly
 * filled instance.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.CoordinatedDotLoadingView;
import com.rallenia.obteto.local.widget.ProgressBorderView;
import com.rallenia.obteto.local.widget.RoundMaskView;

public final class ItemHomeActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike btnFloatingStart and btnQupidStart, which are LinearLayouts, this field is typed as
   * ConstraintLayout. Changing the view class in the layout means changing the field type here, or
   * the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout btnBonbongoStart;

  @NonNull
  public final LinearLayout btnFloatingStart;

  @NonNull
  public final LinearLayout btnQupidStart;

  @NonNull
  public final AppCompatImageView ivFloatingIcon;

  /**
   * Typed as CoordinatedDotLoadingView, so the view with id ivLudoAni in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CoordinatedDotLoadingView ivLudoAni;

  @NonNull
  public final AppCompatImageView ivLudoArrow;

  @NonNull
  public final FrameLayout layoutBonbongo;

  @NonNull
  public final FrameLayout layoutFloating;

  /**
   * A RoundFrameLayout from com.github.xiaofeidev.round, unlike the plain FrameLayout fields
   * layoutBonbongo, layoutFloating and layoutQupid.
   */
  @NonNull
  public final RoundFrameLayout layoutFloatingIcon;

  @NonNull
  public final FrameLayout layoutQupid;

  @NonNull
  public final LottieAnimationView lottieBonbongo;

  @NonNull
  public final LottieAnimationView lottieFloating;

  @NonNull
  public final LottieAnimationView lottieQupid;

  @NonNull
  public final ProgressBorderView progressBorderView;

  @NonNull
  public final TextView tvFloatingHint;

  @NonNull
  public final TextView tvLudoDesc;

  @NonNull
  public final TextView tvLudoDownload;

  @NonNull
  public final RoundMaskView viewFloatingMask;

  @NonNull
  public static ItemHomeActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens only in bind, so with attachToParent true the root is already added to
    // the parent if bind then throws for a missing child.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ItemHomeActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBonbongoStart, @NonNull LinearLayout btnFloatingStart,
      @NonNull LinearLayout btnQupidStart, @NonNull AppCompatImageView ivFloatingIcon,
      @NonNull CoordinatedDotLoadingView ivLudoAni, @NonNull AppCompatImageView ivLudoArrow,
      @NonNull FrameLayout layoutBonbongo, @NonNull FrameLayout layoutFloating,
      @NonNull RoundFrameLayout layoutFloatingIcon, @NonNull FrameLayout layoutQupid,
      @NonNull LottieAnimationView lottieBonbongo, @NonNull LottieAnimationView lottieFloating,
      @NonNull LottieAnimationView lottieQupid, @NonNull ProgressBorderView progressBorderView,
      @NonNull TextView tvFloatingHint, @NonNull TextView tvLudoDesc,
      @NonNull TextView tvLudoDownload, @NonNull RoundMaskView viewFloatingMask) {
    this.rootView = rootView;
    this.btnBonbongoStart = btnBonbongoStart;
    this.btnFloatingStart = btnFloatingStart;
    this.btnQupidStart = btnQupidStart;
    this.ivFloatingIcon = ivFloatingIcon;
    this.ivLudoAni = ivLudoAni;
    this.ivLudoArrow = ivLudoArrow;
    this.layoutBonbongo = layoutBonbongo;
    this.layoutFloating = layoutFloating;
    this.layoutFloatingIcon = layoutFloatingIcon;
    this.layoutQupid = layoutQupid;
    this.lottieBonbongo = lottieBonbongo;
    this.lottieFloating = lottieFloating;
    this.lottieQupid = lottieQupid;
    this.progressBorderView = progressBorderView;
    this.tvFloatingHint = tvFloatingHint;
    this.tvLudoDesc = tvLudoDesc;
    this.tvLudoDownload = tvLudoDownload;
    this.viewFloatingMask = viewFloatingMask;
  }

  @NonNull
  public static ItemHomeActionLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at a break id names the view that failed,
      // and any later ids are never looked up.
      id = R.id.btnBonbongoStart;
      // findChildViewById searches below rootView, and its result type comes from the local
      // variable. A view of another class under this id therefore throws ClassCastException here
      // instead of reaching the null check.
      ConstraintLayout btnBonbongoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnBonbongoStart == null) {
        break missingId;
      }

      id = R.id.btnFloatingStart;
      LinearLayout btnFloatingStart = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingStart == null) {
        break missingId;
      }

      id = R.id.btnQupidStart;
      LinearLayout btnQupidStart = ViewBindings.findChildViewById(rootView, id);
      if (btnQupidStart == null) {
        break missingId;
      }

      id = R.id.ivFloatingIcon;
      AppCompatImageView ivFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingIcon == null) {
        break missingId;
      }

      id = R.id.ivLudoAni;
      CoordinatedDotLoadingView ivLudoAni = ViewBindings.findChildViewById(rootView, id);
      if (ivLudoAni == null) {
        break missingId;
      }

      id = R.id.ivLudoArrow;
      AppCompatImageView ivLudoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLudoArrow == null) {
        break missingId;
      }

      id = R.id.layoutBonbongo;
      FrameLayout layoutBonbongo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonbongo == null) {
        break missingId;
      }

      id = R.id.layoutFloating;
      FrameLayout layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.layoutFloatingIcon;
      RoundFrameLayout layoutFloatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingIcon == null) {
        break missingId;
      }

      id = R.id.layoutQupid;
      FrameLayout layoutQupid = ViewBindings.findChildViewById(rootView, id);
      if (layoutQupid == null) {
        break missingId;
      }

      id = R.id.lottieBonbongo;
      LottieAnimationView lottieBonbongo = ViewBindings.findChildViewById(rootView, id);
      if (lottieBonbongo == null) {
        break missingId;
      }

      id = R.id.lottieFloating;
      LottieAnimationView lottieFloating = ViewBindings.findChildViewById(rootView, id);
      if (lottieFloating == null) {
        break missingId;
      }

      id = R.id.lottieQupid;
      LottieAnimationView lottieQupid = ViewBindings.findChildViewById(rootView, id);
      if (lottieQupid == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, the same as the constructor's parameters. If both
      // lottieQupid and tvLudoDesc were missing, id would hold R.id.lottieQupid at the break,
      // since it is checked first.
      id = R.id.progressBorderView;
      ProgressBorderView progressBorderView = ViewBindings.findChildViewById(rootView, id);
      if (progressBorderView == null) {
        break missingId;
      }

      id = R.id.tvFloatingHint;
      TextView tvFloatingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingHint == null) {
        break missingId;
      }

      id = R.id.tvLudoDesc;
      TextView tvLudoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLudoDesc == null) {
        break missingId;
      }

      id = R.id.tvLudoDownload;
      TextView tvLudoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvLudoDownload == null) {
        break missingId;
      }

      id = R.id.viewFloatingMask;
      RoundMaskView viewFloatingMask = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatingMask == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (three LottieAnimationViews, three TextViews, three FrameLayouts), so a swap
      // would still compile but wire fields to the wrong views.
      return new ItemHomeActionLayoutBinding((ConstraintLayout) rootView, btnBonbongoStart,
          btnFloatingStart, btnQupidStart, ivFloatingIcon, ivLudoAni, ivLudoArrow, layoutBonbongo,
          layoutFloating, layoutFloatingIcon, layoutQupid, lottieBonbongo, lottieFloating,
          lottieQupid, progressBorderView, tvFloatingHint, tvLudoDesc, tvLudoDownload,
          viewFloatingMask);
    }
    // Reached only through a break. The message uses the resource name of the first missing id,
    // for example one ending in id/tvLudoDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
