/*
 * Binds the profile detail story item layout: two container layouts, day and month TextViews, an
 * AppCompatImageView and a plain ImageView, all under a RelativeLayout root. Both inflate
 * overloads create the tree and pass it to bind, which looks up all six children by ID and creates
 * the binding only when every one is found. Each field is final and refers to a view in that tree,
 * so one binding serves one inflated item.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileDetailStoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerCurrentDay;

  /**
   * Typed as RelativeLayout like the root, but it is a separate child found by its own ID, not the
   * root.
   */
  @NonNull
  public final RelativeLayout containerMarvellous;

  @NonNull
  public final TextView day;

  @NonNull
  public final AppCompatImageView ivTimeDay;

  @NonNull
  public final TextView month;

  /**
   * Declared as a plain ImageView, while ivTimeDay is an AppCompatImageView; the field types
   * follow the classes of the views that bind finds.
   */
  @NonNull
  public final ImageView storyBg;

  public ProfileDetailStoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerCurrentDay,
      @NonNull RelativeLayout containerMarvellous, @NonNull TextView day,
      @NonNull AppCompatImageView ivTimeDay, @NonNull TextView month,
      @NonNull ImageView storyBg) {
    this.rootView = rootView;
    this.containerCurrentDay = containerCurrentDay;
    this.containerMarvellous = containerMarvellous;
    this.day = day;
    this.ivTimeDay = ivTimeDay;
    this.month = month;
    this.storyBg = storyBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, as the cast in bind
    // requires; attaching happens in the step below.
    View root = inflater.inflate(R.layout.profile_detail_story_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailStoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // Lookups go in a fixed order, starting with container_current_day and ending with storyBg. If
    // both day and storyBg were missing, id would hold R.id.day at the break, so only day would be
    // named.
    missingId: {
      id = R.id.container_current_day;
      LinearLayout containerCurrentDay = rootView.findViewById(id);
      if (containerCurrentDay == null) {
        break missingId;
      }

      id = R.id.container_marvellous;
      RelativeLayout containerMarvellous = rootView.findViewById(id);
      if (containerMarvellous == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.iv_time_day;
      AppCompatImageView ivTimeDay = rootView.findViewById(id);
      if (ivTimeDay == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.storyBg;
      ImageView storyBg = rootView.findViewById(id);
      if (storyBg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout, even when all six
      // children were found.
      return new ProfileDetailStoryItemBinding((RelativeLayout) rootView, containerCurrentDay,
          containerMarvellous, day, ivTimeDay, month, storyBg);
    }
    // Reached only through a break; getResourceName turns the failing id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
