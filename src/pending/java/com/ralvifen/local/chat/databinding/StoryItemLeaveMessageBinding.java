/*
 * Holds typed references to the story_item_leave_message layout: the ConstraintLayout root, a
 * RoundImageView and three TextViews. Both inflate overloads produce the view tree and pass it to
 * bind. bind looks up each child by ID in a fixed order and builds the holder only when all four
 * are found; otherwise it throws an exception that names the first ID it could not find. All
 * fields are final, so a binding keeps the views it was built with.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundImageView;

public final class StoryItemLeaveMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView storyImage;

  @NonNull
  public final TextView lookStoryText;

  @NonNull
  public final TextView storyAuthor;

  @NonNull
  public final TextView storyTitle;

  public StoryItemLeaveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundImageView storyImage,
      @NonNull TextView lookStoryText, @NonNull TextView storyAuthor, @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.storyImage = storyImage;
    this.lookStoryText = lookStoryText;
    this.storyAuthor = storyAuthor;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout params from the parent but is not attached
    // yet; when attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.story_item_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemLeaveMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in the order image, look-story text, author, title. For example, if
      // ri_story_img is found but tv_look_story is not, id is left at R.id.tv_look_story, the last
      // two IDs are never searched, and the exception names tv_look_story.
      id = R.id.ri_story_img;
      RoundImageView storyImage = rootView.findViewById(id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.tv_look_story;
      TextView lookStoryText = rootView.findViewById(id);
      if (lookStoryText == null) {
        break missingId;
      }

      id = R.id.tv_story_author;
      TextView storyAuthor = rootView.findViewById(id);
      if (storyAuthor == null) {
        break missingId;
      }

      id = R.id.tv_story_title;
      TextView storyTitle = rootView.findViewById(id);
      if (storyTitle == null) {
        break missingId;
      }

      return new StoryItemLeaveMessageBinding((ConstraintLayout) rootView, rootLayout, storyImage,
          lookStoryText, storyAuthor, storyTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    // Throwing here means bind never returns a binding with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
