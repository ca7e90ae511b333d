/*
 * Binds the delete-or-report popup layout, a ConstraintLayout root with one required
 * AppCompatTextView. inflate creates the tree and passes its root to bind. bind resolves the child
 * by ID and either returns a binding holding both views or throws a NullPointerException whose
 * message carries the resource name of the missing ID.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeleteOrReportContentPopBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvDeleteContent;

  public LayoutDeleteOrReportContentPopBinding(ConstraintLayout rootView,
      AppCompatTextView tvDeleteContent) {
    this.rootView = rootView;
    this.tvDeleteContent = tvDeleteContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  public static LayoutDeleteOrReportContentPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDeleteOrReportContentPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delete_or_report_content_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDeleteOrReportContentPopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delete_content;
      AppCompatTextView tvDeleteContent = rootView.findViewById(id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutDeleteOrReportContentPopBinding((ConstraintLayout) rootView, tvDeleteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
