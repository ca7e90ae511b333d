/*
 * Binds the activity_music_edit layout: a LinearLayout root with a search icon, two search
 * containers, a music RecyclerView and a SimpleToolbar. Callers either inflate, which builds the
 * tree and feeds it to bind, or pass an already inflated tree to bind directly; either way bind
 * returns only when all five children are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMusicEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivSearch;

  public final LinearLayout llMusicSearch;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvMusic;

  public final SimpleToolbar viewTool;

  /**
   * Fields are assigned without checks; only instances made by bind are known to have every view
   * set.
   */
  public ActivityMusicEditBinding(LinearLayout rootView, ImageView ivSearch,
      LinearLayout llMusicSearch, RelativeLayout rlSearch,
      RecyclerView rvMusic, SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llMusicSearch = llMusicSearch;
    this.rlSearch = rlSearch;
    this.rvMusic = rvMusic;
    this.viewTool = viewTool;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so the layout root is
    // returned; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMusicEditBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Search order follows field order, so with both iv_search and view_tool absent only
      // iv_search is reported.
      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_music_search;
      LinearLayout llMusicSearch = (LinearLayout) rootView.findViewById(id);
      if (llMusicSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = (RecyclerView) rootView.findViewById(id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = (SimpleToolbar) rootView.findViewById(id);
      if (viewTool == null) {
        break missingId;
      }

      // A root whose type is not LinearLayout raises ClassCastException here, after all lookups
      // succeed.
      return new ActivityMusicEditBinding((LinearLayout) rootView, ivSearch, llMusicSearch,
          rlSearch, rvMusic, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
