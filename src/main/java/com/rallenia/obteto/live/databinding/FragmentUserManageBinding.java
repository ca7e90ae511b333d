/*
 * Wraps the fragment_user_manage layout, exposing its ConstraintLayout root plus a TabLayout, an
 * AppCompatTextView and a ViewPager2 as typed final fields. Inflation goes through bind, which
 * checks the three ids in order and throws naming the first one absent. Once built, the instance
 * never changes, and getRoot returns the inflated root.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.live.R;

public final class FragmentUserManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @NonNull
  public final ViewPager2 vpUserManage;

  /**
   * Private, so every instance comes from bind with all three views already confirmed present.
   */
  private FragmentUserManageBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tbLayout,
      @NonNull AppCompatTextView tvListTitle, @NonNull ViewPager2 vpUserManage) {
    this.rootView = rootView;
    this.tbLayout = tbLayout;
    this.tvListTitle = tvListTitle;
    this.vpUserManage = vpUserManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If any lookup fails, control leaves the block with id set to that view's id and falls
    // through to the throw.
    missingId: {
      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.vpUserManage;
      ViewPager2 vpUserManage = ViewBindings.findChildViewById(rootView, id);
      if (vpUserManage == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root passed to bind must be a
      // ConstraintLayout for this cast.
      return new FragmentUserManageBinding((ConstraintLayout) rootView, tbLayout, tvListTitle,
          vpUserManage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
