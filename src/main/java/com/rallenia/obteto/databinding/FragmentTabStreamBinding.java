/*
 * Binds the fragment_tab_stream layout to typed references: two TextView buttons, a red-point
 * TextView and a ViewPager2 under a FrameLayout root. inflate inflates the layout, optionally adds
 * it to a parent, and then calls bind. bind resolves all four children by id before the private
 * constructor stores them, so a binding is either complete or never created. The fields are final
 * and set once, so each binding stays tied to the single tree it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;

public final class FragmentTabStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnRecommend;

  @NonNull
  public final TextView tvFollowRedPoint;

  @NonNull
  public final ViewPager2 vpStreamTab;

  @NonNull
  public static FragmentTabStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it shapes only the layout params. addView
    // below does the attaching, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_tab_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentTabStreamBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFollow,
      @NonNull TextView btnRecommend, @NonNull TextView tvFollowRedPoint,
      @NonNull ViewPager2 vpStreamTab) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnRecommend = btnRecommend;
    this.tvFollowRedPoint = tvFollowRedPoint;
    this.vpStreamTab = vpStreamTab;
  }

  @NonNull
  public static FragmentTabStreamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id. The lookups
    // go btnFollow, btnRecommend, tvFollowRedPoint, vpStreamTab, so when several are missing the
    // earliest one in that order is the one named.
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnRecommend;
      TextView btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.tvFollowRedPoint;
      TextView tvFollowRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowRedPoint == null) {
        break missingId;
      }

      id = R.id.vpStreamTab;
      ViewPager2 vpStreamTab = ViewBindings.findChildViewById(rootView, id);
      if (vpStreamTab == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws a ClassCastException. Only this path
      // returns, so every field passed in is non-null.
      return new FragmentTabStreamBinding((FrameLayout) rootView, btnFollow, btnRecommend,
          tvFollowRedPoint, vpStreamTab);
    }
    // Reached only after a break. getResourceName turns the numeric id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
