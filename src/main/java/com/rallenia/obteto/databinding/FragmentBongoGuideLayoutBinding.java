/*
 * Binds a layout rooted in a ConstraintLayout to six typed view fields: three image views, one
 * LinearLayout and two text views. inflate builds the tree from the layout resource and passes it
 * to bind, which resolves each id in order and either constructs the binding with all six views or
 * throws a NullPointerException naming the first id missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentBongoGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBannerIcon;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final LinearLayout mbutton;

  @NonNull
  public final AppCompatImageView sivBannerBg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks before its fields are assigned.
   */
  private FragmentBongoGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBannerIcon, @NonNull AppCompatImageView ivDialogClose,
      @NonNull LinearLayout mbutton, @NonNull AppCompatImageView sivBannerBg,
      @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBannerIcon = ivBannerIcon;
    this.ivDialogClose = ivDialogClose;
    this.mbutton = mbutton;
    this.sivBannerBg = sivBannerBg;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBongoGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBongoGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when asked to; parent only supplies layout params here,
    // and the explicit addView below performs the attach, requiring a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.fragment_bongo_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBongoGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor, with id holding the failed lookup;
    // e.g. ivDialogClose and tvTitle both absent gives a message naming ivDialogClose, the earlier
    // check.
    missingId: {
      id = R.id.ivBannerIcon;
      AppCompatImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.mbutton;
      LinearLayout mbutton = ViewBindings.findChildViewById(rootView, id);
      if (mbutton == null) {
        break missingId;
      }

      id = R.id.sivBannerBg;
      AppCompatImageView sivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBannerBg == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element fails here with
      // ClassCastException rather than the missing-view exception.
      return new FragmentBongoGuideLayoutBinding((ConstraintLayout) rootView, ivBannerIcon,
          ivDialogClose, mbutton, sivBannerBg, tvIntro, tvTitle);
    }
    // getResourceName resolves the numeric id to the resource's name so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
