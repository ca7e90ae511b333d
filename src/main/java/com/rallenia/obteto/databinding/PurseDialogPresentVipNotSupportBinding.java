/*
 * Binds the R.layout.purse_dialog_present_vip_not_support hierarchy: a RelativeLayout root that
 * holds a close image, a LinearLayout and a text view. inflate creates the root, may add it to a
 * parent, and hands it to bind. bind resolves the three children in order and returns a binding
 * only when all of them are present.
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

public final class PurseDialogPresentVipNotSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final LinearLayout llyCard;

  @NonNull
  public final TextView tvKnow;

  private PurseDialogPresentVipNotSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDialogClose, @NonNull LinearLayout llyCard,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llyCard = llyCard;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseDialogPresentVipNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless, detached inflate, which suits a root that a dialog sets as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseDialogPresentVipNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the method
    // returns the layout root itself, whether or not it was attached.
    View root = inflater.inflate(R.layout.purse_dialog_present_vip_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseDialogPresentVipNotSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // Lookups run in the order close image, card, text. If the close image is present but lly_card
    // is absent, id stays at R.id.lly_card, tv_know is never searched, and the message ends with
    // id/lly_card.
    missingId: {
      id = R.id.iv_dialogClose;
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.lly_card;
      LinearLayout llyCard = ViewBindings.findChildViewById(rootView, id);
      if (llyCard == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      return new PurseDialogPresentVipNotSupportBinding((RelativeLayout) rootView, ivDialogClose,
          llyCard, tvKnow);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
