/*
 * Collects eight children of the fragment_profile_footprints layout, which has a ConstraintLayout
 * root: a back image, a title, a loading row with its text, a GmsCheckView, an entrance image, and
 * a badge view with its Group. inflate turns the layout into views and hands the root to bind.
 * bind resolves each id in field order and passes all eight views to the private constructor, or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.GmsCheckView;

public final class FragmentProfileFootprintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View blopeeBadge;

  @NonNull
  public final GmsCheckView gmsCheckView;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so it is found by id like the other
   * children and stored separately from blopeeBadge.
   */
  @NonNull
  public final Group groupBlopeeBadge;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final AppCompatImageView profileBlopeeEntrance;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileFootprintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View blopeeBadge,
      @NonNull GmsCheckView gmsCheckView, @NonNull Group groupBlopeeBadge,
      @NonNull LinearLayout llLoading, @NonNull AppCompatImageView profileBlopeeEntrance,
      @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blopeeBadge = blopeeBadge;
    this.gmsCheckView = gmsCheckView;
    this.groupBlopeeBadge = groupBlopeeBadge;
    this.llLoading = llLoading;
    this.profileBlopeeEntrance = profileBlopeeEntrance;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFootprintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_footprints, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFootprintsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the failing
    // id for the error path below. The constructor call is reached only when all eight lookups
    // return non-null.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blopeeBadge;
      View blopeeBadge = ViewBindings.findChildViewById(rootView, id);
      if (blopeeBadge == null) {
        break missingId;
      }

      id = R.id.gmsCheckView;
      GmsCheckView gmsCheckView = ViewBindings.findChildViewById(rootView, id);
      if (gmsCheckView == null) {
        break missingId;
      }

      id = R.id.groupBlopeeBadge;
      Group groupBlopeeBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupBlopeeBadge == null) {
        break missingId;
      }

      // The lookups stop at the first miss. If ll_loading and tvTitle are both absent, the message
      // names only ll_loading.
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.profileBlopeeEntrance;
      AppCompatImageView profileBlopeeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (profileBlopeeEntrance == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new FragmentProfileFootprintsBinding((ConstraintLayout) rootView, back, blopeeBadge,
          gmsCheckView, groupBlopeeBadge, llLoading, profileBlopeeEntrance, tvLoading, tvTitle);
    }
    // getResourceName converts the int id into a readable resource name for the exception message;
    // for example, a missing back view gives a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
