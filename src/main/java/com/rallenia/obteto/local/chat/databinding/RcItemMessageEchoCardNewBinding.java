/*
 * Binds the views of the rc_item_message_echo_card_new layout so callers reach each one through a
 * typed final field instead of repeated id lookups. Callers either go through inflate, which
 * builds the view tree and hands its root to bind, or call bind directly on a tree they already
 * hold. bind looks up twelve child views by id in a fixed order and stops at the first one that is
 * missing. The root LinearLayout is held twice, once as rootView and once as llCardContainer.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.KeyWordImageView;

public final class RcItemMessageEchoCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clEchoContent;

  @NonNull
  public final AppCompatImageView icEchoIcon;

  @NonNull
  public final FrameLayout ivImageLayout;

  @NonNull
  public final RoundImageView ivUserProfiler;

  @NonNull
  public final KeyWordImageView keyWordImg;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final ImageView siEchoCard;

  @NonNull
  public final AppCompatTextView tvEchoCardLocation;

  @NonNull
  public final TextView tvEchoCardTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final FrameLayout tvNickNameLayout;

  @NonNull
  public final View vPositionLine;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and is never null.
   */
  private RcItemMessageEchoCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clEchoContent,
      @NonNull AppCompatImageView icEchoIcon, @NonNull FrameLayout ivImageLayout,
      @NonNull RoundImageView ivUserProfiler, @NonNull KeyWordImageView keyWordImg,
      @NonNull LinearLayout llCardContainer, @NonNull ImageView siEchoCard,
      @NonNull AppCompatTextView tvEchoCardLocation, @NonNull TextView tvEchoCardTitle,
      @NonNull TextView tvNickName, @NonNull FrameLayout tvNickNameLayout,
      @NonNull View vPositionLine) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clEchoContent = clEchoContent;
    this.icEchoIcon = icEchoIcon;
    this.ivImageLayout = ivImageLayout;
    this.ivUserProfiler = ivUserProfiler;
    this.keyWordImg = keyWordImg;
    this.llCardContainer = llCardContainer;
    this.siEchoCard = siEchoCard;
    this.tvEchoCardLocation = tvEchoCardLocation;
    this.tvEchoCardTitle = tvEchoCardTitle;
    this.tvNickName = tvNickName;
    this.tvNickNameLayout = tvNickNameLayout;
    this.vPositionLine = vPositionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageEchoCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageEchoCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, because inflate would otherwise
    // return the parent instead of the layout root. Here the parent only supplies layout params,
    // and the root is attached below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.rc_item_message_echo_card_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageEchoCardNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.ivImageLayout;
      FrameLayout ivImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLayout == null) {
        break missingId;
      }

      id = R.id.ivUserProfiler;
      RoundImageView ivUserProfiler = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfiler == null) {
        break missingId;
      }

      id = R.id.keyWordImg;
      KeyWordImageView keyWordImg = ViewBindings.findChildViewById(rootView, id);
      if (keyWordImg == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than looked up, because findChildViewById only
      // searches the root's descendants. A root of any other type fails here with
      // ClassCastException.
      LinearLayout llCardContainer = (LinearLayout) rootView;

      id = R.id.siEchoCard;
      ImageView siEchoCard = ViewBindings.findChildViewById(rootView, id);
      if (siEchoCard == null) {
        break missingId;
      }

      id = R.id.tvEchoCardLocation;
      AppCompatTextView tvEchoCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoCardLocation == null) {
        break missingId;
      }

      id = R.id.tvEchoCardTitle;
      TextView tvEchoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoCardTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickNameLayout;
      FrameLayout tvNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameLayout == null) {
        break missingId;
      }

      id = R.id.vPositionLine;
      View vPositionLine = ViewBindings.findChildViewById(rootView, id);
      if (vPositionLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast again for the rootView
      // field, so rootView and llCardContainer are the same object.
      return new RcItemMessageEchoCardNewBinding((LinearLayout) rootView, clCard, clEchoContent,
          icEchoIcon, ivImageLayout, ivUserProfiler, keyWordImg, llCardContainer, siEchoCard,
          tvEchoCardLocation, tvEchoCardTitle, tvNickName, tvNickNameLayout, vPositionLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
