/*
 * Gives typed access to the views of the fragment_soulmate_qa layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up every required child by id in a fixed order and passes them all to the private constructor.
 * An instance exists only once every child was found, so its public fields can be read without
 * null checks. If any child is absent, bind throws instead of returning a partial object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentSoulmateQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RecycleLottieAnimatorView emptyIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressHint;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecycleLottieAnimatorView qaTopIcon;

  @NonNull
  public final AppCompatTextView qaTopic;

  @NonNull
  public final TextView title;

  @NonNull
  public final View top;

  @NonNull
  public final AppCompatTextView tvNextDay;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSoulmateQaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView back,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout content,
      @NonNull RelativeLayout emptyContainer, @NonNull RecycleLottieAnimatorView emptyIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView progressHint,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressText,
      @NonNull RecycleLottieAnimatorView qaTopIcon, @NonNull AppCompatTextView qaTopic,
      @NonNull TextView title, @NonNull View top, @NonNull AppCompatTextView tvNextDay,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.content = content;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.progressBar = progressBar;
    this.progressHint = progressHint;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.qaTopIcon = qaTopIcon;
    this.qaTopic = qaTopic;
    this.title = title;
    this.top = top;
    this.tvNextDay = tvNextDay;
    this.viewPager = viewPager;
  }

  /**
   * Declared as LinearLayout rather than the View of the ViewBinding interface, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is left free-standing and is not given layout
   * params from any container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSoulmateQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoulmateQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only serves to build the root's layout
    // params. Attaching is done by hand below, so the same root reaches bind either way. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_soulmate_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so when several views are missing only the first in that
   * order is reported. For example, if back and back_button are found but content is not, id holds
   * R.id.content when the block is left, and the message names content.
   */
  @NonNull
  public static FragmentSoulmateQaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      RecycleLottieAnimatorView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_hint;
      TextView progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.qa_top_icon;
      RecycleLottieAnimatorView qaTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (qaTopIcon == null) {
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

      id = R.id.tv_next_day;
      AppCompatTextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new FragmentSoulmateQaBinding((LinearLayout) rootView, back, backButton, content,
          emptyContainer, emptyIcon, progressBar, progressHint, progressLayout, progressText,
          qaTopIcon, qaTopic, title, top, tvNextDay, viewPager);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example one ending
    // in id/qa_topic, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
