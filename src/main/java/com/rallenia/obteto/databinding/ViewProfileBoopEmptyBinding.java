/*
 * Binds a section of one add image and two text views. It is inflated into a supplied parent that
 * becomes the root, as in the other parent-only bindings. bind checks the image first and then the
 * two texts. It throws with the resource name of the first one missing, so callers either get
 * every field non-null or get no binding at all.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfileBoopEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBoopAdd;

  @NonNull
  public final TextView tvBoop;

  @NonNull
  public final TextView tvBoopConent;

  private ViewProfileBoopEmptyBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivBoopAdd, @NonNull TextView tvBoop,
      @NonNull TextView tvBoopConent) {
    this.rootView = rootView;
    this.ivBoopAdd = ivBoopAdd;
    this.tvBoop = tvBoop;
    this.tvBoopConent = tvBoopConent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBoopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The View this call returns is ignored, because parent is what gets bound and kept as root.
    inflater.inflate(R.layout.view_profile_boop_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileBoopEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is looked up first, so a layout missing every view reports only ivBoopAdd.
      id = R.id.ivBoopAdd;
      AppCompatImageView ivBoopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBoopAdd == null) {
        break missingId;
      }

      id = R.id.tvBoop;
      TextView tvBoop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoop == null) {
        break missingId;
      }

      // If only this last text view is missing, the image and text already found are discarded and
      // the message names tvBoopConent.
      id = R.id.tvBoopConent;
      TextView tvBoopConent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoopConent == null) {
        break missingId;
      }

      // The private constructor is called only here, after all three lookups have passed.
      return new ViewProfileBoopEmptyBinding(rootView, ivBoopAdd, tvBoop, tvBoopConent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
