/*
 * Holds the views of item_double_flow_top: a ConstraintLayout root with a CardView, an
 * AppCompatImageView and two TextViews for a topic name and sub-name. Each inflate overload
 * funnels into bind, which finds the four children and passes them with the cast root to the
 * constructor; getRoot returns that root typed as ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDoubleFlowTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView topicImageContainer;

  @NonNull
  public final AppCompatImageView topicCoverImage;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final TextView topicSubNameText;

  public ItemDoubleFlowTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView topicImageContainer, @NonNull AppCompatImageView topicCoverImage,
      @NonNull TextView topicNameText, @NonNull TextView topicSubNameText) {
    this.rootView = rootView;
    this.topicImageContainer = topicImageContainer;
    this.topicCoverImage = topicCoverImage;
    this.topicNameText = topicNameText;
    this.topicSubNameText = topicSubNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleFlowTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and it is not attached;
    // the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleFlowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_double_flow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleFlowTopBinding bind(@NonNull View rootView) {
    int id;
    // The four IDs are searched in order and each miss breaks out with id already set to it, so a
    // layout lacking only tv_topic_sub_name fails after three successful lookups and names
    // tv_topic_sub_name.
    missingId: {
      id = R.id.cv_topic_image_container;
      CardView topicImageContainer = rootView.findViewById(id);
      if (topicImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_topic_cover_image;
      AppCompatImageView topicCoverImage = rootView.findViewById(id);
      if (topicCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView topicNameText = rootView.findViewById(id);
      if (topicNameText == null) {
        break missingId;
      }

      id = R.id.tv_topic_sub_name;
      TextView topicSubNameText = rootView.findViewById(id);
      if (topicSubNameText == null) {
        break missingId;
      }

      return new ItemDoubleFlowTopBinding((ConstraintLayout) rootView, topicImageContainer,
          topicCoverImage, topicNameText, topicSubNameText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
