/*
 * Binds a layout with a ConstraintLayout root to its single GridLayout child, llPop, failing with
 * the child's resource name if it is absent.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class FragmentLiveMorePopContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout llPop;

  @NonNull
  public static FragmentLiveMorePopContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMorePopContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_more_pop_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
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

  private FragmentLiveMorePopContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout llPop) {
    this.rootView = rootView;
    this.llPop = llPop;
  }

  @NonNull
  public static FragmentLiveMorePopContentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here means llPop was not found under rootView.
    missingId: {
      id = R.id.llPop;
      GridLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentLiveMorePopContentBinding((ConstraintLayout) rootView, llPop);
    }
    // The message uses the full resource name of llPop, of the form package:id/llPop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
