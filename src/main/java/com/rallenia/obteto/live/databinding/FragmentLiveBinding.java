/*
 * Binds a layout with a ConstraintLayout root to an inner ConstraintLayout, a GameInputBottomView,
 * a FrameLayout container, a UnityContainerV2 and an included title view wrapped in
 * LayoutLiveTitleBinding. Both inflate methods hand the new root to bind. bind resolves the five
 * ids in order and builds the instance only if every one is present. Otherwise it throws with the
 * name of the first missing id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.GameInputBottomView;
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GameInputBottomView gameInputBottomView;

  @NonNull
  public final LayoutLiveTitleBinding layouLiveTitle;

  @NonNull
  public final FrameLayout layoutFragmentContainer;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GameInputBottomView gameInputBottomView,
      @NonNull LayoutLiveTitleBinding layouLiveTitle,
      @NonNull FrameLayout layoutFragmentContainer, @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.gameInputBottomView = gameInputBottomView;
    this.layouLiveTitle = layouLiveTitle;
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.viewUnityContainer = viewUnityContainer;
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the constructor and leaves id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.gameInputBottomView;
      GameInputBottomView gameInputBottomView = ViewBindings.findChildViewById(rootView, id);
      if (gameInputBottomView == null) {
        break missingId;
      }

      id = R.id.layouLiveTitle;
      View layouLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (layouLiveTitle == null) {
        break missingId;
      }
      // The included title is bound to its own binding before the container and Unity lookups run.
      LayoutLiveTitleBinding binglayouLiveTitle = LayoutLiveTitleBinding.bind(layouLiveTitle);

      id = R.id.layoutFragmentContainer;
      FrameLayout layoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentContainer == null) {
        break missingId;
      }

      // The field name differs from this id, so a missing view is reported under the name
      // view_unity_container.
      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; only reached when all five children were
      // found.
      return new FragmentLiveBinding((ConstraintLayout) rootView, clContent, gameInputBottomView,
          binglayouLiveTitle, layoutFragmentContainer, viewUnityContainer);
    }
    // Builds the message from the resource name, of the form package:id/entry, of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
