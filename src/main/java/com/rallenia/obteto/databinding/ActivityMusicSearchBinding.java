/*
 * Binds the activity_music_search layout, a LinearLayout root holding a text field with search and
 * clear icons, an add-link button, an empty-state block, a refreshable music list and a
 * SimpleToolbar. inflate creates the view tree detached, optionally adds it to a parent, and hands
 * it to bind. bind resolves all twelve children by id in declaration order and either returns a
 * binding whose fields are all non-null or throws naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMusicSearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnAddLink;

  public final EditText edtMusic;

  public final ImageView ivSearch;

  public final ImageView ivSearchClear;

  public final LinearLayout llEmpty;

  public final LinearLayout llMusicSearch;

  public final LinearLayout llSearch;

  public final RecyclerView rvMusic;

  public final SmartRefreshLayout srfMusic;

  public final TextView tvEmpty;

  public final TextView tvSearch;

  public final SimpleToolbar viewTool;

  /**
   * Takes already resolved views in the same order bind finds them; nothing is checked here.
   */
  public ActivityMusicSearchBinding(LinearLayout rootView,
      MaterialButton btnAddLink, EditText edtMusic, ImageView ivSearch,
      ImageView ivSearchClear, LinearLayout llEmpty,
      LinearLayout llMusicSearch, LinearLayout llSearch,
      RecyclerView rvMusic, SmartRefreshLayout srfMusic,
      TextView tvEmpty, TextView tvSearch, SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.btnAddLink = btnAddLink;
    this.edtMusic = edtMusic;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llEmpty = llEmpty;
    this.llMusicSearch = llMusicSearch;
    this.llSearch = llSearch;
    this.rvMusic = rvMusic;
    this.srfMusic = srfMusic;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.viewTool = viewTool;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMusicSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMusicSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the new root parent-based layout params
    // and still returns the root itself; with attachToParent true the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must not be null; every lookup calls findViewById on it, which searches rootView and
   * all its descendants.
   */
  public static ActivityMusicSearchBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Trace: if btn_add_link and edt_music are found but iv_search is not, the block breaks with
      // id equal to R.id.iv_search and none of the later nine views are looked up.
      id = R.id.btn_add_link;
      MaterialButton btnAddLink = (MaterialButton) rootView.findViewById(id);
      if (btnAddLink == null) {
        break missingId;
      }

      id = R.id.edt_music;
      // The cast assumes the view is an EditText; a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      EditText edtMusic = (EditText) rootView.findViewById(id);
      if (edtMusic == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = (ImageView) rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_music_search;
      LinearLayout llMusicSearch = (LinearLayout) rootView.findViewById(id);
      if (llMusicSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = (RecyclerView) rootView.findViewById(id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.srf_music;
      SmartRefreshLayout srfMusic = (SmartRefreshLayout) rootView.findViewById(id);
      if (srfMusic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = (SimpleToolbar) rootView.findViewById(id);
      if (viewTool == null) {
        break missingId;
      }

      // Reached only after all twelve null checks pass; the root cast to LinearLayout is the last
      // step that can fail.
      return new ActivityMusicSearchBinding((LinearLayout) rootView, btnAddLink, edtMusic, ivSearch,
          ivSearchClear, llEmpty, llMusicSearch, llSearch, rvMusic, srfMusic, tvEmpty, tvSearch,
          viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
