/*
 * Binds the views of the fragment_event_space layout to typed final fields: inflate loads the
 * layout and hands its root to bind, which looks up each required child by id and passes them all
 * to the constructor. Lookups run in a fixed order, and the first absent child stops binding with
 * a NullPointerException naming that id, so a binding object exists only when every field is
 * non-null. The root FrameLayout is stored twice, as rootView and as rootFrame, so both fields
 * refer to the same view.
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

public final class FragmentEventSpaceBinding implements ViewBinding {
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
   * bind fills this with the root view itself, not a looked-up child, so it always equals
   * rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  public FragmentEventSpaceBinding(@NonNull FrameLayout rootView,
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
  public static FragmentEventSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; attaching
    // is handled by the check below, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_event_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSpaceBinding bind(@NonNull View rootView) {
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

      // No lookup here: the root is cast directly, so a layout whose root is not a FrameLayout
      // fails with ClassCastException instead of the missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = (UnityContainerV2) rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      return new FragmentEventSpaceBinding((FrameLayout) rootView, btnApplyFriend, btnChat,
          btnProfile, fcvConsume, fcvDetail, fragmentContainer, rootFrame, viewUnityContainer);
    }
    // For example, if only fcv_detail is absent, id holds R.id.fcv_detail here and the message
    // ends with its full resource name in package:id/fcv_detail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
