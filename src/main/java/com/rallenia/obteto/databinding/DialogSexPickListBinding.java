/*
 * Binds the dialog_sex_pick_list layout to six typed views under a ConstraintLayout root: a
 * RecyclerView, a NestedScrollView, text views and a divider-named View. The inflate overloads
 * produce the tree and pass it to bind. bind looks each view up by ID and yields an instance only
 * when all six are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first ID not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogSexPickListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Declared as a plain View, so only View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View vTopLine;

  private DialogSexPickListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull AppCompatTextView ok, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTips, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.list = list;
    this.ok = ok;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is neither attached nor given container layout
   * params.
   */
  @NonNull
  public static DialogSexPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; if attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_sex_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexPickListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so its last value is the ID that failed when control leaves the
    // block by break.
    int id;
    // Lookups run in field order, from list to vTopLine. If scrollView and tvTitle were both
    // absent, only scrollView would be named.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The cast requires the root element to be a
      // ConstraintLayout.
      return new DialogSexPickListBinding((ConstraintLayout) rootView, list, ok, scrollView,
          tvTitle, tvTitleTips, vTopLine);
    }
    // The resource name of the failed ID forms the message, for example "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
