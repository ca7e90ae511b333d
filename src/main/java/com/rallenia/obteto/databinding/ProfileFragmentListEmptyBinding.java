/*
 * Binds the profile_fragment_list_empty layout: a RelativeLayout root with one required ImageView
 * child. inflate builds the tree, optionally attaches it to a parent, and then calls bind. bind
 * throws with the id's name if the image is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ProfileFragmentListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  private ProfileFragmentListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImg) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the next step adds the view to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.profile_fragment_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentListEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws a ClassCastException
      // otherwise; it runs only once empty_img has been found.
      return new ProfileFragmentListEmptyBinding((RelativeLayout) rootView, emptyImg);
    }
    // With a single lookup, id can only be empty_img when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
