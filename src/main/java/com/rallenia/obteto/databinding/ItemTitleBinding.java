/*
 * Holds typed references to the item_title layout: a FrameLayout root with a single TextView. Both
 * inflate overloads expand the layout and pass its root to bind, which finds the TextView by id
 * and throws with its resource name if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView itemTitle;

  public ItemTitleBinding(FrameLayout rootView, TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container. Attachment is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTitleBinding bind(View rootView) {
    // Looks up the required child view; if missing, it is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.itemTitle;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; other root types throw ClassCastException.
      return new ItemTitleBinding((FrameLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
