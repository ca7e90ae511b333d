/*
 * Holds typed references to the thirteen required views of the activity_my_qr_code layout: the
 * back, avatar, QR and share-platform images, the card, save, scan and share rows, four
 * RelativeLayout sections and the name text. Callers get an instance from inflate, or from bind
 * when the layout is already inflated. bind looks up each view by id under a LinearLayout root and
 * throws if any is absent, so a built holder never has a null field. getRoot returns that
 * LinearLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * Every field is final and set once in the constructor, so the references stay tied to the one
 * inflated tree they were found in.
 */
public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSharePlatform;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final LinearLayout llyCard;

  @NonNull
  public final LinearLayout llySave;

  @NonNull
  public final LinearLayout llyScan;

  @NonNull
  public final LinearLayout llyShare;

  @NonNull
  public final RelativeLayout rlyBottom;

  @NonNull
  public final RelativeLayout rlyCardTop;

  @NonNull
  public final RelativeLayout rlyCodeContainer;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments must come in the same order as the fields; the constructor is reached only from
   * bind.
   */
  private ActivityMyQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSharePlatform, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivQrcode,
      @NonNull LinearLayout llyCard, @NonNull LinearLayout llySave, @NonNull LinearLayout llyScan,
      @NonNull LinearLayout llyShare, @NonNull RelativeLayout rlyBottom,
      @NonNull RelativeLayout rlyCardTop, @NonNull RelativeLayout rlyCodeContainer,
      @NonNull RelativeLayout rlyTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSharePlatform = imgSharePlatform;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.llyCard = llyCard;
    this.llySave = llySave;
    this.llyScan = llyScan;
    this.llyShare = llyShare;
    this.rlyBottom = rlyBottom;
    this.rlyCardTop = rlyCardTop;
    this.rlyCodeContainer = rlyCodeContainer;
    this.rlyTop = rlyTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root view is left detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself. Attaching happens
    // on the next lines, which call addView on parent, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the thirteen ids in field order, from img_share_platform to tv_name, each only after
   * the one before was found. For example, a layout lacking both lly_save and rly_top reports
   * lly_save.
   */
  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.img_share_platform;
      AppCompatImageView imgSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePlatform == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This id and rly_cardTop and rly_codeContainer mix camel case into the resource name; the
      // lookup needs the id exactly as the layout declares it.
      id = R.id.ivQrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.lly_card;
      LinearLayout llyCard = ViewBindings.findChildViewById(rootView, id);
      if (llyCard == null) {
        break missingId;
      }

      id = R.id.lly_save;
      LinearLayout llySave = ViewBindings.findChildViewById(rootView, id);
      if (llySave == null) {
        break missingId;
      }

      id = R.id.lly_scan;
      LinearLayout llyScan = ViewBindings.findChildViewById(rootView, id);
      if (llyScan == null) {
        break missingId;
      }

      id = R.id.lly_share;
      LinearLayout llyShare = ViewBindings.findChildViewById(rootView, id);
      if (llyShare == null) {
        break missingId;
      }

      id = R.id.rly_bottom;
      RelativeLayout rlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyBottom == null) {
        break missingId;
      }

      id = R.id.rly_cardTop;
      RelativeLayout rlyCardTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyCardTop == null) {
        break missingId;
      }

      id = R.id.rly_codeContainer;
      RelativeLayout rlyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlyCodeContainer == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout; if it were not, this line would
      // throw ClassCastException after all lookups had passed.
      return new ActivityMyQrCodeBinding((LinearLayout) rootView, imgSharePlatform, ivBack, ivHead,
          ivQrcode, llyCard, llySave, llyScan, llyShare, rlyBottom, rlyCardTop, rlyCodeContainer,
          rlyTop, tvName);
    }
    // Only reached through a break, so id holds the id of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
