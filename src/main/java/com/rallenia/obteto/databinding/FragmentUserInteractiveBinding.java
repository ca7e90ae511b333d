/*
 * Binds the fragment_user_interactive layout: a ConstraintLayout root with a TrulyTabLayout
 * (itl_tab), an AppCompatImageView (iv_back), a TextView (tv_title) and a ViewPager2
 * (vp2_user_interactive). Both inflate methods finish in bind. bind looks the four views up in
 * that order and builds the instance only when all of them are found. The first one missing is
 * named in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.local.chat.widget.TrulyTabLayout;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * 互动
 */
public final class FragmentUserInteractiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TrulyTabLayout itlTab;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2UserInteractive;

  public FragmentUserInteractiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrulyTabLayout itlTab, @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vp2UserInteractive) {
    this.rootView = rootView;
    this.itlTab = itlTab;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vp2UserInteractive = vp2UserInteractive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the addView
    // below is the only attach.
    View root = inflater.inflate(R.layout.fragment_user_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInteractiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides what is reported. For example, if itl_tab and iv_back are found but
    // tv_title is not, the break leaves id at tv_title and vp2_user_interactive is never searched.
    missingId: {
      id = R.id.itl_tab;
      TrulyTabLayout itlTab = rootView.findViewById(id);
      if (itlTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2_user_interactive;
      ViewPager2 vp2UserInteractive = rootView.findViewById(id);
      if (vp2UserInteractive == null) {
        break missingId;
      }

      // All four views are non-null here, which matches the @NonNull fields they fill.
      return new FragmentUserInteractiveBinding((ConstraintLayout) rootView, itlTab, ivBack,
          tvTitle, vp2UserInteractive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
