/*
 * Binds the fragment_ar_guide_layout layout, whose ConstraintLayout root carries a Space, a
 * MaterialButton, an IndicatorView, an AppCompatImageView, a FrameLayout, a TextView and a
 * WrapContentHeightViewPager. IndicatorView and WrapContentHeightViewPager come from the app's own
 * packages, so bind depends on those classes being the ones at their ids. Both inflate overloads
 * end in bind, which resolves the seven ids in turn and either returns the full binding or throws,
 * naming the first absent view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.map.IndicatorView;
import com.rallenia.obteto.local.widget.WrapContentHeightViewPager;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentArGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a Space, a view that draws nothing, so this field offers position and size but no
   * content.
   */
  @NonNull
  public final Space arGuideSpace;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final AppCompatImageView ivArGuideback;

  @NonNull
  public final FrameLayout layoutGuideTitle;

  @NonNull
  public final TextView tvArGuideTitle;

  @NonNull
  public final WrapContentHeightViewPager vpVideo;

  public FragmentArGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space arGuideSpace, @NonNull MaterialButton btnStart,
      @NonNull IndicatorView indicator, @NonNull AppCompatImageView ivArGuideback,
      @NonNull FrameLayout layoutGuideTitle, @NonNull TextView tvArGuideTitle,
      @NonNull WrapContentHeightViewPager vpVideo) {
    this.rootView = rootView;
    this.arGuideSpace = arGuideSpace;
    this.btnStart = btnStart;
    this.indicator = indicator;
    this.ivArGuideback = ivArGuideback;
    this.layoutGuideTitle = layoutGuideTitle;
    this.tvArGuideTitle = tvArGuideTitle;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent keeps the root's layout_ attributes, and the false flag leaves
    // attaching to the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_ar_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArGuideLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.arGuideSpace;
      Space arGuideSpace = rootView.findViewById(id);
      if (arGuideSpace == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // IndicatorView here, and WrapContentHeightViewPager below, are matched by cast as well as
      // by id, so a different class at either id makes bind throw ClassCastException.
      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivArGuideback;
      AppCompatImageView ivArGuideback = rootView.findViewById(id);
      if (ivArGuideback == null) {
        break missingId;
      }

      id = R.id.layoutGuideTitle;
      FrameLayout layoutGuideTitle = rootView.findViewById(id);
      if (layoutGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvArGuideTitle;
      TextView tvArGuideTitle = rootView.findViewById(id);
      if (tvArGuideTitle == null) {
        break missingId;
      }

      id = R.id.vpVideo;
      WrapContentHeightViewPager vpVideo = rootView.findViewById(id);
      if (vpVideo == null) {
        break missingId;
      }

      return new FragmentArGuideLayoutBinding((ConstraintLayout) rootView, arGuideSpace, btnStart,
          indicator, ivArGuideback, layoutGuideTitle, tvArGuideTitle, vpVideo);
    }
    // With seven lookups, the message names only the earliest missing view in this order, checked
    // from arGuideSpace first to vpVideo last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
