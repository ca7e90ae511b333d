/*
 * Binds the item_map_poi_info layout, whose root is a LinearLayout, to typed final fields so
 * callers can reach its nineteen child views without repeated lookups. Either inflate method
 * builds the view tree and hands it to bind, or a caller passes an already inflated tree to bind
 * directly. bind looks up each child by resource ID in a fixed order and passes them all, with the
 * cast root, to the private constructor. If any child is absent, bind stops at the first gap and
 * throws, naming that ID. An instance holds only these view references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

public final class ItemMapPoiInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to LinearLayout, so
   * a layout with any other root class fails with ClassCastException, but only after all nineteen
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoiHot;

  @NonNull
  public final ImageView ivPoiLike;

  @NonNull
  public final ImageView ivPoiPic;

  /**
   * The lookup's generic result is cast to this declared project widget type, so the layout must
   * hold an IdProfileHeaderView or subclass at this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final IdProfileHeaderView ivPoiProfile;

  /**
   * Looked up with R.id.iv_vip, which is snake case unlike the other IDs in this class. Renaming
   * the field or the layout ID means updating that bind lookup too.
   */
  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LottieAnimationView lavPoiLike;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llPoiCommon;

  @NonNull
  public final LinearLayout llPoiLike;

  @NonNull
  public final LinearLayout llPoiLikeCommon;

  @NonNull
  public final TextView tvPoiCommon;

  @NonNull
  public final TextView tvPoiContent;

  @NonNull
  public final TextView tvPoiFollow;

  @NonNull
  public final TextView tvPoiHot;

  @NonNull
  public final TextView tvPoiLike;

  @NonNull
  public final TextView tvPoiNickname;

  @NonNull
  public final TextView tvPoiTime;

  @NonNull
  public final TextView tvPoiVisit;

  /**
   * Declared as plain View, so any view class at R.id.vDivider binds without a cast failure.
   */
  @NonNull
  public final View vDivider;

  private ItemMapPoiInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoiHot,
      @NonNull ImageView ivPoiLike, @NonNull ImageView ivPoiPic,
      @NonNull IdProfileHeaderView ivPoiProfile, @NonNull AppCompatImageView ivVip,
      @NonNull LottieAnimationView lavPoiLike, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llPoiCommon, @NonNull LinearLayout llPoiLike,
      @NonNull LinearLayout llPoiLikeCommon, @NonNull TextView tvPoiCommon,
      @NonNull TextView tvPoiContent, @NonNull TextView tvPoiFollow, @NonNull TextView tvPoiHot,
      @NonNull TextView tvPoiLike, @NonNull TextView tvPoiNickname, @NonNull TextView tvPoiTime,
      @NonNull TextView tvPoiVisit, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivPoiHot = ivPoiHot;
    this.ivPoiLike = ivPoiLike;
    this.ivPoiPic = ivPoiPic;
    this.ivPoiProfile = ivPoiProfile;
    this.ivVip = ivVip;
    this.lavPoiLike = lavPoiLike;
    this.llBottomView = llBottomView;
    this.llPoiCommon = llPoiCommon;
    this.llPoiLike = llPoiLike;
    this.llPoiLikeCommon = llPoiLikeCommon;
    this.tvPoiCommon = tvPoiCommon;
    this.tvPoiContent = tvPoiContent;
    this.tvPoiFollow = tvPoiFollow;
    this.tvPoiHot = tvPoiHot;
    this.tvPoiLike = tvPoiLike;
    this.tvPoiNickname = tvPoiNickname;
    this.tvPoiTime = tvPoiTime;
    this.tvPoiVisit = tvPoiVisit;
    this.vDivider = vDivider;
  }

  /**
   * Returns the same LinearLayout that bind received. Callers add it to a container or return it
   * from their view-creation code.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from, and the layout
   * root's own layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemMapPoiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies LayoutParams.
   * Attachment is done separately by addView when attachToParent is true. Passing true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemMapPoiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_poi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMapPoiInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource ID. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.ivPoiHot;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID never matches here.
      ImageView ivPoiHot = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiHot == null) {
        break missingId;
      }

      id = R.id.ivPoiLike;
      ImageView ivPoiLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiLike == null) {
        break missingId;
      }

      id = R.id.ivPoiPic;
      ImageView ivPoiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiPic == null) {
        break missingId;
      }

      id = R.id.ivPoiProfile;
      IdProfileHeaderView ivPoiProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiProfile == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lavPoiLike;
      LottieAnimationView lavPoiLike = ViewBindings.findChildViewById(rootView, id);
      if (lavPoiLike == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llPoiCommon;
      LinearLayout llPoiCommon = ViewBindings.findChildViewById(rootView, id);
      if (llPoiCommon == null) {
        break missingId;
      }

      id = R.id.llPoiLike;
      LinearLayout llPoiLike = ViewBindings.findChildViewById(rootView, id);
      if (llPoiLike == null) {
        break missingId;
      }

      id = R.id.llPoiLikeCommon;
      LinearLayout llPoiLikeCommon = ViewBindings.findChildViewById(rootView, id);
      if (llPoiLikeCommon == null) {
        break missingId;
      }

      id = R.id.tvPoiCommon;
      TextView tvPoiCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiCommon == null) {
        break missingId;
      }

      id = R.id.tvPoiContent;
      TextView tvPoiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiContent == null) {
        break missingId;
      }

      id = R.id.tvPoiFollow;
      TextView tvPoiFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiFollow == null) {
        break missingId;
      }

      id = R.id.tvPoiHot;
      TextView tvPoiHot = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiHot == null) {
        break missingId;
      }

      id = R.id.tvPoiLike;
      TextView tvPoiLike = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiLike == null) {
        break missingId;
      }

      id = R.id.tvPoiNickname;
      TextView tvPoiNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiNickname == null) {
        break missingId;
      }

      id = R.id.tvPoiTime;
      TextView tvPoiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTime == null) {
        break missingId;
      }

      id = R.id.tvPoiVisit;
      TextView tvPoiVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiVisit == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Field order here must match the constructor's parameter order. Many parameters share a
      // type, so a swap would still compile and silently bind the wrong view.
      return new ItemMapPoiInfoBinding((LinearLayout) rootView, ivPoiHot, ivPoiLike, ivPoiPic,
          ivPoiProfile, ivVip, lavPoiLike, llBottomView, llPoiCommon, llPoiLike, llPoiLikeCommon,
          tvPoiCommon, tvPoiContent, tvPoiFollow, tvPoiHot, tvPoiLike, tvPoiNickname, tvPoiTime,
          tvPoiVisit, vDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing tvPoiTime yields com.rallenia.obteto:id/tvPoiTime. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a checked exception, so callers need
    // no try block to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
