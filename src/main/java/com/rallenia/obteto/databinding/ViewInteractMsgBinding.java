/*
 * Binds the view_interact_msg layout, a LinearLayout root holding a RecyclerView and a TextView,
 * through the same path: inflate, optionally attach, then bind. bind throws a NullPointerException
 * naming the first child id it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewInteractMsgBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast of the root.
   */
  public final LinearLayout rootLayout;

  public final RecyclerView interactRv;

  public final TextView interactText;

  public ViewInteractMsgBinding(LinearLayout rootView, LinearLayout rootLayout,
      RecyclerView interactRv, TextView interactText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.interactRv = interactRv;
    this.interactText = interactText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewInteractMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewInteractMsgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, when asked, is done by the addView
    // that follows.
    View root = inflater.inflate(R.layout.view_interact_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewInteractMsgBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.interact_rv;
      RecyclerView interactRv = rootView.findViewById(id);
      if (interactRv == null) {
        break missingId;
      }

      id = R.id.interact_text;
      TextView interactText = rootView.findViewById(id);
      if (interactText == null) {
        break missingId;
      }

      // Reached only after both ids were found, so interactRv and interactText are non-null.
      return new ViewInteractMsgBinding((LinearLayout) rootView, rootLayout, interactRv,
          interactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
