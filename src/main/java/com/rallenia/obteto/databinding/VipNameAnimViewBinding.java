/*
 * Holds references to a ConstraintLayout with a center image, two animator views of the
 * RecycleLottieAnimatorView type, a nickname text and two plain views for start and end. inflate
 * inflates the layout detached, optionally attaches it, and passes the root to bind. bind casts
 * the root to ConstraintLayout, then looks up the six children in order and throws on the first
 * one missing, with its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class VipNameAnimViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView animCenter;

  @NonNull
  public final RecycleLottieAnimatorView leftAnimView;

  @NonNull
  public final RecycleLottieAnimatorView rightAnimView;

  @NonNull
  public final TextView nickname;

  /**
   * Kept as a plain View, so any view type under v_end is accepted.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final View startView;

  /**
   * endView comes before startView both here and in bind. Both are of type View, so swapping the
   * two arguments would compile and silently cross them.
   */
  public VipNameAnimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView animCenter,
      @NonNull RecycleLottieAnimatorView leftAnimView,
      @NonNull RecycleLottieAnimatorView rightAnimView, @NonNull TextView nickname,
      @NonNull View endView, @NonNull View startView) {
    this.rootView = rootView;
    this.container = container;
    this.animCenter = animCenter;
    this.leftAnimView = leftAnimView;
    this.rightAnimView = rightAnimView;
    this.nickname = nickname;
    this.endView = endView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipNameAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipNameAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs after a detached inflate, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vip_name_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipNameAnimViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. If rlav_right is missing, iv_animCenter and rlav_left have
    // passed, and the message names rlav_right.
    missingId: {
      // The cast precedes the lookups, so a root of another type fails with ClassCastException
      // before any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_animCenter;
      AppCompatImageView animCenter = rootView.findViewById(id);
      if (animCenter == null) {
        break missingId;
      }

      id = R.id.rlav_left;
      RecycleLottieAnimatorView leftAnimView = rootView.findViewById(id);
      if (leftAnimView == null) {
        break missingId;
      }

      id = R.id.rlav_right;
      RecycleLottieAnimatorView rightAnimView = rootView.findViewById(id);
      if (rightAnimView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.v_end;
      View endView = rootView.findViewById(id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.v_start;
      View startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      return new VipNameAnimViewBinding((ConstraintLayout) rootView, container, animCenter,
          leftAnimView, rightAnimView, nickname, endView, startView);
    }
    // The ID is turned into its resource name for the message, and that call throws
    // Resources.NotFoundException if no name exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
