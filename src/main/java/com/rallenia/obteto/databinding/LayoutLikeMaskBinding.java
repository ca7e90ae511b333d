/*
 * Binds layout_like_mask, a LinearLayout root with three required children, to typed fields. The
 * inflate overloads build the view tree and hand it to bind. bind checks the children in a fixed
 * order and throws naming the first one absent. likeMask and the root are the same view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutLikeMaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: it is the root itself, so getRoot and likeMask return one object.
   */
  @NonNull
  public final LinearLayout likeMask;

  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final TextView tvAddFriend;

  private LayoutLikeMaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout likeMask,
      @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llyBottom,
      @NonNull TextView tvAddFriend) {
    this.rootView = rootView;
    this.likeMask = likeMask;
    this.llAddFriend = llAddFriend;
    this.llyBottom = llyBottom;
    this.tvAddFriend = tvAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_like_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeMaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before missing children are checked.
      LinearLayout likeMask = (LinearLayout) rootView;

      // Order matters for errors: if both ll_add_friend and tv_add_friend are missing, the message
      // names ll_add_friend because its check runs first.
      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      return new LayoutLikeMaskBinding((LinearLayout) rootView, likeMask, llAddFriend, llyBottom,
          tvAddFriend);
    }
    // id holds the ID of the failed lookup, since every lookup writes id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
