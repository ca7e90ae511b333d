/*
 * Gives typed access to the view_consume_floating layout, a RelativeLayout root. bind verifies
 * seven required children in a fixed order and throws on the first one missing; the constructor
 * then fills the other nine fields by searching the root with findViewById. inflate builds the
 * tree, optionally adds it to a parent and ends in bind, so every path to a binding runs both
 * steps.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each binding wraps one inflated tree; all fields are final and set once in the constructor, so a
 * fresh binding is needed for a re-inflated layout.
 */
public final class ViewConsumeFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyCard;

  @NonNull
  public final FrameLayout rlyTitle;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvMyBottle;

  @NonNull
  public final TextView tvMyReply;


  // The views FloatingConsumeView binds beyond the seven above (its mask, throw button's icon and count, tabs' red dots,
  // the two lists and the empty state), each found under its id in view_consume_floating.
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView tvThrowBottle;

  @NonNull
  public final AppCompatImageView ivThrowBottle;

  @NonNull
  public final AppCompatImageView ivBottleRedDot;

  @NonNull
  public final AppCompatImageView ivReplyRedDot;

  @NonNull
  public final RecyclerView rvMyBottle;

  @NonNull
  public final RecyclerView rvMyReply;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private ViewConsumeFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyCard, @NonNull FrameLayout rlyTitle, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvMyBottle, @NonNull TextView tvMyReply) {
    // The seven values checked by bind are stored first, then the nine extra views are looked up
    // from the same root.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llyBottom = llyBottom;
    this.llyCard = llyCard;
    this.rlyTitle = rlyTitle;
    this.srl = srl;
    this.tvMyBottle = tvMyBottle;
    this.tvMyReply = tvMyReply;
    // findViewById searches the root and its descendants; these lookups are not checked for null
    // here, and bind does not include them in its missing-view exception. The generic return type
    // is inferred from each field, so a view of another type under one of these ids throws
    // ClassCastException on assignment.
    this.maskView = rootView.findViewById(R.id.mask_view);
    this.tvThrowBottle = rootView.findViewById(R.id.tv_throw_bottle);
    this.ivThrowBottle = rootView.findViewById(R.id.iv_throw_bottle);
    this.ivBottleRedDot = rootView.findViewById(R.id.iv_bottle_red_dot);
    this.ivReplyRedDot = rootView.findViewById(R.id.iv_reply_red_dot);
    this.rvMyBottle = rootView.findViewById(R.id.rv_my_bottle);
    this.rvMyReply = rootView.findViewById(R.id.rv_my_reply);
    this.emptyLayout = rootView.findViewById(R.id.empty_layout);
    this.emptyText = rootView.findViewById(R.id.empty_text);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsumeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsumeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_consume_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsumeFloatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      AppCompatImageView ivClose;
      // The order of these checks sets which id an error names: with lly_card and srl both absent,
      // the loop stops at lly_card and the message names only it.
      id = R.id.iv_close;
      ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      LinearLayout llyBottom;
      id = R.id.lly_bottom;
      llyBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      LinearLayout llyCard;
      id = R.id.lly_card;
      llyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llyCard == null) {
        break missingId;
      }

      FrameLayout rlyTitle;
      id = R.id.rly_title;
      // rly_title is cast to FrameLayout, so the layout must declare that id on a FrameLayout or a
      // subclass.
      rlyTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      SmartRefreshLayout srl;
      id = R.id.srl;
      // srl must be a SmartRefreshLayout from the refresh library imported above, or the cast
      // throws ClassCastException.
      srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      TextView tvMyBottle;
      id = R.id.tv_myBottle;
      tvMyBottle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyBottle == null) {
        break missingId;
      }

      TextView tvMyReply;
      id = R.id.tv_myReply;
      tvMyReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyReply == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all seven children were found.
      return new ViewConsumeFloatingBinding((RelativeLayout) rootView, ivClose, llyBottom, llyCard,
          rlyTitle, srl, tvMyBottle, tvMyReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
