/*
 * Binds the activity_relationship_add_friends layout under a ConstraintLayout root. inflate
 * creates the tree, and bind looks up five children in a fixed order, then passes them with the
 * root to the constructor. fragment_container is kept as a bare FrameLayout; this class only
 * checks that it exists and leaves its contents to callers. A missing id makes bind throw a
 * NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRelationshipAddFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * One of three TextView fields; since they share a type, a swap in the constructor call would
   * compile, so bind's argument order is what keeps each one matched to its id.
   */
  @NonNull
  public final TextView addFriendsContent;

  @NonNull
  public final TextView addFriendsTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as a LinearLayout, matching the lookup under R.id.relationship_add_friends_text. A type
   * that differs from the XML fails with ClassCastException when assigned, because findViewById
   * returns whatever type is declared.
   */
  @NonNull
  public final LinearLayout relationshipAddFriendsText;

  /**
   * Found under R.id.tv_continue_truely_id.
   */
  @NonNull
  public final TextView continueTrulyText;

  /**
   * Assigns the arguments as given, with no checks; the order must match the call at the end of
   * bind.
   */
  public ActivityRelationshipAddFriendsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView addFriendsContent, @NonNull TextView addFriendsTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout relationshipAddFriendsText,
      @NonNull TextView continueTrulyText) {
    this.rootLayout = rootLayout;
    this.addFriendsContent = addFriendsContent;
    this.addFriendsTitle = addFriendsTitle;
    this.fragmentContainer = fragmentContainer;
    this.relationshipAddFriendsText = relationshipAddFriendsText;
    this.continueTrulyText = continueTrulyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRelationshipAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relationship_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipAddFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id holding the failing id, skipping the return and landing
    // on the throw.
    missingId: {
      id = R.id.add_friends_content;
      TextView addFriendsContent = rootView.findViewById(id);
      if (addFriendsContent == null) {
        break missingId;
      }

      id = R.id.add_friends_title;
      TextView addFriendsTitle = rootView.findViewById(id);
      if (addFriendsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.relationship_add_friends_text;
      LinearLayout relationshipAddFriendsText = rootView.findViewById(id);
      if (relationshipAddFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_continue_truely_id;
      TextView continueTrulyText = rootView.findViewById(id);
      if (continueTrulyText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // raises ClassCastException.
      return new ActivityRelationshipAddFriendsBinding((ConstraintLayout) rootView,
          addFriendsContent, addFriendsTitle, fragmentContainer, relationshipAddFriendsText,
          continueTrulyText);
    }
    // For example, if fragment_container is absent, the first three lookups pass, id equals
    // R.id.fragment_container, and the message ends with package:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
