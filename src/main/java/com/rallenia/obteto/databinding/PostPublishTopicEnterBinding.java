/*
 * Binds the post_publish_topic_enter layout, a RelativeLayout with one text view and two image
 * views, and exposes them as final fields. inflate always inflates without attaching, optionally
 * adds the root to the parent, then delegates to bind. bind resolves the three children in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the first missing view's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PostPublishTopicEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addTopic;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView topicIcon;

  @NonNull
  public static PostPublishTopicEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishTopicEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater build layout params that suit that
    // parent.
    View root = inflater.inflate(R.layout.post_publish_topic_enter, parent, false);
    // Needs a non-null parent when true.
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

  private PostPublishTopicEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addTopic, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView topicIcon) {
    this.rootView = rootView;
    this.addTopic = addTopic;
    this.clearIcon = clearIcon;
    this.topicIcon = topicIcon;
  }

  @NonNull
  public static PostPublishTopicEnterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error. If add_topic is found and clear_icon is not, the break leaves
      // R.id.clear_icon in id and topic_icon is never searched.
      id = R.id.add_topic;
      AppCompatTextView addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      AppCompatImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new PostPublishTopicEnterBinding((RelativeLayout) rootView, addTopic, clearIcon,
          topicIcon);
    }
    // Builds the message from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
