/*
 * Gives typed access to a LinearLayout-rooted topic header: a FrameLayout, a subject name TextView
 * and a BetterExpandableTextView. inflate builds the tree and passes it to bind, which resolves
 * the three children by id in order and constructs the binding only when all are present. A
 * missing child causes a NullPointerException whose message carries that child's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.BetterExpandableTextView;

public final class ItemTopicDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopicDesc;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final BetterExpandableTextView tvTopicDesc;

  @NonNull
  public static ItemTopicDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this header's root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_topic_details_header, parent, false);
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

  private ItemTopicDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopicDesc, @NonNull TextView tvSubjectName,
      @NonNull BetterExpandableTextView tvTopicDesc) {
    this.rootView = rootView;
    this.flTopicDesc = flTopicDesc;
    this.tvSubjectName = tvSubjectName;
    this.tvTopicDesc = tvTopicDesc;
  }

  @NonNull
  public static ItemTopicDetailsHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with flTopicDesc present and both
      // later views absent, only tvSubjectName is named.
      id = R.id.flTopicDesc;
      FrameLayout flTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (flTopicDesc == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTopicDesc;
      // The view under tvTopicDesc must be a BetterExpandableTextView; a plain TextView there
      // fails with ClassCastException on assignment rather than the missing-view message.
      BetterExpandableTextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemTopicDetailsHeaderBinding((LinearLayout) rootView, flTopicDesc, tvSubjectName,
          tvTopicDesc);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName renders
    // it as the full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
