/*
 * Binds the item_group_report_adapter_empty layout, exposing its ConstraintLayout root and one
 * TextView. With only one required child, bind checks it directly rather than through a labeled
 * block. A missing empty_text view throws NullPointerException carrying its resource name;
 * otherwise the instance is built around the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemGroupReportAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public static ItemGroupReportAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupReportAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the addView call below does the attaching,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_report_adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemGroupReportAdapterEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ItemGroupReportAdapterEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.empty_text;
    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; the child check above
    // always runs first.
    return new ItemGroupReportAdapterEmptyBinding((ConstraintLayout) rootView, emptyText);
  }
}
