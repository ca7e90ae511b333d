/*
 * Binds the fragment_clean_cache layout, whose root is a LinearLayout, to four TextViews, a second
 * LinearLayout, a RecyclerView and a SubpageTopBar. One field is not a lookup: bind takes
 * contentLayout as the root itself, so contentLayout and rootView refer to the same object.
 * inflate hands the root to bind, which throws a NullPointerException naming the first of six ids
 * it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.view.SubpageTopBar;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCleanCacheBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCleanRes;

  /**
   * This is always the same LinearLayout as rootView, set in bind without any id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutResource;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final SubpageTopBar subpagetopbar;

  @NonNull
  public final TextView tvCleanResHint;

  @NonNull
  public final TextView tvEmptyHint;

  public FragmentCleanCacheBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCleanRes, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout layoutResource, @NonNull RecyclerView rvDataList,
      @NonNull SubpageTopBar subpagetopbar, @NonNull TextView tvCleanResHint,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.btnCleanRes = btnCleanRes;
    this.contentLayout = contentLayout;
    this.layoutResource = layoutResource;
    this.rvDataList = rvDataList;
    this.subpagetopbar = subpagetopbar;
    this.tvCleanResHint = tvCleanResHint;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clean_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanCacheBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btnCleanRes;
      TextView btnCleanRes = rootView.findViewById(id);
      if (btnCleanRes == null) {
        break missingId;
      }

      // There is no findViewById here: the root itself is cast and reused, so a root that is not a
      // LinearLayout fails with ClassCastException at this step, before the later lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layoutResource;
      LinearLayout layoutResource = rootView.findViewById(id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.rvDataList;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.subpagetopbar;
      // SubpageTopBar is an app class, so the view at subpagetopbar must be that class or a
      // subclass for the generic cast to succeed.
      SubpageTopBar subpagetopbar = rootView.findViewById(id);
      if (subpagetopbar == null) {
        break missingId;
      }

      id = R.id.tvCleanResHint;
      TextView tvCleanResHint = rootView.findViewById(id);
      if (tvCleanResHint == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      return new FragmentCleanCacheBinding((LinearLayout) rootView, btnCleanRes, contentLayout,
          layoutResource, rvDataList, subpagetopbar, tvCleanResHint, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
