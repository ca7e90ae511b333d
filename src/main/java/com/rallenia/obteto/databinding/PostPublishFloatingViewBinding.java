/*
 * Binds the post_publish_floating_view layout, a LinearLayout root that holds a
 * PostPublishAddressView and a PostPublishTopicEnterView. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks the two children up in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.view.PostPublishAddressView;
import com.rallenia.obteto.local.publish.view.PostPublishTopicEnterView;

public final class PostPublishFloatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root returned by getRoot; bind sets both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout floatingView;

  @NonNull
  public final PostPublishAddressView postAddressFloating;

  @NonNull
  public final PostPublishTopicEnterView postTopicFloating;

  private PostPublishFloatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout floatingView, @NonNull PostPublishAddressView postAddressFloating,
      @NonNull PostPublishTopicEnterView postTopicFloating) {
    this.rootView = rootView;
    this.floatingView = floatingView;
    this.postAddressFloating = postAddressFloating;
    this.postTopicFloating = postTopicFloating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPublishFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_publish_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPublishFloatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // floatingView is the root itself, so it is taken by cast rather than by lookup and can
      // never be the missing view.
      LinearLayout floatingView = (LinearLayout) rootView;

      id = R.id.post_address_floating;
      // The found view is assigned to PostPublishAddressView, so a view of another type under this
      // id gives a ClassCastException rather than the missing-view error.
      PostPublishAddressView postAddressFloating = ViewBindings.findChildViewById(rootView, id);
      if (postAddressFloating == null) {
        break missingId;
      }

      id = R.id.post_topic_floating;
      PostPublishTopicEnterView postTopicFloating = ViewBindings.findChildViewById(rootView, id);
      if (postTopicFloating == null) {
        break missingId;
      }

      return new PostPublishFloatingViewBinding((LinearLayout) rootView, floatingView,
          postAddressFloating, postTopicFloating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
