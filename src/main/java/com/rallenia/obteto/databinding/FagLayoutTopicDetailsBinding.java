/*
 * Holds typed references to the views of the fag_layout_topic_details layout: a FrameLayout root
 * and five views found by id. Both inflate overloads inflate the layout and delegate to bind. bind
 * checks the five ids in order and builds the binding only if all are present; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @noinspection FieldCanBeLocal
 */
public final class FagLayoutTopicDetailsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, cast to FrameLayout in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAddPost;

  @NonNull
  public final RecyclerView rvTopicDetails;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitleSubject;

  /**
   * Private, so bind is the only constructor caller, and every field it sets is a view already
   * found.
   */
  private FagLayoutTopicDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAddPost,
      @NonNull RecyclerView rvTopicDetails, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvTitleSubject) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddPost = llAddPost;
    this.rvTopicDetails = rvTopicDetails;
    this.smartRefresh = smartRefresh;
    this.tvTitleSubject = tvTitleSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FagLayoutTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since that branch calls parent.addView.
   * inflate gets parent with attachToRoot false so it builds fitting layout params but still
   * returns the layout root.
   */
  @NonNull
  public static FagLayoutTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fag_layout_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FagLayoutTopicDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup exits the block with id still holding that view's id. For example, if
    // only tvTitleSubject is missing, the first four lookups succeed and the message names
    // tvTitleSubject.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAddPost;
      LinearLayout llAddPost = ViewBindings.findChildViewById(rootView, id);
      if (llAddPost == null) {
        break missingId;
      }

      id = R.id.rvTopicDetails;
      RecyclerView rvTopicDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicDetails == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitleSubject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      return new FagLayoutTopicDetailsBinding((FrameLayout) rootView, ivBack, llAddPost,
          rvTopicDetails, smartRefresh, tvTitleSubject);
    }
    // getResourceName gives the failing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
