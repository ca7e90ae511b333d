/*
 * Binds the activity_subpage layout, whose LinearLayout root doubles as contentContainer and which
 * must contain a FrameLayout with id fragmentContainer. inflate builds the tree and delegates to
 * bind, which fails with a NullPointerException naming that id if the FrameLayout is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivitySubpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySubpageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; attachment happens on the next
    // lines when requested.
    View root = inflater.inflate(R.layout.activity_subpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentContainer is not looked up by id: it is the root view itself, so contentContainer
      // and getRoot() return the same object.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivitySubpageBinding((LinearLayout) rootView, contentContainer,
          fragmentContainer);
    }
    // Only one lookup can break out of the block, so the message always names fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
