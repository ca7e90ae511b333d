/*
 * Inflates or wraps the fragment_select_topic layout and keeps typed references to its root
 * ConstraintLayout and nine child views, so callers reach them as fields instead of looking them
 * up by id. Both inflate overloads end in bind, which resolves every child id in a fixed order. It
 * builds an instance only when all nine are found, and otherwise throws with the name of the first
 * missing id. Every field is final and non-null once built, and getRoot hands back the top of the
 * view tree.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.FlowTagsLayout;
import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.ProgressStartView;

public final class FragmentSelectTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTopicSelectorSuccess;

  @NonNull
  public final FlowTagsLayout flowTagsLayout;

  @NonNull
  public final LinearLayout layoutTopicSelector;

  @NonNull
  public final LinearLayout layoutTopicSelectorEdit;

  @NonNull
  public final LinearLayout layoutTopicType;

  @NonNull
  public final ProgressStartView progressStartView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicSelector;

  @NonNull
  public final TextView tvTopicType;

  /**
   * Private, so bind is the only way to build an instance and every field is checked for null
   * before it gets here.
   */
  private FragmentSelectTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTopicSelectorSuccess, @NonNull FlowTagsLayout flowTagsLayout,
      @NonNull LinearLayout layoutTopicSelector, @NonNull LinearLayout layoutTopicSelectorEdit,
      @NonNull LinearLayout layoutTopicType, @NonNull ProgressStartView progressStartView,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicSelector,
      @NonNull TextView tvTopicType) {
    this.rootView = rootView;
    this.btnTopicSelectorSuccess = btnTopicSelectorSuccess;
    this.flowTagsLayout = flowTagsLayout;
    this.layoutTopicSelector = layoutTopicSelector;
    this.layoutTopicSelectorEdit = layoutTopicSelectorEdit;
    this.layoutTopicType = layoutTopicType;
    this.progressStartView = progressStartView;
    this.tvTitle = tvTitle;
    this.tvTopicSelector = tvTopicSelector;
    this.tvTopicType = tvTopicType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while the attach happens in the branch below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was
    // absent. For example, if only layoutTopicType is missing, the first four checks pass and id
    // ends as R.id.layoutTopicType.
    missingId: {
      id = R.id.btnTopicSelectorSuccess;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException instead of reaching the null check.
      TextView btnTopicSelectorSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnTopicSelectorSuccess == null) {
        break missingId;
      }

      id = R.id.flowTagsLayout;
      FlowTagsLayout flowTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowTagsLayout == null) {
        break missingId;
      }

      id = R.id.layoutTopicSelector;
      LinearLayout layoutTopicSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopicSelector == null) {
        break missingId;
      }

      id = R.id.layoutTopicSelectorEdit;
      LinearLayout layoutTopicSelectorEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopicSelectorEdit == null) {
        break missingId;
      }

      id = R.id.layoutTopicType;
      LinearLayout layoutTopicType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopicType == null) {
        break missingId;
      }

      id = R.id.progressStartView;
      ProgressStartView progressStartView = ViewBindings.findChildViewById(rootView, id);
      if (progressStartView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicSelector;
      TextView tvTopicSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSelector == null) {
        break missingId;
      }

      id = R.id.tvTopicType;
      TextView tvTopicType = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the view passed to bind to
      // be a ConstraintLayout itself.
      return new FragmentSelectTopicBinding((ConstraintLayout) rootView, btnTopicSelectorSuccess,
          flowTagsLayout, layoutTopicSelector, layoutTopicSelectorEdit, layoutTopicType,
          progressStartView, tvTitle, tvTopicSelector, tvTopicType);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
