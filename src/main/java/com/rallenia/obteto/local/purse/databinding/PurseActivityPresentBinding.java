/*
 * Holds typed references to the views of the purse_activity_present layout, so callers can reach
 * its text field, images, containers and labels without repeated ID lookups. Both inflate
 * overloads lead into bind. bind finds each required child by ID and hands the results to the
 * private constructor, which stores them in final fields. The root is a RelativeLayout that also
 * serves as the rlyRoot field. bind throws a NullPointerException naming the first ID it cannot
 * find, so any binding it returns has every field set.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityPresentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is the same object as rlyRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under ID et_presentText; like each public field below, it is set once in the constructor
   * and is non-null once bind succeeds.
   */
  @NonNull
  public final EditText etPresentText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoodsImage;

  @NonNull
  public final AppCompatImageView ivImageShader;

  @NonNull
  public final LinearLayout llBottomConainer;

  @NonNull
  public final LinearLayout llyNumber;

  @NonNull
  public final LinearLayout llyOther;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlCostCountContainer;

  @NonNull
  public final RelativeLayout rlyClickAdd;

  @NonNull
  public final RelativeLayout rlyClickReduce;

  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOneNum;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReduce;

  /**
   * Only bind calls this, and it passes views it has already null-checked. Many parameters share a
   * type, so a swapped argument would still compile; the order must match the call at the end of
   * bind.
   */
  private PurseActivityPresentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPresentText, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivGoodsImage, @NonNull AppCompatImageView ivImageShader,
      @NonNull LinearLayout llBottomConainer, @NonNull LinearLayout llyNumber,
      @NonNull LinearLayout llyOther, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlCostCountContainer, @NonNull RelativeLayout rlyClickAdd,
      @NonNull RelativeLayout rlyClickReduce, @NonNull RelativeLayout rlyRoot,
      @NonNull TextView tvAdd, @NonNull TextView tvFriendName, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNumber, @NonNull TextView tvOneNum, @NonNull TextView tvPresent,
      @NonNull TextView tvPrice, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.etPresentText = etPresentText;
    this.ivBack = ivBack;
    this.ivGoodsImage = ivGoodsImage;
    this.ivImageShader = ivImageShader;
    this.llBottomConainer = llBottomConainer;
    this.llyNumber = llyNumber;
    this.llyOther = llyOther;
    this.nsv = nsv;
    this.rlCostCountContainer = rlCostCountContainer;
    this.rlyClickAdd = rlyClickAdd;
    this.rlyClickReduce = rlyClickReduce;
    this.rlyRoot = rlyRoot;
    this.tvAdd = tvAdd;
    this.tvFriendName = tvFriendName;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvOneNum = tvOneNum;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout parameters from a parent; the
   * caller places the root in the view tree itself.
   */
  @NonNull
  public static PurseActivityPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so it can build the root's layout parameters;
   * attachment is left to addView. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static PurseActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_activity_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast both for the root and for rlyRoot.
   */
  @NonNull
  public static PurseActivityPresentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only
    // through a break, with id holding the failed ID.
    missingId: {
      id = R.id.et_presentText;
      EditText etPresentText = ViewBindings.findChildViewById(rootView, id);
      if (etPresentText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goodsImage;
      AppCompatImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_imageShader;
      AppCompatImageView ivImageShader = ViewBindings.findChildViewById(rootView, id);
      if (ivImageShader == null) {
        break missingId;
      }

      id = R.id.llBottomConainer;
      LinearLayout llBottomConainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomConainer == null) {
        break missingId;
      }

      id = R.id.lly_number;
      LinearLayout llyNumber = ViewBindings.findChildViewById(rootView, id);
      if (llyNumber == null) {
        break missingId;
      }

      id = R.id.lly_other;
      LinearLayout llyOther = ViewBindings.findChildViewById(rootView, id);
      if (llyOther == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rlCostCountContainer;
      RelativeLayout rlCostCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCostCountContainer == null) {
        break missingId;
      }

      id = R.id.rly_clickAdd;
      RelativeLayout rlyClickAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlyClickAdd == null) {
        break missingId;
      }

      id = R.id.rly_clickReduce;
      RelativeLayout rlyClickReduce = ViewBindings.findChildViewById(rootView, id);
      if (rlyClickReduce == null) {
        break missingId;
      }

      // The root itself is used here rather than a looked-up child, so it needs no null check and
      // cannot trigger the missing-view error. This cast throws ClassCastException if the layout
      // root is of another type.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_friendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oneNum;
      TextView tvOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNum == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups succeed.
      return new PurseActivityPresentBinding((RelativeLayout) rootView, etPresentText, ivBack,
          ivGoodsImage, ivImageShader, llBottomConainer, llyNumber, llyOther, nsv,
          rlCostCountContainer, rlyClickAdd, rlyClickReduce, rlyRoot, tvAdd, tvFriendName,
          tvGoodsName, tvNumber, tvOneNum, tvPresent, tvPrice, tvReduce);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message. Checks run
    // in the order above, so if both et_presentText and tv_reduce were absent, only et_presentText
    // would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
