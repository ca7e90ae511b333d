/*
 * Binds the fragment_unity_type_child layout: a ConstraintLayout root holding a RecyclerView and a
 * ViewPager2, looked up in that order. inflate produces the root view and hands it to bind, which
 * needs both children present and builds the binding from them. The first missing child stops the
 * lookup and is reported by its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;

public final class FragmentUnityTypeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvUnityChildTab;

  @NonNull
  public final ViewPager2 vpUnityChildContent;

  private FragmentUnityTypeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvUnityChildTab, @NonNull ViewPager2 vpUnityChildContent) {
    this.rootView = rootView;
    this.rcvUnityChildTab = rcvUnityChildTab;
    this.vpUnityChildContent = vpUnityChildContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attaching happens afterwards through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unity_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityTypeChildBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rcv_unity_child_tab;
      RecyclerView rcvUnityChildTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvUnityChildTab == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared error path name the right view. If the
      // tab list is found but the pager is not, the message names vp_unity_child_content.
      id = R.id.vp_unity_child_content;
      ViewPager2 vpUnityChildContent = ViewBindings.findChildViewById(rootView, id);
      if (vpUnityChildContent == null) {
        break missingId;
      }

      return new FragmentUnityTypeChildBinding((ConstraintLayout) rootView, rcvUnityChildTab,
          vpUnityChildContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
