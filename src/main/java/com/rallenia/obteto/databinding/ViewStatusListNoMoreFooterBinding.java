/*
 * Binds the no-more footer: a ConstraintLayout root that must contain one AppCompatTextView with
 * id tv_no_more. Every creation path goes through bind, which finds that child and casts the root,
 * so a binding exists only when both checks pass.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewStatusListNoMoreFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoMore;

  private ViewStatusListNoMoreFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusListNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes yield no layout parameters, and
    // the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusListNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. addView does the attaching afterwards and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_status_list_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusListNoMoreFooterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.tv_no_more;
      AppCompatTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only when tv_no_more exists.
      return new ViewStatusListNoMoreFooterBinding((ConstraintLayout) rootView, tvNoMore);
    }
    // With a single lookup, a failure always reports tv_no_more in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
