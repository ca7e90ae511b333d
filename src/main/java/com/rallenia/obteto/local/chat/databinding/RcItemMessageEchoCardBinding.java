/*
 * Holds typed references to the views of the rc_item_message_echo_card layout. The root
 * LinearLayout is also exposed as llCardContainer, and the layout has eight required children: two
 * ConstraintLayouts, two image views, a KeyWordImageView and three texts. inflate builds the tree
 * and calls bind. bind checks the children in order and builds the binding only when all are
 * present. getRoot and llCardContainer both return the same root object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.KeyWordImageView;

public final class RcItemMessageEchoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clEchoContent;

  @NonNull
  public final AppCompatImageView icEchoIcon;

  @NonNull
  public final KeyWordImageView keyWordImg;

  /**
   * The same object as the root, held under a second name, so code working with the card container
   * and code calling getRoot share one view.
   */
  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final ImageView siEchoCard;

  @NonNull
  public final TextView tvEchoCardContent;

  @NonNull
  public final TextView tvEchoCardLocation;

  @NonNull
  public final TextView tvEchoCardTitle;

  private RcItemMessageEchoCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clEchoContent,
      @NonNull AppCompatImageView icEchoIcon, @NonNull KeyWordImageView keyWordImg,
      @NonNull LinearLayout llCardContainer, @NonNull ImageView siEchoCard,
      @NonNull TextView tvEchoCardContent, @NonNull TextView tvEchoCardLocation,
      @NonNull TextView tvEchoCardTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clEchoContent = clEchoContent;
    this.icEchoIcon = icEchoIcon;
    this.keyWordImg = keyWordImg;
    this.llCardContainer = llCardContainer;
    this.siEchoCard = siEchoCard;
    this.tvEchoCardContent = tvEchoCardContent;
    this.tvEchoCardLocation = tvEchoCardLocation;
    this.tvEchoCardTitle = tvEchoCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageEchoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout_ attributes have no
    // container LayoutParams to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageEchoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the card root. The parent only provides
    // LayoutParams, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_item_message_echo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All child views listed are required. A missing one makes the method throw instead of returning
   * a binding.
   */
  @NonNull
  public static RcItemMessageEchoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it names the first missing view. For
      // example, if icEchoIcon is absent, clCard and clEchoContent are found and id stays at
      // R.id.icEchoIcon.
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clEchoContent;
      ConstraintLayout clEchoContent = ViewBindings.findChildViewById(rootView, id);
      if (clEchoContent == null) {
        break missingId;
      }

      id = R.id.icEchoIcon;
      AppCompatImageView icEchoIcon = ViewBindings.findChildViewById(rootView, id);
      if (icEchoIcon == null) {
        break missingId;
      }

      id = R.id.keyWordImg;
      KeyWordImageView keyWordImg = ViewBindings.findChildViewById(rootView, id);
      if (keyWordImg == null) {
        break missingId;
      }

      // No lookup is done for the container: the root itself is cast. It cannot cause a break, and
      // id keeps the keyWordImg value until the next assignment. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llCardContainer = (LinearLayout) rootView;

      // The remaining lookups resume the same pattern. If tvEchoCardTitle alone is missing, every
      // earlier step passes and id ends at R.id.tvEchoCardTitle.
      id = R.id.siEchoCard;
      ImageView siEchoCard = ViewBindings.findChildViewById(rootView, id);
      if (siEchoCard == null) {
        break missingId;
      }

      id = R.id.tvEchoCardContent;
      TextView tvEchoCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoCardContent == null) {
        break missingId;
      }

      id = R.id.tvEchoCardLocation;
      TextView tvEchoCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoCardLocation == null) {
        break missingId;
      }

      id = R.id.tvEchoCardTitle;
      TextView tvEchoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoCardTitle == null) {
        break missingId;
      }

      // llCardContainer and the root argument are the same object, so the constructor receives it
      // twice.
      return new RcItemMessageEchoCardBinding((LinearLayout) rootView, clCard, clEchoContent,
          icEchoIcon, keyWordImg, llCardContainer, siEchoCard, tvEchoCardContent, tvEchoCardLocation,
          tvEchoCardTitle);
    }
    // The package-qualified name of the missing id makes the exception message point at the view
    // to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
