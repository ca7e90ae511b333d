/*
 * Binds the item_buzz_topic_flow layout, whose ConstraintLayout root also serves as the clRoot
 * field. inflate builds the layout and hands the root to bind, which finds the topic image and
 * topic text by id and stores them with the root in final fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemBuzzTopicFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imBuzztopic;

  @NonNull
  public final TextView tvBuzztopic;

  private ItemBuzzTopicFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imBuzztopic,
      @NonNull TextView tvBuzztopic) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imBuzztopic = imBuzztopic;
    this.tvBuzztopic = tvBuzztopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuzzTopicFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuzzTopicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created with parent's layout params but not attached. addView below attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_buzz_topic_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuzzTopicFlowBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as clRoot.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The cast above runs first, so a root of another type fails with ClassCastException before
    // any child is looked up. After that, im_buzztopic is checked before tv_buzztopic, and only
    // the first missing one is reported.
    missingId: {
      id = R.id.im_buzztopic;
      ImageView imBuzztopic = ViewBindings.findChildViewById(rootView, id);
      if (imBuzztopic == null) {
        break missingId;
      }

      id = R.id.tv_buzztopic;
      TextView tvBuzztopic = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzztopic == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, so getRoot() and clRoot return one view.
      return new ItemBuzzTopicFlowBinding((ConstraintLayout) rootView, clRoot, imBuzztopic,
          tvBuzztopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
