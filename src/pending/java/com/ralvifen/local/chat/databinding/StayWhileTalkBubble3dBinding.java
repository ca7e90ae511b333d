/*
 * Wraps the stay_while_talk_bubble_3d layout as a holder of its root RelativeLayout and the child
 * with ID bubble_layout. Both inflate overloads build the view tree and end in bind, and bind can
 * also be called on an existing view; bind finds the child and builds the holder, or throws if the
 * child is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class StayWhileTalkBubble3dBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bubbleLayout;

  public StayWhileTalkBubble3dBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubbleLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StayWhileTalkBubble3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayWhileTalkBubble3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent,
    // and inflate returns the root itself rather than the parent; attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stay_while_talk_bubble_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayWhileTalkBubble3dBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, and id still holds the ID that
    // failed.
    missingId: {
      id = R.id.bubble_layout;
      RelativeLayout bubbleLayout = rootView.findViewById(id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new StayWhileTalkBubble3dBinding((RelativeLayout) rootView, bubbleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
