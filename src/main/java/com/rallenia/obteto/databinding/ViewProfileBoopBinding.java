/*
 * Binds a section of one RecyclerView and two text views. Its content is inflated directly into a
 * caller's container, which then serves as the root. The three children are found by id under that
 * container after inflation. If any is absent, bind throws instead of returning a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfileBoopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TextView tvAllPost;

  @NonNull
  public final TextView tvBoop;

  private ViewProfileBoopBinding(@NonNull View rootView, @NonNull RecyclerView rvPostList,
      @NonNull TextView tvAllPost, @NonNull TextView tvBoop) {
    this.rootView = rootView;
    this.rvPostList = rvPostList;
    this.tvAllPost = tvAllPost;
    this.tvBoop = tvBoop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBoopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the content is attached to it and it becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profile_boop, parent);
    // bind searches the whole parent, including any children it held before this call, so the
    // first match for each id anywhere in parent is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileBoopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvPostList;
      RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, id);
      if (rvPostList == null) {
        break missingId;
      }

      id = R.id.tvAllPost;
      TextView tvAllPost = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPost == null) {
        break missingId;
      }

      id = R.id.tvBoop;
      TextView tvBoop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoop == null) {
        break missingId;
      }

      // No cast is applied: the root stays a generic View, whatever kind of ViewGroup the caller
      // passed.
      return new ViewProfileBoopBinding(rootView, rvPostList, tvAllPost, tvBoop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
