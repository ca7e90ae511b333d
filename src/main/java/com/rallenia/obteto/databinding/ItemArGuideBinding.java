/*
 * Binds a guide item laid out in a ConstraintLayout with an animation view and two text views.
 * inflate creates the layout and passes it to bind, which looks up the three children in a fixed
 * order and stops at the first one not found. The resulting object holds only non-null references,
 * so callers can set text or drive the animation without null checks.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemArGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView lottie;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ItemArGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecycleLottieAnimatorView lottie, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached, so the inflated
    // root, not the parent, is what gets bound below.
    View root = inflater.inflate(R.layout.item_ar_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break leaves the block, it names the
      // view that failed. For example, if lottie is found but tv_content is not, the message names
      // tv_content and tv_title is never checked.
      id = R.id.lottie;
      RecycleLottieAnimatorView lottie = (RecycleLottieAnimatorView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemArGuideBinding((ConstraintLayout) rootView, lottie, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
