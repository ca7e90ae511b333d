/*
 * Binds the item_interactive_new layout to typed references to its views. inflate builds the view
 * tree from that layout and passes the tree's root to bind. bind finds five required children by
 * id and wraps them, together with the root, in a holder whose fields never change. Callers that
 * already have an inflated view can call bind directly, and getRoot then returns that same view.
 * If a child is missing, bind throws a NullPointerException naming the resource; if the root is
 * not a ConstraintLayout, the cast fails when the holder is built.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemInteractiveNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserOnlineStatusHeaderView idProfileHeaderView;

  @NonNull
  public final RoundRectLayout rrlEventContainer;

  @NonNull
  public final RoundRectLayout rrlTargetContainer;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final NickNameTextView tvUserNickname;

  private ItemInteractiveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserOnlineStatusHeaderView idProfileHeaderView,
      @NonNull RoundRectLayout rrlEventContainer, @NonNull RoundRectLayout rrlTargetContainer,
      @NonNull TextView tvEventTime, @NonNull NickNameTextView tvUserNickname) {
    this.rootView = rootView;
    this.idProfileHeaderView = idProfileHeaderView;
    this.rrlEventContainer = rrlEventContainer;
    this.rrlTargetContainer = rrlTargetContainer;
    this.tvEventTime = tvEventTime;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_interactive_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id just tried. The return inside runs only when all five children are found.
    missingId: {
      id = R.id.idProfileHeaderView;
      UserOnlineStatusHeaderView idProfileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (idProfileHeaderView == null) {
        break missingId;
      }

      id = R.id.rrlEventContainer;
      RoundRectLayout rrlEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (rrlEventContainer == null) {
        break missingId;
      }

      id = R.id.rrlTargetContainer;
      RoundRectLayout rrlTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rrlTargetContainer == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      NickNameTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the view given to bind must itself be a
      // ConstraintLayout or this line throws ClassCastException.
      return new ItemInteractiveNewBinding((ConstraintLayout) rootView, idProfileHeaderView,
          rrlEventContainer, rrlTargetContainer, tvEventTime, tvUserNickname);
    }
    // Example: if rrlTargetContainer is absent, the first two lookups succeed and id ends as
    // R.id.rrlTargetContainer. The message then ends with that id's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
