/*
 * Wraps the empty-story layout, exposing its RelativeLayout root and a single ImageView. inflate
 * creates the tree and passes it to bind, which finds the image by ID and throws a
 * NullPointerException naming that ID if it cannot.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class StoryEmptyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView emptyImg;

  public StoryEmptyBinding(RelativeLayout rootView, ImageView emptyImg) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StoryEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoryEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.story_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryEmptyBinding bind(View rootView) {
    int id;
    // With one lookup, a break from this block always means empty_img is missing, and id still
    // holds that ID for the message.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when the image is found.
      return new StoryEmptyBinding((RelativeLayout) rootView, emptyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
