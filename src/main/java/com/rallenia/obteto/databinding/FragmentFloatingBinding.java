/*
 * Binds the fragment_floating layout to typed final fields for its three AppCompatButton children,
 * two floating views, a FrameLayout container and a UnityContainerV2. inflate produces the view
 * tree and calls bind, which fetches the children by id one at a time and builds the binding only
 * after all are found; the first absent id stops it with a NullPointerException. The fields and
 * lookup order match FragmentEventSpaceBinding, but the layout resource inflated differs.
 * rootFrame is not looked up: it is the root itself.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ralvifen.local.floating.view.FloatingConsumeView;
import com.ralvifen.local.floating.view.FloatingDetailsView;
import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFloatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFriend;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnProfile;

  @NonNull
  public final FloatingConsumeView fcvConsume;

  @NonNull
  public final FloatingDetailsView fcvDetail;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Always the same view as rootView, since bind assigns it from the root cast rather than a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  public FragmentFloatingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnApplyFriend, @NonNull AppCompatButton btnChat,
      @NonNull AppCompatButton btnProfile, @NonNull FloatingConsumeView fcvConsume,
      @NonNull FloatingDetailsView fcvDetail, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout rootFrame, @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.btnApplyFriend = btnApplyFriend;
    this.btnChat = btnChat;
    this.btnProfile = btnProfile;
    this.fcvConsume = fcvConsume;
    this.fcvDetail = fcvDetail;
    this.fragmentContainer = fragmentContainer;
    this.rootFrame = rootFrame;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added by hand below, so when it is true parent
    // must be non-null or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_apply_friend;
      AppCompatButton btnApplyFriend = (AppCompatButton) rootView.findViewById(id);
      if (btnApplyFriend == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      AppCompatButton btnChat = (AppCompatButton) rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      AppCompatButton btnProfile = (AppCompatButton) rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.fcv_consume;
      FloatingConsumeView fcvConsume = (FloatingConsumeView) rootView.findViewById(id);
      if (fcvConsume == null) {
        break missingId;
      }

      id = R.id.fcv_detail;
      FloatingDetailsView fcvDetail = (FloatingDetailsView) rootView.findViewById(id);
      if (fcvDetail == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Placed between lookups but needs no null check: rootView is the @NonNull argument, and the
      // cast fails with ClassCastException if it is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = (UnityContainerV2) rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      return new FragmentFloatingBinding((FrameLayout) rootView, btnApplyFriend, btnChat, btnProfile,
          fcvConsume, fcvDetail, fragmentContainer, rootFrame, viewUnityContainer);
    }
    // Example: with btn_profile absent, the first two lookups pass, id is left at R.id.btn_profile
    // and the exception text ends with that id's package:id/btn_profile name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
