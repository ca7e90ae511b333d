/*
 * Collects sixteen references from view_details_floating: the RelativeLayout root, a
 * FloatingInputView, image views, linear and frame layouts, a NestedScrollView, a RecyclerView and
 * four TextViews. The root is held twice, as rootView and as rootLayout. inflate builds the tree
 * and passes it to bind, which resolves fourteen IDs in sequence and builds the binding only if
 * all are present. Field names do not always match IDs: floatingInputView comes from fiv and
 * nestedScrollView from nsv, so trace those by ID in the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.floating.view.FloatingInputView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDetailsFloatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingInputView floatingInputView;

  @NonNull
  public final FrameLayout flyCard;

  @NonNull
  public final RoundedImageView ivAuthorAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout llyCard;

  @NonNull
  public final LinearLayout llyPick;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not found by ID. bind produces it by casting the root, so it is always the same object as
   * rootView and never a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvThrow;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root and rootLayout as separate parameters but does not check that they are the same
   * view; only bind guarantees that.
   */
  public ViewDetailsFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingInputView floatingInputView, @NonNull FrameLayout flyCard,
      @NonNull RoundedImageView ivAuthorAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout llyCard, @NonNull LinearLayout llyPick,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvComment, @NonNull TextView tvContent, @NonNull TextView tvSay,
      @NonNull TextView tvThrow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.floatingInputView = floatingInputView;
    this.flyCard = flyCard;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivMore = ivMore;
    this.llyCard = llyCard;
    this.llyPick = llyPick;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.rvComment = rvComment;
    this.tvContent = tvContent;
    this.tvSay = tvSay;
    this.tvThrow = tvThrow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // is used only for layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_details_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsFloatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Fourteen lookups run in order from fiv to tv_time, and the first null ends the block. For
    // example, with both iv_close and tv_time absent, the message names iv_close.
    missingId: {
      // The ID is fiv although the field is floatingInputView; a renamed ID in the layout must be
      // matched here.
      id = R.id.fiv;
      FloatingInputView floatingInputView = rootView.findViewById(id);
      if (floatingInputView == null) {
        break missingId;
      }

      id = R.id.fly_card;
      FrameLayout flyCard = rootView.findViewById(id);
      if (flyCard == null) {
        break missingId;
      }

      id = R.id.iv_authorAvatar;
      RoundedImageView ivAuthorAvatar = rootView.findViewById(id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lly_card;
      LinearLayout llyCard = rootView.findViewById(id);
      if (llyCard == null) {
        break missingId;
      }

      id = R.id.lly_pick;
      LinearLayout llyPick = rootView.findViewById(id);
      if (llyPick == null) {
        break missingId;
      }

      // The ID is nsv although the field is nestedScrollView.
      id = R.id.nsv;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before rv_comment and later IDs are checked, so a missing later
      // child would not be reported in that case.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView tvSay = rootView.findViewById(id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tv_throw;
      TextView tvThrow = rootView.findViewById(id);
      if (tvThrow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same object, cast twice.
      return new ViewDetailsFloatingBinding((RelativeLayout) rootView, floatingInputView, flyCard,
          ivAuthorAvatar, ivClose, ivContent, ivMore, llyCard, llyPick, nestedScrollView,
          rootLayout, rvComment, tvContent, tvSay, tvThrow, tvTime);
    }
    // id survives the break because it is declared before the labelled block, so the message names
    // the exact lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
