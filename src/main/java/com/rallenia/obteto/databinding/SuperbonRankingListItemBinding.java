/*
 * Holds the views of a ranking list row under a ConstraintLayout root: two Groups, an avatar
 * image, the tvFirstMin/tvFirstMinNum and tvMin/tvMinNum text pairs, a nickname text and three
 * plain View elements. A row comes either from inflate, which builds the layout and calls bind, or
 * from bind on an existing root. bind resolves eleven children by id in the order the fields are
 * declared and only then constructs the instance. Fields are final and set once, so a binding
 * keeps the views it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonRankingListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies the visibility set on it to every view it references, so one
   * call can show or hide that whole set.
   */
  @NonNull
  public final Group gFirstStyle;

  /**
   * The views this Group covers come from its referenced ids in the layout, not from this class.
   */
  @NonNull
  public final Group gOtherStyle;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvFirstMin;

  @NonNull
  public final TextView tvFirstMinNum;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vFirstCrown;

  @NonNull
  public final View vFirstCrownBg;

  public SuperbonRankingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gFirstStyle, @NonNull Group gOtherStyle,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvFirstMin,
      @NonNull TextView tvFirstMinNum, @NonNull TextView tvMin, @NonNull TextView tvMinNum,
      @NonNull TextView tvNickName, @NonNull View vAvatar, @NonNull View vFirstCrown,
      @NonNull View vFirstCrownBg) {
    this.rootView = rootView;
    this.gFirstStyle = gFirstStyle;
    this.gOtherStyle = gOtherStyle;
    this.ivAvatar = ivAvatar;
    this.tvFirstMin = tvFirstMin;
    this.tvFirstMinNum = tvFirstMinNum;
    this.tvMin = tvMin;
    this.tvMinNum = tvMinNum;
    this.tvNickName = tvNickName;
    this.vAvatar = vAvatar;
    this.vFirstCrown = vFirstCrown;
    this.vFirstCrownBg = vFirstCrownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperbonRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it create layout params
    // from the parent.
    View root = inflater.inflate(R.layout.superbon_ranking_list_item, parent, false);
    // addView on a null parent throws, so attachToParent true is valid only with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonRankingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends the labeled block, skipping the root cast and the constructor.
    missingId: {
      id = R.id.g_first_style;
      Group gFirstStyle = rootView.findViewById(id);
      if (gFirstStyle == null) {
        break missingId;
      }

      id = R.id.g_other_style;
      Group gOtherStyle = rootView.findViewById(id);
      if (gOtherStyle == null) {
        break missingId;
      }

      // ivAvatar is typed ShapeableImageView, so a view of another class at this id throws
      // ClassCastException on assignment instead of breaking out.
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

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_num;
      TextView tvMinNum = rootView.findViewById(id);
      if (tvMinNum == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      View vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_first_crown;
      View vFirstCrown = rootView.findViewById(id);
      if (vFirstCrown == null) {
        break missingId;
      }

      id = R.id.v_first_crown_bg;
      View vFirstCrownBg = rootView.findViewById(id);
      if (vFirstCrownBg == null) {
        break missingId;
      }

      // Every child found above is known non-null at this point. The root cast requires a
      // ConstraintLayout.
      return new SuperbonRankingListItemBinding((ConstraintLayout) rootView, gFirstStyle,
          gOtherStyle, ivAvatar, tvFirstMin, tvFirstMinNum, tvMin, tvMinNum, tvNickName, vAvatar,
          vFirstCrown, vFirstCrownBg);
    }
    // id holds whatever was assigned last before the break. For example, if only v_first_crown_bg
    // is absent, all ten earlier lookups succeed and the message names v_first_crown_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
