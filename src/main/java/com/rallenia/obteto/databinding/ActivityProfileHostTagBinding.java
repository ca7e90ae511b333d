/*
 * Wraps the profile host tag layout. `inflate` builds the view tree from the layout resource and
 * hands its root to `bind`. `bind` looks up seven required child views by id, in a fixed order,
 * and stores them in public final fields. If one cannot be found, it throws a NullPointerException
 * naming the first missing id. Both `inflate` overloads end in `bind`, so the same lookup rules
 * hold however the tree was obtained.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ActivityProfileHostTagBinding implements ViewBinding {
  /**
   * Kept private and handed out through `getRoot`. `bind` fills it by casting the view it was
   * given, so the view passed to `bind` must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileHostTag;

  @NonNull
  public final Flow flowTipsChoice;

  @NonNull
  public final ShapeableImageView ivProfileHostTagBack;

  /**
   * `bind` assigns this from a generic lookup, so a view of another class under this id throws
   * ClassCastException at the assignment instead of being skipped.
   */
  @NonNull
  public final AppCompatTextView ivProfileHostTagCompleted;

  @NonNull
  public final NestedScrollView nsvProfileHostTag;

  @NonNull
  public final AppCompatTextView tvProfileHostTagDescription;

  @NonNull
  public final TextView tvProfileHostTagTitle;

  private ActivityProfileHostTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileHostTag, @NonNull Flow flowTipsChoice,
      @NonNull ShapeableImageView ivProfileHostTagBack,
      @NonNull AppCompatTextView ivProfileHostTagCompleted,
      @NonNull NestedScrollView nsvProfileHostTag,
      @NonNull AppCompatTextView tvProfileHostTagDescription,
      @NonNull TextView tvProfileHostTagTitle) {
    this.rootView = rootView;
    this.clProfileHostTag = clProfileHostTag;
    this.flowTipsChoice = flowTipsChoice;
    this.ivProfileHostTagBack = ivProfileHostTagBack;
    this.ivProfileHostTagCompleted = ivProfileHostTagCompleted;
    this.nsvProfileHostTag = nsvProfileHostTag;
    this.tvProfileHostTagDescription = tvProfileHostTagDescription;
    this.tvProfileHostTagTitle = tvProfileHostTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against `parent` without attaching, so the root's layout parameters come from
   * `parent`, then adds it by hand when `attachToParent` is true. In that case `parent` must be
   * non-null, since `addView` is called on it directly.
   */
  @NonNull
  public static ActivityProfileHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view whose descendants carry every id below. Each lookup runs in the listed order,
   * and the first null jumps out of the labelled block to the throw.
   */
  @NonNull
  public static ActivityProfileHostTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clProfileHostTag;
      ConstraintLayout clProfileHostTag = ViewBindings.findChildViewById(rootView, id);
      if (clProfileHostTag == null) {
        break missingId;
      }

      id = R.id.flowTipsChoice;
      Flow flowTipsChoice = ViewBindings.findChildViewById(rootView, id);
      if (flowTipsChoice == null) {
        break missingId;
      }

      id = R.id.ivProfileHostTagBack;
      ShapeableImageView ivProfileHostTagBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileHostTagBack == null) {
        break missingId;
      }

      id = R.id.ivProfileHostTagCompleted;
      AppCompatTextView ivProfileHostTagCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileHostTagCompleted == null) {
        break missingId;
      }

      id = R.id.nsvProfileHostTag;
      NestedScrollView nsvProfileHostTag = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfileHostTag == null) {
        break missingId;
      }

      id = R.id.tvProfileHostTagDescription;
      AppCompatTextView tvProfileHostTagDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHostTagDescription == null) {
        break missingId;
      }

      id = R.id.tvProfileHostTagTitle;
      TextView tvProfileHostTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHostTagTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityProfileHostTagBinding((ConstraintLayout) rootView, clProfileHostTag,
          flowTipsChoice, ivProfileHostTagBack, ivProfileHostTagCompleted, nsvProfileHostTag,
          tvProfileHostTagDescription, tvProfileHostTagTitle);
    }
    // `id` still holds the last value assigned before the break. For example, if both
    // `flowTipsChoice` and `nsvProfileHostTag` are absent, the message names `flowTipsChoice`'s
    // resource, because its check comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
