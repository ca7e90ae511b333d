/*
 * Holds typed references to the views of the rc_item_letsbon_message layout: a picture, a status
 * icon, a name, a title, three time texts and two layouts. inflate builds the layout and passes
 * its root to bind. bind resolves nine children by id in a fixed order and throws on the first one
 * missing. The root is stored both as rootView and as bodyLayout, while containerLayout is a
 * separate child found by id. All fields are final and set once in the constructor.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class RcItemLetsbonMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView picImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout timeStatusLayout;

  @NonNull
  public final TextView friendNameText;

  /**
   * A child found by R.id.ll_container, not the root; bodyLayout is the one that holds the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeDayText;

  @NonNull
  public final TextView timeTimeText;

  @NonNull
  public final TextView titleText;

  public RcItemLetsbonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView picImage, @NonNull ImageView statusImage,
      @NonNull LinearLayout timeStatusLayout, @NonNull TextView friendNameText,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView timeText, @NonNull TextView timeDayText, @NonNull TextView timeTimeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.statusImage = statusImage;
    this.timeStatusLayout = timeStatusLayout;
    this.friendNameText = friendNameText;
    this.containerLayout = containerLayout;
    this.bodyLayout = bodyLayout;
    this.timeText = timeText;
    this.timeDayText = timeDayText;
    this.timeTimeText = timeTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast from View.
    return rootView;
  }

  @NonNull
  public static RcItemLetsbonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLetsbonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. parent, when given, only shapes the layout params, and
    // the optional attach is done by hand before bind runs.
    View root = inflater.inflate(R.layout.rc_item_letsbon_message, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLetsbonMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Every break leaves the block and falls to the exception, so the constructor runs only if all
    // nine lookups return a view. The order of the lookups decides which id is named when several
    // are absent.
    missingId: {
      id = R.id.iv_pic;
      // The generic findViewById casts its result to ShapeableImageView. A view of another type
      // under this id throws ClassCastException rather than taking the null branch.
      ShapeableImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout timeStatusLayout = rootView.findViewById(id);
      if (timeStatusLayout == null) {
        break missingId;
      }

      id = R.id.letsbon_friend_name;
      TextView friendNameText = rootView.findViewById(id);
      if (friendNameText == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Otherwise this cast throws ClassCastException
      // before tv_time is even looked up.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView timeDayText = rootView.findViewById(id);
      if (timeDayText == null) {
        break missingId;
      }

      id = R.id.tv_time_time;
      TextView timeTimeText = rootView.findViewById(id);
      if (timeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new RcItemLetsbonMessageBinding((LinearLayout) rootView, picImage, statusImage,
          timeStatusLayout, friendNameText, containerLayout, bodyLayout, timeText, timeDayText,
          timeTimeText, titleText);
    }
    // Reached only via a break, with id still set to the lookup that failed. For example, if
    // tv_time_day is missing but all six earlier lookups succeed, the message names
    // R.id.tv_time_day in package:id/entry form, and tv_time_time and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
