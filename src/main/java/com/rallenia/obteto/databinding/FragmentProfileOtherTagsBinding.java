/*
 * Binds the fragment_profile_other_tags layout: inflate produces the root view and bind resolves
 * four required children by id into final fields. A binding object exists only when every lookup
 * succeeds; otherwise bind throws, naming the first absent view. Callers reach the root through
 * getRoot and the children through the public fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentProfileOtherTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileOtherTags;

  @NonNull
  public final Flow flowTips;

  @NonNull
  public final AppCompatImageView ivProfileOtherTagsClose;

  @NonNull
  public final TextView tvProfileOtherTagsTitle;

  private FragmentProfileOtherTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileOtherTags, @NonNull Flow flowTips,
      @NonNull AppCompatImageView ivProfileOtherTagsClose,
      @NonNull TextView tvProfileOtherTagsTitle) {
    this.rootView = rootView;
    this.clProfileOtherTags = clProfileOtherTags;
    this.flowTips = flowTips;
    this.ivProfileOtherTagsClose = ivProfileOtherTagsClose;
    this.tvProfileOtherTagsTitle = tvProfileOtherTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOtherTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOtherTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_profile_other_tags, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOtherTagsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order. If clProfileOtherTags and flowTips exist but
    // ivProfileOtherTagsClose does not, the break leaves id set to R.id.ivProfileOtherTagsClose,
    // and tvProfileOtherTagsTitle is never looked up.
    missingId: {
      id = R.id.clProfileOtherTags;
      ConstraintLayout clProfileOtherTags = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfileOtherTags == null) {
        break missingId;
      }

      id = R.id.flowTips;
      // Flow is a ConstraintLayout helper that is itself a View, so it is found by id like any
      // other child.
      Flow flowTips = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowTips == null) {
        break missingId;
      }

      id = R.id.ivProfileOtherTagsClose;
      AppCompatImageView ivProfileOtherTagsClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOtherTagsClose == null) {
        break missingId;
      }

      id = R.id.tvProfileOtherTagsTitle;
      TextView tvProfileOtherTagsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileOtherTagsTitle == null) {
        break missingId;
      }

      return new FragmentProfileOtherTagsBinding((ConstraintLayout) rootView, clProfileOtherTags,
          flowTips, ivProfileOtherTagsClose, tvProfileOtherTagsTitle);
    }
    // Converts the failing id into its resource name so the exception message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
