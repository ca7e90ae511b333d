/*
 * Wraps the ranking list footer layout, whose LinearLayout root is its only bound view. As a
 * result bind needs no child lookups and never reports a missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonRankingListFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SuperbonRankingListFooterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperbonRankingListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonRankingListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.superbon_ranking_list_footer_layout, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonRankingListFooterLayoutBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and store it as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new SuperbonRankingListFooterLayoutBinding((LinearLayout) rootView);
  }
}
