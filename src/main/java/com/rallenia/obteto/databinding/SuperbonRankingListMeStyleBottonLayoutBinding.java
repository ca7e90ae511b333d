/*
 * Binds a ranking layout with an avatar image and its backing view, the tvFirstMin and
 * tvFirstMinNum texts, a name text and a ranking text under a ConstraintLayout root. inflate
 * creates the layout and defers to bind. bind resolves the six children by id and throws on the
 * first one it cannot find, so callers receive either a fully populated binding or an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonRankingListMeStyleBottonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvFirstMin;

  @NonNull
  public final TextView tvFirstMinNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final View vAvatar;

  public SuperbonRankingListMeStyleBottonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvFirstMin,
      @NonNull TextView tvFirstMinNum, @NonNull TextView tvName, @NonNull TextView tvRanking,
      @NonNull View vAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFirstMin = tvFirstMin;
    this.tvFirstMinNum = tvFirstMinNum;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperbonRankingListMeStyleBottonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonRankingListMeStyleBottonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the same path can
    // also return a detached view.
    View root = inflater.inflate(R.layout.superbon_ranking_list_me_style_botton_layout, parent,
        false);
    // With true, the parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonRankingListMeStyleBottonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. The labeled break jumps past the return to the error
    // path with id still set.
    missingId: {
      // iv_avatar, tv_first_min and tv_first_min_num share id names with the ranking list item
      // layout, but each lookup searches only this root's view tree.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_first_min;
      TextView tvFirstMin = rootView.findViewById(id);
      if (tvFirstMin == null) {
        break missingId;
      }

      id = R.id.tv_first_min_num;
      TextView tvFirstMinNum = rootView.findViewById(id);
      if (tvFirstMinNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      View vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new SuperbonRankingListMeStyleBottonLayoutBinding((ConstraintLayout) rootView,
          ivAvatar, tvFirstMin, tvFirstMinNum, tvName, tvRanking, vAvatar);
    }
    // If tv_ranking is missing, for example, the first four lookups succeed, id is R.id.tv_ranking
    // and v_avatar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
