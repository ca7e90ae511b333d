/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing two
 * image views and two text views as typed fields. The parent receives the inflated views and then
 * becomes the binding's root, so getRoot returns that parent rather than a view created here.
 * There is no overload that works without a parent. bind can also be called directly on any view
 * whose subtree already holds the four ids.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutSinglePaperRviewContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView onePaper;

  @NonNull
  public final AppCompatImageView onePaperBg;

  @NonNull
  public final AppCompatTextView paperOwner;

  @NonNull
  public final AppCompatTextView paperPublishDate;

  private LayoutSinglePaperRviewContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView onePaper, @NonNull AppCompatImageView onePaperBg,
      @NonNull AppCompatTextView paperOwner, @NonNull AppCompatTextView paperPublishDate) {
    this.rootView = rootView;
    this.onePaper = onePaper;
    this.onePaperBg = onePaperBg;
    this.paperOwner = paperOwner;
    this.paperPublishDate = paperPublishDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePaperRviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because bind(parent) below would otherwise have
    // nothing to search; the exception message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, which is why bind is
    // handed parent rather than the inflater's return value.
    inflater.inflate(R.layout.layout_single_paper_rview_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSinglePaperRviewContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.one_paper;
      AppCompatImageView onePaper = ViewBindings.findChildViewById(rootView, id);
      if (onePaper == null) {
        break missingId;
      }

      id = R.id.one_paper_bg;
      AppCompatImageView onePaperBg = ViewBindings.findChildViewById(rootView, id);
      if (onePaperBg == null) {
        break missingId;
      }

      id = R.id.paper_owner;
      AppCompatTextView paperOwner = ViewBindings.findChildViewById(rootView, id);
      if (paperOwner == null) {
        break missingId;
      }

      id = R.id.paper_publish_date;
      AppCompatTextView paperPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (paperPublishDate == null) {
        break missingId;
      }

      // There is no cast here: the root stays a plain View, so any container type that holds the
      // four ids is accepted.
      return new LayoutSinglePaperRviewContainerBinding(rootView, onePaper, onePaperBg, paperOwner,
          paperPublishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
