/*
 * Binds the activity_only_preview layout: an enterApp text view, a TabLayout indicator and a
 * ViewPager2, under a RelativeLayout root. inflate passes the new tree to bind. bind finds all
 * three by id or throws, naming the missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class ActivityOnlyPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterApp;

  @NonNull
  public final TabLayout tblIndicator;

  @NonNull
  public final ViewPager2 vg2;

  /**
   * Only bind calls this, and only after all three views were found.
   */
  private ActivityOnlyPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView enterApp,
      @NonNull TabLayout tblIndicator, @NonNull ViewPager2 vg2) {
    this.rootView = rootView;
    this.enterApp = enterApp;
    this.tblIndicator = tblIndicator;
    this.vg2 = vg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. If attachToParent is true it is then added
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_only_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up enterApp, tbl_indicator, then vg2; a tree missing both the indicator and the pager
   * reports tbl_indicator.
   */
  @NonNull
  public static ActivityOnlyPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.enterApp;
      TextView enterApp = ViewBindings.findChildViewById(rootView, id);
      if (enterApp == null) {
        break missingId;
      }

      id = R.id.tbl_indicator;
      TabLayout tblIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tblIndicator == null) {
        break missingId;
      }

      id = R.id.vg2;
      ViewPager2 vg2 = ViewBindings.findChildViewById(rootView, id);
      if (vg2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityOnlyPreviewBinding((RelativeLayout) rootView, enterApp, tblIndicator, vg2);
    }
    // Reached only by a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
