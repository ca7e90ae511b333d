/*
 * Binds the post_publish_topic_list_match_item layout, whose RelativeLayout root holds two
 * TextViews. Either inflate method leads to bind. bind looks up add_topic and then topic_name, and
 * builds the binding only if both exist. Otherwise it throws with the first missing view's
 * resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PostPublishTopicListMatchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTopic;

  @NonNull
  public final TextView topicName;

  @NonNull
  public static PostPublishTopicListMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching, so layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishTopicListMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.post_publish_topic_list_match_item, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PostPublishTopicListMatchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTopic, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.addTopic = addTopic;
    this.topicName = topicName;
  }

  @NonNull
  public static PostPublishTopicListMatchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // add_topic is checked first. When both views are missing, the message names add_topic, not
      // topic_name.
      id = R.id.add_topic;
      TextView addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new PostPublishTopicListMatchItemBinding((RelativeLayout) rootView, addTopic,
          topicName);
    }
    // Uses the id of the failed lookup to name the view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
