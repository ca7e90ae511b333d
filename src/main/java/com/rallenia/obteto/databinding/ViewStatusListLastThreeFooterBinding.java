/*
 * Binds the view_status_list_last_three_footer layout: a ConstraintLayout root with a
 * LinearLayout, two text views and two plain views, viewLeft and viewRight. inflate creates the
 * tree and passes its root to bind. bind checks the five children in declaration order and stops
 * at the first absent one with a NullPointerException naming it. The finished binding keeps final
 * references, so callers read the children straight from its fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStatusListLastThreeFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final TextView tvAddFriend;

  /**
   * tvNoMore is typed AppCompatTextView, so the element under tv_no_more must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNoMore;

  /**
   * viewLeft and viewRight are bound as plain View, so any view type under view_left and
   * view_right is accepted.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  public ViewStatusListLastThreeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddFriend, @NonNull TextView tvAddFriend,
      @NonNull AppCompatTextView tvNoMore, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.llAddFriend = llAddFriend;
    this.tvAddFriend = tvAddFriend;
    this.tvNoMore = tvNoMore;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusListLastThreeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusListLastThreeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the branch below attaches the view when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_status_list_last_three_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusListLastThreeFooterBinding bind(@NonNull View rootView) {
    // Set before each lookup; if view_left were the first view missing, this would hold
    // R.id.view_left when the block is left.
    int id;
    missingId: {
      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = rootView.findViewById(id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      AppCompatTextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new ViewStatusListLastThreeFooterBinding((ConstraintLayout) rootView, llAddFriend,
          tvAddFriend, tvNoMore, viewLeft, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
