/*
 * Binds the fragment_profile_footprints_list_container layout: a back image, a title TextView, a
 * second image and a FrameLayout, all under a ConstraintLayout root. inflate inflates the layout
 * and defers to bind. bind checks the four ids in order and builds the binding through the private
 * constructor only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentProfileFootprintsListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView profileFootprintsList;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileFootprintsListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView profileFootprintsList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.profileFootprintsList = profileFootprintsList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFootprintsListContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFootprintsListContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here (attachToRoot false), so the returned
    // view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_profile_footprints_list_container, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFootprintsListContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // A null result breaks out of this block with id still set to the view being searched. The
    // return is reached only when back, fragmentContainer, profileFootprintsList and tvTitle are
    // all found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.profileFootprintsList;
      AppCompatImageView profileFootprintsList = ViewBindings.findChildViewById(rootView, id);
      if (profileFootprintsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, which matches the getRoot return type.
      return new FragmentProfileFootprintsListContainerBinding((ConstraintLayout) rootView, back,
          fragmentContainer, profileFootprintsList, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing title gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
