/*
 * Binds the view_map_interact_component layout, a ConstraintLayout root plus nine child views that
 * include three EditText fields and a RecyclerView. inflate builds the tree, attaches it to a
 * parent only on request, and passes the root to bind. bind casts the root first, then finds each
 * child id in a fixed order, and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewMapInteractComponentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from one cast of the root.
   */
  public final ConstraintLayout rootLayout;

  public final EditText editText;

  public final FrameLayout flContent;

  public final AppCompatImageView ivGroupIcon;

  public final AppCompatImageView ivIcon;

  public final LinearLayout llBottom;

  public final RecyclerView rvMapComponent;

  public final TextView tvBottom;

  /**
   * Declared as EditText rather than TextView, so callers get editable text from this field.
   */
  public final EditText tvVoteOption1;

  public final EditText tvVoteOption2;

  /**
   * Assigns the references without checks; only a binding built by bind is guaranteed to hold
   * non-null views.
   */
  public ViewMapInteractComponentBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      EditText editText, FrameLayout flContent, AppCompatImageView ivGroupIcon,
      AppCompatImageView ivIcon, LinearLayout llBottom, RecyclerView rvMapComponent,
      TextView tvBottom, EditText tvVoteOption1, EditText tvVoteOption2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.flContent = flContent;
    this.ivGroupIcon = ivGroupIcon;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.rvMapComponent = rvMapComponent;
    this.tvBottom = tvBottom;
    this.tvVoteOption1 = tvVoteOption1;
    this.tvVoteOption2 = tvVoteOption2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMapInteractComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewMapInteractComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a null parent works for inflation; attaching is done by the
    // explicit addView.
    View root = inflater.inflate(R.layout.view_map_interact_component, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMapInteractComponentBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The ids here are camelCase, unlike the snake_case ids in the other layouts, and must match
      // the layout's ids exactly.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      AppCompatImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvMapComponent;
      RecyclerView rvMapComponent = rootView.findViewById(id);
      if (rvMapComponent == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvVoteOption1;
      EditText tvVoteOption1 = rootView.findViewById(id);
      if (tvVoteOption1 == null) {
        break missingId;
      }

      // Last lookup: if only tvVoteOption2 is missing, the first eight lookups succeed and the
      // break leaves id = R.id.tvVoteOption2.
      id = R.id.tvVoteOption2;
      EditText tvVoteOption2 = rootView.findViewById(id);
      if (tvVoteOption2 == null) {
        break missingId;
      }

      return new ViewMapInteractComponentBinding((ConstraintLayout) rootView, rootLayout, editText,
          flContent, ivGroupIcon, ivIcon, llBottom, rvMapComponent, tvBottom, tvVoteOption1,
          tvVoteOption2);
    }
    // Resolves the numeric id to its full resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
