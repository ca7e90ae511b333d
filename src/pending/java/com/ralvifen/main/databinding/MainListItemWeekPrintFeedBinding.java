/*
 * Binds the main_list_item_week_print_feed layout: a ConstraintLayout root with five required
 * children, including a DottedLine and a PhotographicPaperView. The inflate overloads inflate the
 * layout and call bind on its root. bind resolves the children in a fixed order and stops at the
 * first that is absent. Only after all of them are found does it cast the root and construct the
 * binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.common.view.DottedLine;
import com.ralvifen.common.view.PhotographicPaperView;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainListItemWeekPrintFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DottedLine dotLine;

  @NonNull
  public final PhotographicPaperView photoPagerView;

  @NonNull
  public final AppCompatTextView dateTimeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the vs_content ID, which must belong to a FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Keeps the references exactly as passed, without checking them.
   */
  public MainListItemWeekPrintFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull DottedLine dotLine, @NonNull PhotographicPaperView photoPagerView,
      @NonNull AppCompatTextView dateTimeText, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.dotLine = dotLine;
    this.photoPagerView = photoPagerView;
    this.dateTimeText = dateTimeText;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build the root's layout params; addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_list_item_week_print_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // id is set before each lookup, so a break names the first absent view; if tv_title and
    // vs_content were both absent, tv_title would be reported.
    missingId: {
      id = R.id.dot_line;
      DottedLine dotLine = rootView.findViewById(id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.photo_graphic_pager_view;
      PhotographicPaperView photoPagerView = rootView.findViewById(id);
      if (photoPagerView == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView dateTimeText = rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vs_content;
      // findViewById casts to FrameLayout at the assignment, so a view of another class with this
      // ID throws ClassCastException rather than the missing-ID error.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root cast can still fail if the
      // root is not a ConstraintLayout.
      return new MainListItemWeekPrintFeedBinding((ConstraintLayout) rootView, dotLine,
          photoPagerView, dateTimeText, titleText, contentFrame);
    }
    // The message uses the full resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
