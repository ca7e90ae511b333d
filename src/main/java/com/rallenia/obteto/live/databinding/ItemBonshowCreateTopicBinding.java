/*
 * Holds direct references to the children of the item_bonshow_create_topic layout, so callers read
 * fields instead of searching the view tree. Both inflate methods end in bind, which resolves
 * every child once and throws before building anything if one is absent. A returned binding
 * therefore never holds a null view.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.live.R;

public final class ItemBonshowCreateTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectStatus;

  @NonNull
  public final RoundImageView ivTopicBg;

  @NonNull
  public final LinearLayout llTopiLevel;

  @NonNull
  public final LinearLayout llTopicContent;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Private, so bind is the only source of instances, and each argument it passes has already
   * passed a null check.
   */
  private ItemBonshowCreateTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectStatus, @NonNull RoundImageView ivTopicBg,
      @NonNull LinearLayout llTopiLevel, @NonNull LinearLayout llTopicContent,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.ivTopicBg = ivTopicBg;
    this.llTopiLevel = llTopiLevel;
    this.llTopicContent = llTopicContent;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonshowCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, leaving them to
    // whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonshowCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_bonshow_create_topic, parent, false);
    if (attachToParent) {
      // Attaching is done by hand; with attachToParent true and a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonshowCreateTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id on the failed lookup: if ivTopicBg is absent, id equals
    // R.id.ivTopicBg and the later lookups never run.
    missingId: {
      id = R.id.ivSelectStatus;
      AppCompatImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.ivTopicBg;
      RoundImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.llTopiLevel;
      LinearLayout llTopiLevel = ViewBindings.findChildViewById(rootView, id);
      if (llTopiLevel == null) {
        break missingId;
      }

      id = R.id.llTopicContent;
      LinearLayout llTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopicContent == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new ItemBonshowCreateTopicBinding((ConstraintLayout) rootView, ivSelectStatus,
          ivTopicBg, llTopiLevel, llTopicContent, tvTopicName);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/ivTopicBg for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
