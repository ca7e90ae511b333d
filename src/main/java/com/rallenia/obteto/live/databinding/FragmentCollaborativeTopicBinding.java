/*
 * Binds a layout with a ConstraintLayout root to typed fields for two text buttons, a back image,
 * a title and two included select items, each wrapped in its own
 * ItemTopicCollaborativeSelectBinding. Both inflate methods end in bind, and callers can also call
 * bind on a view they already have. bind looks up every child by id in a fixed order and only
 * reaches the private constructor when all lookups succeed, so every public field is non-null once
 * an instance exists.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class FragmentCollaborativeTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ItemTopicCollaborativeSelectBinding itemAISelect;

  @NonNull
  public final ItemTopicCollaborativeSelectBinding itemUserSelect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentCollaborativeTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborativeTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build matching layout
    // params, while the adding itself is left to the check below.
    View root = inflater.inflate(R.layout.fragment_collaborative_topic, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentCollaborativeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnQuit, @NonNull TextView btnSave,
      @NonNull ItemTopicCollaborativeSelectBinding itemAISelect,
      @NonNull ItemTopicCollaborativeSelectBinding itemUserSelect,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnSave = btnSave;
    this.itemAISelect = itemAISelect;
    this.itemUserSelect = itemUserSelect;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCollaborativeTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the current lookup, so breaking out leaves the first missing id in
    // it; if btnQuit is found but btnSave is not, id is R.id.btnSave when the name is resolved
    // below.
    missingId: {
      id = R.id.btnQuit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.itemAISelect;
      View itemAISelect = ViewBindings.findChildViewById(rootView, id);
      if (itemAISelect == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding at once, before the next id is checked.
      ItemTopicCollaborativeSelectBinding binditemAISelect = ItemTopicCollaborativeSelectBinding.bind(itemAISelect);

      id = R.id.itemUserSelect;
      View itemUserSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSelect == null) {
        break missingId;
      }
      ItemTopicCollaborativeSelectBinding binditemUserSelect = ItemTopicCollaborativeSelectBinding.bind(itemUserSelect);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here even though
      // every child was found.
      return new FragmentCollaborativeTopicBinding((ConstraintLayout) rootView, btnQuit, btnSave,
          binditemAISelect, binditemUserSelect, ivBack, tvTitle);
    }
    // Resolves the missing id to its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
