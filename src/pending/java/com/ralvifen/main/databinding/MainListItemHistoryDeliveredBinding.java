/*
 * Binds the main_list_item_history_delivered layout to a ConstraintLayout root and five required
 * children. inflate loads the layout and hands the root to bind. bind finds each child by ID in a
 * fixed order, stops at the first one that is absent, and then casts the root and builds the
 * binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainListItemHistoryDeliveredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a plain View, so the lookup accepts any view class under dot_line.
   */
  @NonNull
  public final View dotLine;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView arriveStatusText;

  @NonNull
  public final AppCompatTextView arriveTimeText;

  @NonNull
  public final AppCompatTextView expressNoText;

  /**
   * Stores the given references without checking them.
   */
  public MainListItemHistoryDeliveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotLine, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView arriveStatusText, @NonNull AppCompatTextView arriveTimeText,
      @NonNull AppCompatTextView expressNoText) {
    this.rootView = rootView;
    this.dotLine = dotLine;
    this.icon = icon;
    this.arriveStatusText = arriveStatusText;
    this.arriveTimeText = arriveTimeText;
    this.expressNoText = expressNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemHistoryDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemHistoryDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params; the real attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_list_item_history_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemHistoryDeliveredBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // Because id is assigned before every lookup, breaking out leaves it naming the absent view;
    // if icon and tv_express_no were both absent, only icon would be reported.
    missingId: {
      id = R.id.dot_line;
      View dotLine = rootView.findViewById(id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status;
      // The generic findViewById casts to AppCompatTextView at the assignment, so a view of
      // another type under this ID throws ClassCastException instead of the missing-ID error.
      AppCompatTextView arriveStatusText = rootView.findViewById(id);
      if (arriveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      AppCompatTextView arriveTimeText = rootView.findViewById(id);
      if (arriveTimeText == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      AppCompatTextView expressNoText = rootView.findViewById(id);
      if (expressNoText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new MainListItemHistoryDeliveredBinding((ConstraintLayout) rootView, dotLine, icon,
          arriveStatusText, arriveTimeText, expressNoText);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name, so that exception
    // would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
