/*
 * Holds typed references to fourteen views found under the ConstraintLayout root of
 * layout_virtual_toy_card_item4: a nested ConstraintLayout, four ImageViews, five TextViews, one
 * SingleLineTextView, two plain Views and a FrameLayout. The inflate overloads build the tree and
 * pass its root to bind. bind looks the fourteen ids up one after another in field order. At the
 * first null it stops and throws a NullPointerException naming that id. When none is missing, it
 * passes the root and all fourteen views to the constructor, which fills the final fields once.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.widget.SingleLineTextView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutVirtualToyCardItem4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by its own id under the root, separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clVirtualToyCardRoot;

  @NonNull
  public final ImageView ivVirtualToyCard;

  @NonNull
  public final ImageView ivVirtualToyCardPhoto;

  @NonNull
  public final ImageView ivVirtualToyCardQr;

  @NonNull
  public final ImageView ivVirtualToyCardQrBg;

  /**
   * The five join-time text views (Day, Div1, Div2, Month, Year) are looked up one by one, so each
   * of the five, including both Div views, must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDay;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDiv1;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDiv2;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeMonth;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeYear;

  /**
   * Typed as SingleLineTextView rather than TextView, so bind requires that exact class, or a
   * subclass, under tv_virtual_toy_card_name.
   */
  @NonNull
  public final SingleLineTextView tvVirtualToyCardName;

  /**
   * Held only as View, so any view class under this id satisfies bind; callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View viewVirtualWallpaperPoseLine;

  @NonNull
  public final View viewVirtualWallpaperPoseLine2;

  /**
   * A FrameLayout found under virtual_id_progress; any other class under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout virtualIdProgress;

  /**
   * Assigns the root and fourteen views as given, with no checks of its own; bind is the path that
   * confirms each was found.
   */
  public LayoutVirtualToyCardItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVirtualToyCardRoot, @NonNull ImageView ivVirtualToyCard,
      @NonNull ImageView ivVirtualToyCardPhoto, @NonNull ImageView ivVirtualToyCardQr,
      @NonNull ImageView ivVirtualToyCardQrBg, @NonNull TextView tvVirtualToyCardJoinTimeDay,
      @NonNull TextView tvVirtualToyCardJoinTimeDiv1,
      @NonNull TextView tvVirtualToyCardJoinTimeDiv2,
      @NonNull TextView tvVirtualToyCardJoinTimeMonth,
      @NonNull TextView tvVirtualToyCardJoinTimeYear,
      @NonNull SingleLineTextView tvVirtualToyCardName,
      @NonNull View viewVirtualWallpaperPoseLine, @NonNull View viewVirtualWallpaperPoseLine2,
      @NonNull FrameLayout virtualIdProgress) {
    this.rootView = rootView;
    this.clVirtualToyCardRoot = clVirtualToyCardRoot;
    this.ivVirtualToyCard = ivVirtualToyCard;
    this.ivVirtualToyCardPhoto = ivVirtualToyCardPhoto;
    this.ivVirtualToyCardQr = ivVirtualToyCardQr;
    this.ivVirtualToyCardQrBg = ivVirtualToyCardQrBg;
    this.tvVirtualToyCardJoinTimeDay = tvVirtualToyCardJoinTimeDay;
    this.tvVirtualToyCardJoinTimeDiv1 = tvVirtualToyCardJoinTimeDiv1;
    this.tvVirtualToyCardJoinTimeDiv2 = tvVirtualToyCardJoinTimeDiv2;
    this.tvVirtualToyCardJoinTimeMonth = tvVirtualToyCardJoinTimeMonth;
    this.tvVirtualToyCardJoinTimeYear = tvVirtualToyCardJoinTimeYear;
    this.tvVirtualToyCardName = tvVirtualToyCardName;
    this.viewVirtualWallpaperPoseLine = viewVirtualWallpaperPoseLine;
    this.viewVirtualWallpaperPoseLine2 = viewVirtualWallpaperPoseLine2;
    this.virtualIdProgress = virtualIdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualToyCardItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualToyCardItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; the add happens afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_virtual_toy_card_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualToyCardItem4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it names the lookup that failed. For
    // example, if the first eight views are found but tv_virtual_toy_card_join_time_month is
    // absent, id stays on that month id and the five lookups after it are skipped.
    missingId: {
      id = R.id.cl_virtual_toy_card_root;
      ConstraintLayout clVirtualToyCardRoot = rootView.findViewById(id);
      if (clVirtualToyCardRoot == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card;
      ImageView ivVirtualToyCard = rootView.findViewById(id);
      if (ivVirtualToyCard == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_photo;
      ImageView ivVirtualToyCardPhoto = rootView.findViewById(id);
      if (ivVirtualToyCardPhoto == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_qr;
      ImageView ivVirtualToyCardQr = rootView.findViewById(id);
      if (ivVirtualToyCardQr == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_qr_bg;
      ImageView ivVirtualToyCardQrBg = rootView.findViewById(id);
      if (ivVirtualToyCardQrBg == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_day;
      TextView tvVirtualToyCardJoinTimeDay = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_div1;
      TextView tvVirtualToyCardJoinTimeDiv1 = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDiv1 == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_div2;
      TextView tvVirtualToyCardJoinTimeDiv2 = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDiv2 == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_month;
      TextView tvVirtualToyCardJoinTimeMonth = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_year;
      TextView tvVirtualToyCardJoinTimeYear = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_name;
      // findViewById's result is cast on assignment, so a plain TextView under this id throws
      // ClassCastException instead of the missing-view error.
      SingleLineTextView tvVirtualToyCardName = rootView.findViewById(id);
      if (tvVirtualToyCardName == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line;
      View viewVirtualWallpaperPoseLine = rootView.findViewById(id);
      if (viewVirtualWallpaperPoseLine == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line2;
      View viewVirtualWallpaperPoseLine2 = rootView.findViewById(id);
      if (viewVirtualWallpaperPoseLine2 == null) {
        break missingId;
      }

      id = R.id.virtual_id_progress;
      FrameLayout virtualIdProgress = rootView.findViewById(id);
      if (virtualIdProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutVirtualToyCardItem4Binding((ConstraintLayout) rootView,
          clVirtualToyCardRoot, ivVirtualToyCard, ivVirtualToyCardPhoto, ivVirtualToyCardQr,
          ivVirtualToyCardQrBg, tvVirtualToyCardJoinTimeDay, tvVirtualToyCardJoinTimeDiv1,
          tvVirtualToyCardJoinTimeDiv2, tvVirtualToyCardJoinTimeMonth,
          tvVirtualToyCardJoinTimeYear, tvVirtualToyCardName, viewVirtualWallpaperPoseLine,
          viewVirtualWallpaperPoseLine2, virtualIdProgress);
    }
    // Turns the failing numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
