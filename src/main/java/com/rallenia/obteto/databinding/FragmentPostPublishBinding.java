/*
 * Binds the post publishing layout, whose root is a RelativeLayout, into one object of final
 * fields reached after inflate or bind. bind looks up eight children under the root in a fixed
 * order. Two of them are wrapped in their own PostPublishFloatingViewBinding, so callers reach
 * their inner views through those nested bindings rather than through raw View fields. An instance
 * is built only after every lookup succeeds; the first missing id ends bind with an exception that
 * names it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.view.NoInterceptPaddingRecyclerView;
import com.rallenia.obteto.local.publish.view.PostPublishEditText;

public final class FragmentPostPublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout outsideContainer;

  @NonNull
  public final PostPublishEditText postEditText;

  @NonNull
  public final FrameLayout postPublishFloatingContainer;

  /**
   * A nested binding built from the view under post_publish_floating_view. postPublishItemView
   * uses the same binding class, so both fields expose the same set of inner views, for two
   * different views.
   */
  @NonNull
  public final PostPublishFloatingViewBinding postPublishFloatingView;

  @NonNull
  public final FrameLayout postPublishItemContainer;

  @NonNull
  public final PostPublishFloatingViewBinding postPublishItemView;

  @NonNull
  public final NoInterceptPaddingRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentPostPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout outsideContainer, @NonNull PostPublishEditText postEditText,
      @NonNull FrameLayout postPublishFloatingContainer,
      @NonNull PostPublishFloatingViewBinding postPublishFloatingView,
      @NonNull FrameLayout postPublishItemContainer,
      @NonNull PostPublishFloatingViewBinding postPublishItemView,
      @NonNull NoInterceptPaddingRecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.outsideContainer = outsideContainer;
    this.postEditText = postEditText;
    this.postPublishFloatingContainer = postPublishFloatingContainer;
    this.postPublishFloatingView = postPublishFloatingView;
    this.postPublishItemContainer = postPublishItemContainer;
    this.postPublishItemView = postPublishItemView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is added to it afterwards
   * only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentPostPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment comes before its lookup, so id names the failing view at the break. For
    // instance, a missing recycler_view leaves id equal to R.id.recycler_view after the six
    // earlier lookups passed.
    missingId: {
      id = R.id.outside_container;
      FrameLayout outsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (outsideContainer == null) {
        break missingId;
      }

      id = R.id.post_edit_text;
      PostPublishEditText postEditText = ViewBindings.findChildViewById(rootView, id);
      if (postEditText == null) {
        break missingId;
      }

      id = R.id.post_publish_floating_container;
      FrameLayout postPublishFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (postPublishFloatingContainer == null) {
        break missingId;
      }

      id = R.id.post_publish_floating_view;
      // Fetched as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind that follows.
      View postPublishFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (postPublishFloatingView == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method before post_publish_item_container
      // and the later ids are checked.
      PostPublishFloatingViewBinding binding_postPublishFloatingView = PostPublishFloatingViewBinding.bind(postPublishFloatingView);

      id = R.id.post_publish_item_container;
      FrameLayout postPublishItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (postPublishItemContainer == null) {
        break missingId;
      }

      id = R.id.post_publish_item_view;
      View postPublishItemView = ViewBindings.findChildViewById(rootView, id);
      if (postPublishItemView == null) {
        break missingId;
      }
      // The same binding class as the floating view, applied to the item view. Its result, not the
      // raw view, is what goes into postPublishItemView.
      PostPublishFloatingViewBinding binding_postPublishItemView = PostPublishFloatingViewBinding.bind(postPublishItemView);

      id = R.id.recycler_view;
      NoInterceptPaddingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even when all eight lookups succeeded.
      return new FragmentPostPublishBinding((RelativeLayout) rootView, outsideContainer, postEditText,
          postPublishFloatingContainer, binding_postPublishFloatingView, postPublishItemContainer,
          binding_postPublishItemView, recyclerView, scrollView);
    }
    // getResourceName turns the failing id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
