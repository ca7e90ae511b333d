/*
 * Binds the fragment_unity_state layout, a ConstraintLayout root with a RecyclerView under
 * tab_state_content. Inflation and binding are split: inflate only creates the tree and optionally
 * attaches it, while bind does the single lookup and builds the instance. An already inflated root
 * can therefore be bound directly.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUnityStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tabStateContent;

  public FragmentUnityStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tabStateContent) {
    this.rootView = rootView;
    this.tabStateContent = tabStateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unity_state, parent, false);
    // Attaching needs a non-null parent. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view. If it is missing, id still holds it and the throw below
      // reports its resource name.
      id = R.id.tab_state_content;
      RecyclerView tabStateContent = rootView.findViewById(id);
      if (tabStateContent == null) {
        break missingId;
      }

      return new FragmentUnityStateBinding((ConstraintLayout) rootView, tabStateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
