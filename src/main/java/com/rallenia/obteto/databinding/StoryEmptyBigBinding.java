/*
 * Wraps the large empty-story layout, exposing its RelativeLayout root and a single ImageView.
 * inflate builds the tree and calls bind, which finds the image by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class StoryEmptyBigBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView emptyImgBig;

  public StoryEmptyBigBinding(RelativeLayout rootView,
      ImageView emptyImgBig) {
    this.rootView = rootView;
    this.emptyImgBig = emptyImgBig;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StoryEmptyBigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoryEmptyBigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent used for layout params only; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.story_empty_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryEmptyBigBinding bind(View rootView) {
    int id;
    // With one lookup, any break from this block means empty_img_big is absent, and the message
    // names that resource.
    missingId: {
      id = R.id.empty_img_big;
      ImageView emptyImgBig = (ImageView) rootView.findViewById(id);
      if (emptyImgBig == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the view under empty_img_big must be an ImageView,
      // or a cast throws ClassCastException.
      return new StoryEmptyBigBinding((RelativeLayout) rootView, emptyImgBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
