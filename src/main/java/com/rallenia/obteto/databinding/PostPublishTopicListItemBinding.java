/*
 * Binds the post_publish_topic_list_item layout, a LinearLayout holding a single required
 * TextView. inflate inflates without attaching, adds to the parent on request, then calls bind.
 * bind throws when topic_name is absent.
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

public final class PostPublishTopicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicName;

  @NonNull
  public static PostPublishTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_publish_topic_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PostPublishTopicListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicName = topicName;
  }

  @NonNull
  public static PostPublishTopicListItemBinding bind(@NonNull View rootView) {
    // With only one required view, the missing case is handled inline rather than through a
    // labeled block.
    int id = R.id.topic_name;
    TextView topicName = ViewBindings.findChildViewById(rootView, id);
    if (topicName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Reports the resource name rather than the raw integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new PostPublishTopicListItemBinding((LinearLayout) rootView, topicName);
  }
}
