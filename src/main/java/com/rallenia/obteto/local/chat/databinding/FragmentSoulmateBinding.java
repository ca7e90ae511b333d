/*
 * Binds the fragment_soulmate layout, whose FrameLayout root contains nine required views. These
 * range from a message list and a refresh layout to an input view, a top bar, a plain spacer View
 * and a UnityContainerV2. inflate creates the hierarchy and hands its root to bind. bind resolves
 * each id in turn and constructs the binding once all nine are found; otherwise it throws with the
 * name of the first missing id. Callers then reach the views through the public final fields,
 * which stay tied to that one inflated hierarchy.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateInputView;
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateTopBar;
import com.rallenia.obteto.local.chat.widget.ChatGestureView;
import com.rallenia.obteto.local.chat.widget.FadeOutRecycleView;
import com.rallenia.obteto.local.u3d.UnityContainerV2;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

public final class FragmentSoulmateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatGestureView chatGesture;

  @NonNull
  public final SoulmateInputView inputSoulmate;

  /**
   * Declared as FadeOutRecycleView, so the rc_message_list element in this layout must be that
   * type or a subclass. A mismatch fails at the assignment in bind with a ClassCastException, not
   * with the missing-view error. The same id is typed as a plain RecyclerView in
   * FragmentSafeHelperBinding, because each binding checks only its own layout.
   */
  @NonNull
  public final FadeOutRecycleView rcMessageList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final SoulmateTopBar stSoulmateBar;

  /**
   * Typed as a plain View, so bind only checks that an element with id vSpace exists, whatever its
   * class.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  private FragmentSoulmateBinding(@NonNull FrameLayout rootView,
      @NonNull ChatGestureView chatGesture, @NonNull SoulmateInputView inputSoulmate,
      @NonNull FadeOutRecycleView rcMessageList, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull RelativeLayout rlContent, @NonNull FrameLayout rongContent,
      @NonNull SoulmateTopBar stSoulmateBar, @NonNull View vSpace,
      @NonNull UnityContainerV2 viewUnityContainer) {
    this.rootView = rootView;
    this.chatGesture = chatGesture;
    this.inputSoulmate = inputSoulmate;
    this.rcMessageList = rcMessageList;
    this.rcRefresh = rcRefresh;
    this.rlContent = rlContent;
    this.rongContent = rongContent;
    this.stSoulmateBar = stSoulmateBar;
    this.vSpace = vSpace;
    this.viewUnityContainer = viewUnityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoulmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoulmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_soulmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoulmateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a missing view breaks out to the error below.
    int id;
    // Ids are checked in the order the fields are declared, and the first null lookup ends the
    // block. A layout lacking rlContent therefore reports rlContent even if later views are
    // missing too.
    missingId: {
      id = R.id.chat_gesture;
      ChatGestureView chatGesture = ViewBindings.findChildViewById(rootView, id);
      if (chatGesture == null) {
        break missingId;
      }

      id = R.id.inputSoulmate;
      SoulmateInputView inputSoulmate = ViewBindings.findChildViewById(rootView, id);
      if (inputSoulmate == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      FadeOutRecycleView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.stSoulmateBar;
      SoulmateTopBar stSoulmateBar = ViewBindings.findChildViewById(rootView, id);
      if (stSoulmateBar == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the root cast requires a FrameLayout
      // root.
      return new FragmentSoulmateBinding((FrameLayout) rootView, chatGesture, inputSoulmate,
          rcMessageList, rcRefresh, rlContent, rongContent, stSoulmateBar, vSpace,
          viewUnityContainer);
    }
    // The resource name is in package:type/entry form, so the message ends with id/ followed by
    // the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
