/*
 * Binds the avatar-assets layout to twenty typed fields plus its LinearLayout root. inflate builds
 * the tree from R.layout.fragment_create_unity_avatar_assets, optionally adds it to a parent, and
 * then calls bind. bind looks up each child by id in declaration order, stops at the first one it
 * cannot find, and otherwise passes every view to the private constructor. The fields are final
 * and are set once there, so a binding object always refers to the same views for its whole life.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.LottieLoadingCloseView;

public final class FragmentCreateUnityAvatarAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnAvatarFullScreen;

  @NonNull
  public final AppCompatImageView btnAvatarHead;

  @NonNull
  public final AppCompatImageView btnAvatarStyle;

  @NonNull
  public final AppCompatImageView btnRemoveAllClothes;

  @NonNull
  public final AppCompatImageView btnTabClose;

  @NonNull
  public final ConstraintLayout clAvatarContent;

  @NonNull
  public final ConstraintLayout clTabBottom;

  /**
   * Declared as plain View, so any view class placed under divider_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flHeadBodyBg;

  @NonNull
  public final AppCompatImageView ivGoodsDetails;

  @NonNull
  public final LinearLayout llAvatarBottom;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  /**
   * The layout must put this exact project class, or a subclass, under lottieLoading; otherwise
   * the assignment in bind fails.
   */
  @NonNull
  public final LottieLoadingCloseView lottieLoading;

  @NonNull
  public final RecyclerView rcvAvatarTab;

  @NonNull
  public final Space spaceAvatarHead;

  @NonNull
  public final SwitchCompat switchColorMode;

  @NonNull
  public final AppCompatTextView tvPickColor;

  @NonNull
  public final AppCompatTextView tvPickGradientColor;

  @NonNull
  public final AppCompatTextView tvPickSolidColor;

  @NonNull
  public final ViewPager2 vpAvatarTabContent;

  /**
   * Called only from bind with twenty non-null views, each checked before this point, in the same
   * order as the fields.
   */
  private FragmentCreateUnityAvatarAssetsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnAvatarFullScreen, @NonNull AppCompatImageView btnAvatarHead,
      @NonNull AppCompatImageView btnAvatarStyle, @NonNull AppCompatImageView btnRemoveAllClothes,
      @NonNull AppCompatImageView btnTabClose, @NonNull ConstraintLayout clAvatarContent,
      @NonNull ConstraintLayout clTabBottom, @NonNull View dividerLine,
      @NonNull FrameLayout flHeadBodyBg, @NonNull AppCompatImageView ivGoodsDetails,
      @NonNull LinearLayout llAvatarBottom, @NonNull LinearLayoutCompat llSwitch,
      @NonNull LottieLoadingCloseView lottieLoading, @NonNull RecyclerView rcvAvatarTab,
      @NonNull Space spaceAvatarHead, @NonNull SwitchCompat switchColorMode,
      @NonNull AppCompatTextView tvPickColor, @NonNull AppCompatTextView tvPickGradientColor,
      @NonNull AppCompatTextView tvPickSolidColor, @NonNull ViewPager2 vpAvatarTabContent) {
    this.rootView = rootView;
    this.btnAvatarFullScreen = btnAvatarFullScreen;
    this.btnAvatarHead = btnAvatarHead;
    this.btnAvatarStyle = btnAvatarStyle;
    this.btnRemoveAllClothes = btnRemoveAllClothes;
    this.btnTabClose = btnTabClose;
    this.clAvatarContent = clAvatarContent;
    this.clTabBottom = clTabBottom;
    this.dividerLine = dividerLine;
    this.flHeadBodyBg = flHeadBodyBg;
    this.ivGoodsDetails = ivGoodsDetails;
    this.llAvatarBottom = llAvatarBottom;
    this.llSwitch = llSwitch;
    this.lottieLoading = lottieLoading;
    this.rcvAvatarTab = rcvAvatarTab;
    this.spaceAvatarHead = spaceAvatarHead;
    this.switchColorMode = switchColorMode;
    this.tvPickColor = tvPickColor;
    this.tvPickGradientColor = tvPickGradientColor;
    this.tvPickSolidColor = tvPickSolidColor;
    this.vpAvatarTabContent = vpAvatarTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUnityAvatarAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout params the
    // inflater gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateUnityAvatarAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while a non-null
    // parent still supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_create_unity_avatar_assets, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateUnityAvatarAssetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if tv_pick_color is absent,
    // the eighteenth check breaks, and the message names tv_pick_color even though the views
    // before it were found.
    missingId: {
      id = R.id.btn_avatar_full_screen;
      // The generic lookup is cast to AppCompatImageView at this assignment, so a plain ImageView
      // under btn_avatar_full_screen throws ClassCastException, not the missing-view exception.
      AppCompatImageView btnAvatarFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_avatar_head;
      AppCompatImageView btnAvatarHead = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarHead == null) {
        break missingId;
      }

      id = R.id.btn_avatar_style;
      AppCompatImageView btnAvatarStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarStyle == null) {
        break missingId;
      }

      // The id is spelled exactly as the layout declares it, mixing underscores and camel case;
      // R.id must contain this exact name for the reference to compile.
      id = R.id.btn_removeAllClothes;
      AppCompatImageView btnRemoveAllClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAllClothes == null) {
        break missingId;
      }

      id = R.id.btn_tab_close;
      AppCompatImageView btnTabClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTabClose == null) {
        break missingId;
      }

      id = R.id.cl_avatar_content;
      ConstraintLayout clAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarContent == null) {
        break missingId;
      }

      id = R.id.cl_tab_bottom;
      ConstraintLayout clTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (clTabBottom == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Because the variable is a plain View, this check can fail only for absence, never for
      // class.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_head_body_bg;
      FrameLayout flHeadBodyBg = ViewBindings.findChildViewById(rootView, id);
      if (flHeadBodyBg == null) {
        break missingId;
      }

      id = R.id.iv_goodsDetails;
      AppCompatImageView ivGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetails == null) {
        break missingId;
      }

      id = R.id.ll_avatar_bottom;
      LinearLayout llAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarBottom == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      // This lookup can fail in two ways: a null result breaks to the missing-view exception,
      // while a view of another class throws ClassCastException.
      LottieLoadingCloseView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rcv_avatar_tab;
      RecyclerView rcvAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvAvatarTab == null) {
        break missingId;
      }

      id = R.id.space_avatar_head;
      Space spaceAvatarHead = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatarHead == null) {
        break missingId;
      }

      id = R.id.switch_color_mode;
      SwitchCompat switchColorMode = ViewBindings.findChildViewById(rootView, id);
      if (switchColorMode == null) {
        break missingId;
      }

      id = R.id.tv_pick_color;
      AppCompatTextView tvPickColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPickColor == null) {
        break missingId;
      }

      id = R.id.tv_pick_gradient_color;
      AppCompatTextView tvPickGradientColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPickGradientColor == null) {
        break missingId;
      }

      id = R.id.tv_pick_solid_color;
      AppCompatTextView tvPickSolidColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPickSolidColor == null) {
        break missingId;
      }

      id = R.id.vp_avatar_tab_content;
      // Checked last, so it is reached only after all nineteen earlier views were found; a layout
      // lacking both ll_switch and this id reports ll_switch.
      ViewPager2 vpAvatarTabContent = ViewBindings.findChildViewById(rootView, id);
      if (vpAvatarTabContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentCreateUnityAvatarAssetsBinding((LinearLayout) rootView, btnAvatarFullScreen,
          btnAvatarHead, btnAvatarStyle, btnRemoveAllClothes, btnTabClose, clAvatarContent,
          clTabBottom, dividerLine, flHeadBodyBg, ivGoodsDetails, llAvatarBottom, llSwitch,
          lottieLoading, rcvAvatarTab, spaceAvatarHead, switchColorMode, tvPickColor,
          tvPickGradientColor, tvPickSolidColor, vpAvatarTabContent);
    }
    // getResourceName turns the failing integer id into a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
