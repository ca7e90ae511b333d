/*
 * Binds the post_publish_topic_list_item_empty layout the same way the list item binding does,
 * with a LinearLayout root and one TextView under the same topic_name id. inflate inflates without
 * attaching, adds to the parent if asked, then calls bind. bind throws when that view is missing.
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

public final class PostPublishTopicListItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicName;

  @NonNull
  public static PostPublishTopicListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishTopicListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a different layout than the list item binding but looks up the same id below.
    View root = inflater.inflate(R.layout.post_publish_topic_list_item_empty, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PostPublishTopicListItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicName = topicName;
  }

  @NonNull
  public static PostPublishTopicListItemEmptyBinding bind(@NonNull View rootView) {
    // A single required view, so the missing case is handled directly without a labeled block.
    int id = R.id.topic_name;
    TextView topicName = ViewBindings.findChildViewById(rootView, id);
    if (topicName == null) {
      // Converts the id to its resource name for the error text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PostPublishTopicListItemEmptyBinding((LinearLayout) rootView, topicName);
  }
}
