/*
 * Binds the item_profile_task_1_labels layout, whose root is a LinearLayoutCompat, to five typed
 * child views: an image view, a LinearLayout, two text views and a ViewFlipperAnimator. Inflation
 * and lookup are split. inflate builds the tree and optionally attaches it, then bind resolves the
 * five IDs in order. The private constructor runs only after all five are found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.ViewFlipperAnimator;

public final class ItemProfileTask1LabelsBinding implements ViewBinding {
  /**
   * getRoot returns it as LinearLayoutCompat, the exact type the cast in bind requires of the view
   * passed in.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTaskReview;

  @NonNull
  public final LinearLayout llTaskDescription;

  @NonNull
  public final AppCompatTextView tvTaskAction;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final ViewFlipperAnimator vfTargetWord;

  private ItemProfileTask1LabelsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTaskReview, @NonNull LinearLayout llTaskDescription,
      @NonNull AppCompatTextView tvTaskAction, @NonNull TextView tvTaskTitle,
      @NonNull ViewFlipperAnimator vfTargetWord) {
    this.rootView = rootView;
    this.ivTaskReview = ivTaskReview;
    this.llTaskDescription = llTaskDescription;
    this.tvTaskAction = tvTaskAction;
    this.tvTaskTitle = tvTaskTitle;
    this.vfTargetWord = vfTargetWord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTask1LabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTask1LabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_task_1_labels, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than through the inflater, keeps root as the layout's own
      // root so bind receives the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTask1LabelsBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivTaskReview;
      // Each found view is cast to its declared type on assignment, so a view of another class
      // under the ID throws ClassCastException instead of the missing-view error.
      AppCompatImageView ivTaskReview = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskReview == null) {
        break missingId;
      }

      id = R.id.llTaskDescription;
      LinearLayout llTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskAction;
      // Declared as AppCompatTextView while tvTaskTitle is a plain TextView; the declared type
      // decides the cast, so the layout's view under each ID must match it.
      AppCompatTextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.vfTargetWord;
      // Last in the order, so it is reported only when the four views before it were all found.
      ViewFlipperAnimator vfTargetWord = ViewBindings.findChildViewById(rootView, id);
      if (vfTargetWord == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens after all five lookups succeed.
      return new ItemProfileTask1LabelsBinding((LinearLayoutCompat) rootView, ivTaskReview,
          llTaskDescription, tvTaskAction, tvTaskTitle, vfTargetWord);
    }
    // Produces a package:type/entry name, e.g. one ending in id/vfTargetWord when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
