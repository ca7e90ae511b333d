/*
 * Holds the three views of the fragment_profile_float_card layout, which sit under a
 * ConstraintLayout root: a LinearLayout, a TextView and a RecycleLottieAnimatorView. inflate
 * creates the tree and calls bind. bind finds the children by id in order and builds the binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentProfileFloatCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clProfile;

  /**
   * Typed as TextView: bind assigns the view with id ivProfile to this type, so that id must sit
   * on a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivProfile;

  @NonNull
  public final RecycleLottieAnimatorView lvLoading;

  private FragmentProfileFloatCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clProfile, @NonNull TextView ivProfile,
      @NonNull RecycleLottieAnimatorView lvLoading) {
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.ivProfile = ivProfile;
    this.lvLoading = lvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFloatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFloatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters (attachToRoot false), so the inflater
    // returns the card's own root. Attaching, when asked, follows as a separate addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_float_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFloatCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // Lookups run clProfile, then ivProfile, then lvLoading. If both clProfile and lvLoading are
    // absent, the message names clProfile, because the block is left at the first failure.
    missingId: {
      id = R.id.clProfile;
      LinearLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      TextView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      RecycleLottieAnimatorView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentProfileFloatCardBinding((ConstraintLayout) rootView, clProfile, ivProfile,
          lvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
