/*
 * Looks up and holds the views of the present_detail layout, a LinearLayout root with many text,
 * image and layout children, so callers reach them through typed public fields instead of repeated
 * id lookups. The inflate overloads create the view tree and pass its root to bind. bind checks
 * the children one at a time and builds the instance only when every one is present. If one is
 * missing, it throws with that child's resource name. The binding keeps only references and adds
 * no behaviour to the views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PresentDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same LinearLayout object here as
   * in the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView acceptGift;

  @NonNull
  public final LinearLayout effective;

  @NonNull
  public final TextView effectiveTime;

  @NonNull
  public final AppCompatImageView indivual;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoodsImage;

  @NonNull
  public final AppCompatImageView ivImageShader;

  @NonNull
  public final LinearLayout llyCard;

  @NonNull
  public final LinearLayout llyNum;

  @NonNull
  public final TextView reject;

  /**
   * Public alias of the root: bind passes the cast root view both as the first constructor
   * argument and as this one, so rootView == getRoot() on any instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ten;

  @NonNull
  public final TextView tvApm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPresentText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userNameGift;

  /**
   * Private so that bind is the only way to build an instance, which happens only after every
   * lookup has returned a non-null view; each field is therefore set and non-null.
   */
  private PresentDetailBinding(@NonNull LinearLayout rootView_, @NonNull TextView acceptGift,
      @NonNull LinearLayout effective, @NonNull TextView effectiveTime,
      @NonNull AppCompatImageView indivual, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivGoodsImage, @NonNull AppCompatImageView ivImageShader,
      @NonNull LinearLayout llyCard, @NonNull LinearLayout llyNum, @NonNull TextView reject,
      @NonNull LinearLayout rootView, @NonNull AppCompatImageView ten, @NonNull TextView tvApm,
      @NonNull TextView tvDate, @NonNull TextView tvGoodsName, @NonNull TextView tvPresent,
      @NonNull TextView tvPresentText, @NonNull TextView tvTime, @NonNull TextView userNameGift) {
    this.rootView_ = rootView_;
    this.acceptGift = acceptGift;
    this.effective = effective;
    this.effectiveTime = effectiveTime;
    this.indivual = indivual;
    this.ivBack = ivBack;
    this.ivGoodsImage = ivGoodsImage;
    this.ivImageShader = ivImageShader;
    this.llyCard = llyCard;
    this.llyNum = llyNum;
    this.reject = reject;
    this.rootView = rootView;
    this.ten = ten;
    this.tvApm = tvApm;
    this.tvDate = tvDate;
    this.tvGoodsName = tvGoodsName;
    this.tvPresent = tvPresent;
    this.tvPresentText = tvPresentText;
    this.tvTime = tvTime;
    this.userNameGift = userNameGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static PresentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given; the parent only lets
    // the inflater build matching layout params, and attaching happens on the next step. When
    // attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.present_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Expects the root of a present_detail tree and returns a binding over its descendants. It
   * throws a NullPointerException naming the first required id that is not found, checking in the
   * order below, so later ids are never looked up once one fails.
   */
  @NonNull
  public static PresentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accept_gift;
      TextView acceptGift = ViewBindings.findChildViewById(rootView, id);
      if (acceptGift == null) {
        break missingId;
      }

      id = R.id.effective;
      LinearLayout effective = ViewBindings.findChildViewById(rootView, id);
      if (effective == null) {
        break missingId;
      }

      id = R.id.effective_time;
      TextView effectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (effectiveTime == null) {
        break missingId;
      }

      id = R.id.indivual;
      AppCompatImageView indivual = ViewBindings.findChildViewById(rootView, id);
      if (indivual == null) {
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

      id = R.id.lly_card;
      LinearLayout llyCard = ViewBindings.findChildViewById(rootView, id);
      if (llyCard == null) {
        break missingId;
      }

      id = R.id.lly_num;
      LinearLayout llyNum = ViewBindings.findChildViewById(rootView, id);
      if (llyNum == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout; it is reached only
      // after the ten lookups above have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.ten;
      AppCompatImageView ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.tv_apm;
      TextView tvApm = ViewBindings.findChildViewById(rootView, id);
      if (tvApm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_presentText;
      TextView tvPresentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_name_gift;
      TextView userNameGift = ViewBindings.findChildViewById(rootView, id);
      if (userNameGift == null) {
        break missingId;
      }

      // Both this first cast and the local rootView_ refer to the same root object, so the
      // rootView_ field and the rootView field end up identical.
      return new PresentDetailBinding((LinearLayout) rootView, acceptGift, effective, effectiveTime,
          indivual, ivBack, ivGoodsImage, ivImageShader, llyCard, llyNum, reject, rootView_, ten,
          tvApm, tvDate, tvGoodsName, tvPresent, tvPresentText, tvTime, userNameGift);
    }
    // id still holds the lookup that failed; if tv_date were absent, getResourceName gives its
    // full name in package:id/tv_date form, and the message reads "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
