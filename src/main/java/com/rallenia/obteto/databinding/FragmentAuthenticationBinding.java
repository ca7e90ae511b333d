/*
 * Binds the authentication layout, whose root is a LinearLayout, to two typed fields: a
 * LinearLayout named layoutAuthList and a SubpageTopBar. inflate builds the layout and calls bind,
 * which throws unless both views are present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout inside the root, not the root itself; the lookup in bind searches the
   * root's children for this id.
   */
  @NonNull
  public final LinearLayout layoutAuthList;

  @NonNull
  public final SubpageTopBar subpageTopBar;

  private FragmentAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAuthList, @NonNull SubpageTopBar subpageTopBar) {
    this.rootView = rootView;
    this.layoutAuthList = layoutAuthList;
    this.subpageTopBar = subpageTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the explicit addView so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Looks up layoutAuthList first, then the top bar; if both are missing, only layoutAuthList is
    // named.
    missingId: {
      id = R.id.layoutAuthList;
      LinearLayout layoutAuthList = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthList == null) {
        break missingId;
      }

      id = R.id.subpage_top_bar;
      SubpageTopBar subpageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (subpageTopBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAuthenticationBinding((LinearLayout) rootView, layoutAuthList,
          subpageTopBar);
    }
    // The failed id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
