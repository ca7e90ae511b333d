/*
 * Binds the fragment_soulmate_friend_matching layout, a LinearLayout root with fifteen required
 * views. Their types range from AppCompatImageView and AppCompatTextView to FrameLayout and
 * RelativeLayout containers, a RecycleLottieAnimatorView and a CommonNetworkErrorView. Both
 * inflate overloads produce the hierarchy and forward its root to bind. bind resolves each id in
 * turn and either constructs the binding through the private constructor or throws for the first
 * missing id. The binding sets no visibility, text or listeners itself; it only holds references
 * for the code that uses these fields.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.CommonNetworkErrorView;

public final class FragmentSoulmateFriendMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView btnHello;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecycleLottieAnimatorView emptyIcon;

  @NonNull
  public final FrameLayout frameCardContainer;

  @NonNull
  public final LinearLayout qaContainer;

  @NonNull
  public final AppCompatTextView qaTopic;

  /**
   * title and tvTitle come from the separate ids title and tv_title; both must exist, and swapping
   * them in calling code compiles but targets the other view.
   */
  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so bind only checks that an element with id top exists, whatever its
   * class.
   */
  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvNextDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonNetworkErrorView viewCommonNetworkError;

  /**
   * Takes the root and all fifteen views by position. Several share a type: five
   * AppCompatTextView, two LinearLayout and two TextView. Argument order in bind therefore
   * matters, and the compiler would not catch a swap.
   */
  private FragmentSoulmateFriendMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView btnHello,
      @NonNull AppCompatTextView btnNext, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout emptyContainer, @NonNull RecycleLottieAnimatorView emptyIcon,
      @NonNull FrameLayout frameCardContainer, @NonNull LinearLayout qaContainer,
      @NonNull AppCompatTextView qaTopic, @NonNull TextView title, @NonNull View top,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvNextDay,
      @NonNull TextView tvTitle, @NonNull CommonNetworkErrorView viewCommonNetworkError) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnHello = btnHello;
    this.btnNext = btnNext;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.frameCardContainer = frameCardContainer;
    this.qaContainer = qaContainer;
    this.qaTopic = qaTopic;
    this.title = title;
    this.top = top;
    this.tvEmpty = tvEmpty;
    this.tvNextDay = tvNextDay;
    this.tvTitle = tvTitle;
    this.viewCommonNetworkError = viewCommonNetworkError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoulmateFriendMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoulmateFriendMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is this layout's root; parent is used
    // only for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_soulmate_friend_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoulmateFriendMatchingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a missing view breaks out to the error below.
    int id;
    // Lookups follow field order, so with both tv_empty and tv_title absent the message names
    // tv_empty, the earlier of the two.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_hello;
      AppCompatTextView btnHello = ViewBindings.findChildViewById(rootView, id);
      if (btnHello == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      RecycleLottieAnimatorView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.frame_card_container;
      FrameLayout frameCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameCardContainer == null) {
        break missingId;
      }

      id = R.id.qa_container;
      LinearLayout qaContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaContainer == null) {
        break missingId;
      }

      id = R.id.qa_topic;
      AppCompatTextView qaTopic = ViewBindings.findChildViewById(rootView, id);
      if (qaTopic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_next_day;
      AppCompatTextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fifteen views were found.
      id = R.id.view_common_network_error;
      CommonNetworkErrorView viewCommonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (viewCommonNetworkError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; bind called on any other view
      // type throws ClassCastException here, after all lookups have passed.
      return new FragmentSoulmateFriendMatchingBinding((LinearLayout) rootView, backButton,
          btnHello, btnNext, contentContainer, emptyContainer, emptyIcon, frameCardContainer,
          qaContainer, qaTopic, title, top, tvEmpty, tvNextDay, tvTitle, viewCommonNetworkError);
    }
    // getResourceName turns the failing id into the package:id/entry form for the message;
    // throwing a NullPointerException means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
