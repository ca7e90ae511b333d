/*
 * Binds a LinearLayout-rooted tags section to its five children: three header images, a
 * RecyclerView and a title text. inflate hands the new root to bind, which resolves the children
 * in a fixed order and builds the binding only if all five exist. The public fields are final and
 * set once by the private constructor, so they keep referring to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemStreamTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader0;

  @NonNull
  public final AppCompatImageView ivHeader1;

  @NonNull
  public final AppCompatImageView ivHeader2;

  @NonNull
  public final RecyclerView rvStreamTags;

  @NonNull
  public final TextView tvTagsTitle;

  @NonNull
  public static ItemStreamTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the return value the section's own
    // root, which is what bind and getRoot rely on; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_stream_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemStreamTagsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeader0, @NonNull AppCompatImageView ivHeader1,
      @NonNull AppCompatImageView ivHeader2, @NonNull RecyclerView rvStreamTags,
      @NonNull TextView tvTagsTitle) {
    this.rootView = rootView;
    this.ivHeader0 = ivHeader0;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.rvStreamTags = rvStreamTags;
    this.tvTagsTitle = tvTagsTitle;
  }

  @NonNull
  public static ItemStreamTagsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The three header ids are checked first, so a layout missing both ivHeader2 and tvTagsTitle
      // is reported as missing ivHeader2.
      id = R.id.ivHeader0;
      AppCompatImageView ivHeader0 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader0 == null) {
        break missingId;
      }

      id = R.id.ivHeader1;
      AppCompatImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.ivHeader2;
      AppCompatImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.rvStreamTags;
      RecyclerView rvStreamTags = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamTags == null) {
        break missingId;
      }

      id = R.id.tvTagsTitle;
      TextView tvTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsTitle == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout; all five children are non-null at
      // this point.
      return new ItemStreamTagsBinding((LinearLayout) rootView, ivHeader0, ivHeader1, ivHeader2,
          rvStreamTags, tvTagsTitle);
    }
    // Each id assignment sits directly before its lookup and check, so a break leaves the failing
    // id here for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
