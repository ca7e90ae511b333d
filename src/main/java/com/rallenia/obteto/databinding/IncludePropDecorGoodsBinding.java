/*
 * Gives typed access to the twenty-three child views of the include_prop_decor_goods layout and to
 * its RelativeLayout root. Either inflate overload inflates that layout and passes the tree to
 * bind, and bind can also be called directly on a tree the caller already has. bind resolves the
 * children one by one in declaration order. A missing child aborts the whole lookup with an
 * exception that names it. When every child is found, bind returns a binding that keeps only these
 * final references, so callers reach each child through a field and skip repeated findViewById
 * calls.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.widget.BlurBGImageView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.ralvifen.local.widget.NoScrollViewPager;
import com.rallenia.obteto.R;

public final class IncludePropDecorGoodsBinding implements ViewBinding {
  /**
   * Set in bind by casting the received view to RelativeLayout, so a layout whose root has another
   * type throws ClassCastException after all twenty-three lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout decorCountDownView;

  @NonNull
  public final FrameLayout framelayoutAdoptCat;

  /**
   * Typed with its own widget class, so callers can use that class's methods without casting.
   */
  @NonNull
  public final BlurBGImageView ivBlurBg;

  @NonNull
  public final AppCompatImageView ivSpaceRecovery;

  @NonNull
  public final AppCompatImageView ivSpaceRotate;

  /**
   * Typed with its own widget class, so code using the binding reaches that class's methods
   * without a cast.
   */
  @NonNull
  public final NetworkErrorView noNetContainer;

  @NonNull
  public final RelativeLayout propDecorContent;

  @NonNull
  public final RelativeLayout rlDecorContainer;

  @NonNull
  public final RelativeLayout rlMineGoods;

  @NonNull
  public final RelativeLayout rlPublicGoods;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlWhitewash;

  /**
   * Found under R.id.submit. IncludeSubmitViewBinding looks up the same ID, which works because an
   * ID only has to be unique within the tree being searched.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout topBarGoods;

  /**
   * Typed as a plain View because bind looks it up as View. Only View methods are available
   * without a cast.
   */
  @NonNull
  public final View topBarLine;

  @NonNull
  public final RelativeLayout topTitleRl;

  @NonNull
  public final TextView tvLoseCountDown;

  @NonNull
  public final TextView tvMineGoods;

  @NonNull
  public final TextView tvPublicGoods;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWhitewash;

  /**
   * Typed with its own pager class, so its methods are reachable directly from the binding.
   */
  @NonNull
  public final NoScrollViewPager vpPropDecor;

  public IncludePropDecorGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RelativeLayout decorCountDownView,
      @NonNull FrameLayout framelayoutAdoptCat, @NonNull BlurBGImageView ivBlurBg,
      @NonNull AppCompatImageView ivSpaceRecovery, @NonNull AppCompatImageView ivSpaceRotate,
      @NonNull NetworkErrorView noNetContainer, @NonNull RelativeLayout propDecorContent,
      @NonNull RelativeLayout rlDecorContainer, @NonNull RelativeLayout rlMineGoods,
      @NonNull RelativeLayout rlPublicGoods, @NonNull RelativeLayout rlShop,
      @NonNull RelativeLayout rlWhitewash, @NonNull TextView submit,
      @NonNull RelativeLayout topBarGoods, @NonNull View topBarLine,
      @NonNull RelativeLayout topTitleRl, @NonNull TextView tvLoseCountDown,
      @NonNull TextView tvMineGoods, @NonNull TextView tvPublicGoods, @NonNull TextView tvSave,
      @NonNull TextView tvWhitewash, @NonNull NoScrollViewPager vpPropDecor) {
    this.rootView = rootView;
    this.close = close;
    this.decorCountDownView = decorCountDownView;
    this.framelayoutAdoptCat = framelayoutAdoptCat;
    this.ivBlurBg = ivBlurBg;
    this.ivSpaceRecovery = ivSpaceRecovery;
    this.ivSpaceRotate = ivSpaceRotate;
    this.noNetContainer = noNetContainer;
    this.propDecorContent = propDecorContent;
    this.rlDecorContainer = rlDecorContainer;
    this.rlMineGoods = rlMineGoods;
    this.rlPublicGoods = rlPublicGoods;
    this.rlShop = rlShop;
    this.rlWhitewash = rlWhitewash;
    this.submit = submit;
    this.topBarGoods = topBarGoods;
    this.topBarLine = topBarLine;
    this.topTitleRl = topTitleRl;
    this.tvLoseCountDown = tvLoseCountDown;
    this.tvMineGoods = tvMineGoods;
    this.tvPublicGoods = tvPublicGoods;
    this.tvSave = tvSave;
    this.tvWhitewash = tvWhitewash;
    this.vpPropDecor = vpPropDecor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePropDecorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The root's layout_ attributes are then not turned
    // into params, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePropDecorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_prop_decor_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePropDecorGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The checks run in the field order, and that order decides which ID is reported when several
    // views are missing.
    missingId: {
      id = R.id.close;
      // findViewById searches rootView and its descendants and returns the first view carrying the
      // ID. The assignment compiles for any View subtype, so a view of the wrong class under this
      // ID throws ClassCastException here instead of hitting the null check.
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.decor_count_down_view;
      RelativeLayout decorCountDownView = rootView.findViewById(id);
      if (decorCountDownView == null) {
        break missingId;
      }

      id = R.id.framelayout_adopt_cat;
      FrameLayout framelayoutAdoptCat = rootView.findViewById(id);
      if (framelayoutAdoptCat == null) {
        break missingId;
      }

      id = R.id.iv_blur_bg;
      BlurBGImageView ivBlurBg = rootView.findViewById(id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_space_recovery;
      AppCompatImageView ivSpaceRecovery = rootView.findViewById(id);
      if (ivSpaceRecovery == null) {
        break missingId;
      }

      id = R.id.iv_space_rotate;
      AppCompatImageView ivSpaceRotate = rootView.findViewById(id);
      if (ivSpaceRotate == null) {
        break missingId;
      }

      id = R.id.no_net_container;
      NetworkErrorView noNetContainer = rootView.findViewById(id);
      if (noNetContainer == null) {
        break missingId;
      }

      id = R.id.prop_decor_content;
      RelativeLayout propDecorContent = rootView.findViewById(id);
      if (propDecorContent == null) {
        break missingId;
      }

      id = R.id.rl_decor_container;
      RelativeLayout rlDecorContainer = rootView.findViewById(id);
      if (rlDecorContainer == null) {
        break missingId;
      }

      id = R.id.rl_mine_goods;
      RelativeLayout rlMineGoods = rootView.findViewById(id);
      if (rlMineGoods == null) {
        break missingId;
      }

      id = R.id.rl_public_goods;
      RelativeLayout rlPublicGoods = rootView.findViewById(id);
      if (rlPublicGoods == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = rootView.findViewById(id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.rl_whitewash;
      RelativeLayout rlWhitewash = rootView.findViewById(id);
      if (rlWhitewash == null) {
        break missingId;
      }

      // Bound to the submit field. This ID is shared with IncludeSubmitViewBinding but refers only
      // to the view inside this tree.
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top_bar_goods;
      RelativeLayout topBarGoods = rootView.findViewById(id);
      if (topBarGoods == null) {
        break missingId;
      }

      id = R.id.top_bar_line;
      View topBarLine = rootView.findViewById(id);
      if (topBarLine == null) {
        break missingId;
      }

      id = R.id.top_title_rl;
      RelativeLayout topTitleRl = rootView.findViewById(id);
      if (topTitleRl == null) {
        break missingId;
      }

      id = R.id.tv_lose_count_down;
      TextView tvLoseCountDown = rootView.findViewById(id);
      if (tvLoseCountDown == null) {
        break missingId;
      }

      id = R.id.tv_mine_goods;
      TextView tvMineGoods = rootView.findViewById(id);
      if (tvMineGoods == null) {
        break missingId;
      }

      id = R.id.tv_public_goods;
      TextView tvPublicGoods = rootView.findViewById(id);
      if (tvPublicGoods == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_whitewash;
      TextView tvWhitewash = rootView.findViewById(id);
      if (tvWhitewash == null) {
        break missingId;
      }

      id = R.id.vp_prop_decor;
      NoScrollViewPager vpPropDecor = rootView.findViewById(id);
      if (vpPropDecor == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new IncludePropDecorGoodsBinding((RelativeLayout) rootView, close, decorCountDownView,
          framelayoutAdoptCat, ivBlurBg, ivSpaceRecovery, ivSpaceRotate, noNetContainer,
          propDecorContent, rlDecorContainer, rlMineGoods, rlPublicGoods, rlShop, rlWhitewash,
          submit, topBarGoods, topBarLine, topTitleRl, tvLoseCountDown, tvMineGoods, tvPublicGoods,
          tvSave, tvWhitewash, vpPropDecor);
    }
    // The break leaves id at the failed lookup. For example, if tv_save and vp_prop_decor are both
    // absent, tv_save is checked first, so the message names tv_save. The label and this local can
    // both be called missingId because Java keeps statement labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
