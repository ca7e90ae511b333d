/*
 * Binds the activity_unity_state layout, a ConstraintLayout root with twenty-four children
 * referenced by id: five image views, four text views, three plain Views, three nested
 * ConstraintLayouts, three Guidelines, a FrameLayout, a LinearLayout, a RecyclerView, two
 * ViewPager2 and a LottieLoadingCloseView. inflate builds the tree and hands it to bind, which
 * finds every child by id in a fixed order and returns a binding only when all are present. If any
 * lookup yields null, bind throws a NullPointerException naming that first id, so the layout and
 * this class must keep the same ids and view types.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.local.view.LottieLoadingCloseView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnityStateBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack1;

  @NonNull
  public final AppCompatImageView btnBack2;

  @NonNull
  public final AppCompatImageView btnBackArrow;

  @NonNull
  public final TextView btnPublishUnityState1;

  @NonNull
  public final TextView btnPublishUnityState2;

  @NonNull
  public final ConstraintLayout clStateCurrent;

  /**
   * Held as a plain View, as are dividerLine and topPopupBackground, so bind checks only that the
   * id exists, not the view's class.
   */
  @NonNull
  public final View click;

  @NonNull
  public final AppCompatTextView clickSwitch;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flPreviewImage;

  /**
   * Held as a LinearLayout, so the view with this id in the layout must be a LinearLayout, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flTabStateContent;

  @NonNull
  public final Guideline guideEtEmptyDialog;

  @NonNull
  public final Guideline guideTabStateContent;

  @NonNull
  public final Guideline guideTopBar;

  @NonNull
  public final ImageView ivStateCurrent;

  @NonNull
  public final ImageView ivStateSwitch;

  /**
   * Typed as LottieLoadingCloseView, so the view with id lottieLoading must be that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final LottieLoadingCloseView lottieLoading;

  @NonNull
  public final RecyclerView rcvStateTab;

  @NonNull
  public final ConstraintLayout topBar1;

  @NonNull
  public final ConstraintLayout topBar2;

  @NonNull
  public final View topPopupBackground;

  @NonNull
  public final TextView tvStateCurrent;

  @NonNull
  public final ViewPager2 vp2StateDialog;

  @NonNull
  public final ViewPager2 vpStateTabContent;

  public ActivityUnityStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack1, @NonNull AppCompatImageView btnBack2,
      @NonNull AppCompatImageView btnBackArrow, @NonNull TextView btnPublishUnityState1,
      @NonNull TextView btnPublishUnityState2, @NonNull ConstraintLayout clStateCurrent,
      @NonNull View click, @NonNull AppCompatTextView clickSwitch, @NonNull View dividerLine,
      @NonNull FrameLayout flPreviewImage, @NonNull LinearLayout flTabStateContent,
      @NonNull Guideline guideEtEmptyDialog, @NonNull Guideline guideTabStateContent,
      @NonNull Guideline guideTopBar, @NonNull ImageView ivStateCurrent,
      @NonNull ImageView ivStateSwitch, @NonNull LottieLoadingCloseView lottieLoading,
      @NonNull RecyclerView rcvStateTab,
      @NonNull ConstraintLayout topBar1, @NonNull ConstraintLayout topBar2,
      @NonNull View topPopupBackground, @NonNull TextView tvStateCurrent,
      @NonNull ViewPager2 vp2StateDialog, @NonNull ViewPager2 vpStateTabContent) {
    this.rootView = rootView;
    this.btnBack1 = btnBack1;
    this.btnBack2 = btnBack2;
    this.btnBackArrow = btnBackArrow;
    this.btnPublishUnityState1 = btnPublishUnityState1;
    this.btnPublishUnityState2 = btnPublishUnityState2;
    this.clStateCurrent = clStateCurrent;
    this.click = click;
    this.clickSwitch = clickSwitch;
    this.dividerLine = dividerLine;
    this.flPreviewImage = flPreviewImage;
    this.flTabStateContent = flTabStateContent;
    this.guideEtEmptyDialog = guideEtEmptyDialog;
    this.guideTabStateContent = guideTabStateContent;
    this.guideTopBar = guideTopBar;
    this.ivStateCurrent = ivStateCurrent;
    this.ivStateSwitch = ivStateSwitch;
    this.lottieLoading = lottieLoading;
    this.rcvStateTab = rcvStateTab;
    this.topBar1 = topBar1;
    this.topBar2 = topBar2;
    this.topPopupBackground = topPopupBackground;
    this.tvStateCurrent = tvStateCurrent;
    this.vp2StateDialog = vp2StateDialog;
    this.vpStateTabContent = vpStateTabContent;
  }

  /**
   * Returns the stored root, which callers can pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unity_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go down the list in this order and stop at the first null, so id holds the failing
    // one; with both click and vp2_state_dialog absent, the message names click.
    missingId: {
      id = R.id.btn_back1;
      AppCompatImageView btnBack1 = rootView.findViewById(id);
      if (btnBack1 == null) {
        break missingId;
      }

      id = R.id.btn_back2;
      AppCompatImageView btnBack2 = rootView.findViewById(id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.btn_back_arrow;
      AppCompatImageView btnBackArrow = rootView.findViewById(id);
      if (btnBackArrow == null) {
        break missingId;
      }

      id = R.id.btn_publish_unity_state1;
      TextView btnPublishUnityState1 = rootView.findViewById(id);
      if (btnPublishUnityState1 == null) {
        break missingId;
      }

      id = R.id.btn_publish_unity_state2;
      TextView btnPublishUnityState2 = rootView.findViewById(id);
      if (btnPublishUnityState2 == null) {
        break missingId;
      }

      id = R.id.cl_state_current;
      ConstraintLayout clStateCurrent = rootView.findViewById(id);
      if (clStateCurrent == null) {
        break missingId;
      }

      id = R.id.click;
      View click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.click_switch;
      AppCompatTextView clickSwitch = rootView.findViewById(id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_preview_image;
      FrameLayout flPreviewImage = rootView.findViewById(id);
      if (flPreviewImage == null) {
        break missingId;
      }

      id = R.id.fl_tab_state_content;
      LinearLayout flTabStateContent = rootView.findViewById(id);
      if (flTabStateContent == null) {
        break missingId;
      }

      // Guidelines carry no content, yet they are required here like any other child, so removing
      // one from the layout makes bind throw.
      id = R.id.guide_et_empty_dialog;
      Guideline guideEtEmptyDialog = rootView.findViewById(id);
      if (guideEtEmptyDialog == null) {
        break missingId;
      }

      id = R.id.guide_tab_state_content;
      Guideline guideTabStateContent = rootView.findViewById(id);
      if (guideTabStateContent == null) {
        break missingId;
      }

      id = R.id.guide_top_bar;
      Guideline guideTopBar = rootView.findViewById(id);
      if (guideTopBar == null) {
        break missingId;
      }

      id = R.id.iv_state_current;
      ImageView ivStateCurrent = rootView.findViewById(id);
      if (ivStateCurrent == null) {
        break missingId;
      }

      id = R.id.iv_state_switch;
      ImageView ivStateSwitch = rootView.findViewById(id);
      if (ivStateSwitch == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieLoadingCloseView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rcv_state_tab;
      // The RecyclerView and the two ViewPager2 lookups are bound as views only; this class sets
      // no adapter on any of them.
      RecyclerView rcvStateTab = rootView.findViewById(id);
      if (rcvStateTab == null) {
        break missingId;
      }

      id = R.id.top_bar1;
      ConstraintLayout topBar1 = rootView.findViewById(id);
      if (topBar1 == null) {
        break missingId;
      }

      id = R.id.top_bar2;
      ConstraintLayout topBar2 = rootView.findViewById(id);
      if (topBar2 == null) {
        break missingId;
      }

      id = R.id.top_popup_background;
      View topPopupBackground = rootView.findViewById(id);
      if (topPopupBackground == null) {
        break missingId;
      }

      id = R.id.tv_state_current;
      TextView tvStateCurrent = rootView.findViewById(id);
      if (tvStateCurrent == null) {
        break missingId;
      }

      id = R.id.vp2_state_dialog;
      ViewPager2 vp2StateDialog = rootView.findViewById(id);
      if (vp2StateDialog == null) {
        break missingId;
      }

      id = R.id.vp_state_tab_content;
      ViewPager2 vpStateTabContent = rootView.findViewById(id);
      if (vpStateTabContent == null) {
        break missingId;
      }

      // The root cast comes last, so every missing child is reported before a root that is not a
      // ConstraintLayout can fail with ClassCastException.
      return new ActivityUnityStateBinding((ConstraintLayout) rootView, btnBack1, btnBack2,
          btnBackArrow, btnPublishUnityState1, btnPublishUnityState2, clStateCurrent, click,
          clickSwitch, dividerLine, flPreviewImage, flTabStateContent, guideEtEmptyDialog,
          guideTabStateContent, guideTopBar, ivStateCurrent, ivStateSwitch, lottieLoading,
          rcvStateTab, topBar1, topBar2, topPopupBackground, tvStateCurrent,
          vp2StateDialog, vpStateTabContent);
    }
    // Only a break reaches here; getResourceName turns the saved id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
