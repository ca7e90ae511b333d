/*
 * Binds the item_space_story_message layout, a ConstraintLayout root holding ri3dStoryImg and
 * tvSpaceStoryItem. Inflating and binding an existing view both finish in bind, which looks up the
 * two children by ID and throws if either is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class ItemSpaceStoryMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ri3dStoryImg;

  @NonNull
  public final TextView tvSpaceStoryItem;

  private ItemSpaceStoryMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ri3dStoryImg, @NonNull TextView tvSpaceStoryItem) {
    this.rootView = rootView;
    this.ri3dStoryImg = ri3dStoryImg;
    this.tvSpaceStoryItem = tvSpaceStoryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceStoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no LayoutParams are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceStoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind always receives the layout's root; parent cannot be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_space_story_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceStoryMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the shared error path below report whichever of the two
      // IDs was missing.
      id = R.id.ri_3d_story_img;
      RoundImageView ri3dStoryImg = ViewBindings.findChildViewById(rootView, id);
      if (ri3dStoryImg == null) {
        break missingId;
      }

      id = R.id.tv_space_story_item;
      TextView tvSpaceStoryItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceStoryItem == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a ConstraintLayout for this cast.
      return new ItemSpaceStoryMessageBinding((ConstraintLayout) rootView, ri3dStoryImg,
          tvSpaceStoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
