/*
 * Wraps the fragment_stay_while layout, whose RelativeLayout root holds a single required
 * RecyclerView. inflate creates the tree and passes it to bind, which finds that list by id and
 * builds the binding; if the list is absent, bind throws a NullPointerException naming the id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStayWhileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView stayRv;

  public FragmentStayWhileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView stayRv) {
    this.rootView = rootView;
    this.stayRv = stayRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayWhileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayWhileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stay_while, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayWhileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stay_rv;
      RecyclerView stayRv = rootView.findViewById(id);
      if (stayRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentStayWhileBinding((RelativeLayout) rootView, stayRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
