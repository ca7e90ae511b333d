/*
 * Binds layout keyword_image, a FrameLayout holding two included layouts. Each included layout is
 * exposed as its own nested binding rather than as a raw view. bind finds each include's root view
 * by id and passes it to that include's binding class's bind method. It then wraps both nested
 * bindings in this class. A missing include root is reported by resource name through a
 * NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class KeywordImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included text container, built by ChatListBoopKwItemBinding.bind rather
   * than stored as a View.
   */
  @NonNull
  public final ChatListBoopKwItemBinding kwTextContainerInclude;

  @NonNull
  public final ChatListBoopPhotoItemBinding photoContainerInclude;

  private KeywordImageBinding(@NonNull FrameLayout rootView,
      @NonNull ChatListBoopKwItemBinding kwTextContainerInclude,
      @NonNull ChatListBoopPhotoItemBinding photoContainerInclude) {
    this.rootView = rootView;
    this.kwTextContainerInclude = kwTextContainerInclude;
    this.photoContainerInclude = photoContainerInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below.
    View root = inflater.inflate(R.layout.keyword_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kwTextContainerInclude;
      // The include is found as a plain View, because its nested binding, not a cast, gives it a
      // type.
      View kwTextContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (kwTextContainerInclude == null) {
        break missingId;
      }
      // The nested bind runs before the photo include is looked up. Anything it throws leaves this
      // method without reaching the missing-id report.
      ChatListBoopKwItemBinding binding_kwTextContainerInclude = ChatListBoopKwItemBinding.bind(kwTextContainerInclude);

      id = R.id.photoContainerInclude;
      View photoContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerInclude == null) {
        break missingId;
      }
      ChatListBoopPhotoItemBinding binding_photoContainerInclude = ChatListBoopPhotoItemBinding.bind(photoContainerInclude);

      // The unchecked cast requires the layout's top-level view to be a FrameLayout.
      return new KeywordImageBinding((FrameLayout) rootView, binding_kwTextContainerInclude,
          binding_photoContainerInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
