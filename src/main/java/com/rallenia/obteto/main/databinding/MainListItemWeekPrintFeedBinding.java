/*
 * Collects the five child views of a week print feed list item behind typed final fields; two of
 * those views are custom classes from a shared view package. inflate turns the layout resource
 * into a view tree and calls bind. bind looks up each child by ID in declaration order and either
 * returns a complete binding or throws naming the first ID that was absent. The fields are
 * assigned once in the private constructor and never change, so a binding stays tied to the one
 * row it was built for.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.DottedLine;
import com.rallenia.obteto.common.view.PhotographicPaperView;
import com.rallenia.obteto.main.R;

public final class MainListItemWeekPrintFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DottedLine dotLine;

  @NonNull
  public final PhotographicPaperView photoGraphicPagerView;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout vsContent;

  private MainListItemWeekPrintFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull DottedLine dotLine, @NonNull PhotographicPaperView photoGraphicPagerView,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout vsContent) {
    this.rootView = rootView;
    this.dotLine = dotLine;
    this.photoGraphicPagerView = photoGraphicPagerView;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
    this.vsContent = vsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_line;
      // findChildViewById is generic, so the result is cast to DottedLine on assignment. A view
      // with this ID but of another class throws ClassCastException here rather than the
      // missing-view exception below.
      DottedLine dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.photo_graphic_pager_view;
      PhotographicPaperView photoGraphicPagerView = ViewBindings.findChildViewById(rootView, id);
      if (photoGraphicPagerView == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_content;
      FrameLayout vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      return new MainListItemWeekPrintFeedBinding((ConstraintLayout) rootView, dotLine,
          photoGraphicPagerView, tvDateTime, tvTitle, vsContent);
    }
    // id still holds the value set just before the failed lookup. For example, it is R.id.tv_title
    // if the first three views were found and the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemWeekPrintFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater call. The optional attach is done with addView
    // afterwards.
    View root = inflater.inflate(R.layout.main_list_item_week_print_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
