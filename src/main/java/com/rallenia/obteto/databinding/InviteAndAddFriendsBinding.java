/*
 * Gives typed access to the ten child views of the invite_and_add_friends layout and to its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the tree to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves the children by ID in a fixed
 * order, stops at the first missing one and throws with its resource name, and otherwise builds a
 * binding that holds only those references.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class InviteAndAddFriendsBinding implements ViewBinding {
  /**
   * Filled in bind by casting the received view, so a non-ConstraintLayout root throws
   * ClassCastException after the lookups pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain Button while btnLater is a MaterialButton, so only btnLater exposes
   * MaterialButton methods without a cast.
   */
  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final MaterialButton btnLater;

  /**
   * first, second and third are LinearLayout containers, separate from the three
   * relationshipGuidanceContent text views.
   */
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView relationshipGuidanceContentFirst;

  @NonNull
  public final TextView relationshipGuidanceContentSecond;

  @NonNull
  public final TextView relationshipGuidanceContentThird;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView top;

  public InviteAndAddFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFriend, @NonNull MaterialButton btnLater, @NonNull LinearLayout first,
      @NonNull TextView middle, @NonNull TextView relationshipGuidanceContentFirst,
      @NonNull TextView relationshipGuidanceContentSecond,
      @NonNull TextView relationshipGuidanceContentThird, @NonNull LinearLayout second,
      @NonNull LinearLayout third, @NonNull TextView top) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnLater = btnLater;
    this.first = first;
    this.middle = middle;
    this.relationshipGuidanceContentFirst = relationshipGuidanceContentFirst;
    this.relationshipGuidanceContentSecond = relationshipGuidanceContentSecond;
    this.relationshipGuidanceContentThird = relationshipGuidanceContentThird;
    this.second = second;
    this.third = third;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteAndAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as params, and the returned
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteAndAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, and adding it is a
    // separate step. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.invite_and_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteAndAddFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow the field order, which decides which ID the exception reports when
      // several views are missing.
      id = R.id.btn_add_friend;
      // Declaring the local as Button makes findViewById cast its result, so a view of another
      // class under this ID throws ClassCastException instead of failing the null check.
      Button btnAddFriend = rootView.findViewById(id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      // findViewById returns the first match in rootView's tree, so an ID repeated in the layout
      // binds only one view.
      id = R.id.first;
      LinearLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.relationship_guidance_content_first;
      TextView relationshipGuidanceContentFirst = rootView.findViewById(id);
      if (relationshipGuidanceContentFirst == null) {
        break missingId;
      }

      id = R.id.relationship_guidance_content_second;
      TextView relationshipGuidanceContentSecond = rootView.findViewById(id);
      if (relationshipGuidanceContentSecond == null) {
        break missingId;
      }

      id = R.id.relationship_guidance_content_third;
      TextView relationshipGuidanceContentThird = rootView.findViewById(id);
      if (relationshipGuidanceContentThird == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new InviteAndAddFriendsBinding((ConstraintLayout) rootView, btnAddFriend, btnLater,
          first, middle, relationshipGuidanceContentFirst, relationshipGuidanceContentSecond,
          relationshipGuidanceContentThird, second, third, top);
    }
    // id is left at the failed lookup. If relationship_guidance_content_second and top are both
    // absent, the second-content check comes first, so its entry name appears after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
