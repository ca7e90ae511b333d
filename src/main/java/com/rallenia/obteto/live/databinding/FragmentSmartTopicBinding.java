/*
 * Binds the fragment_smart_topic layout to one immutable holder of its root ConstraintLayout and
 * twelve child views, among them a ScrollView, an AppCompatImageView and two TagsFlowLayout
 * instances. Either inflate overload builds the view tree and passes it to bind. bind looks up the
 * twelve ids in a fixed order and either returns a fully populated instance or throws. Callers
 * read the public final fields directly and use getRoot for the tree's top view.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.TagsFlowLayout;
import com.rallenia.obteto.live.R;

public final class FragmentSmartTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutBottomButton;

  @NonNull
  public final LinearLayout layoutTopicChanged;

  @NonNull
  public final ScrollView svTopicSelect;

  @NonNull
  public final TagsFlowLayout tagsAddFlowLayout;

  @NonNull
  public final TagsFlowLayout tagsRecommendFlowLayout;

  @NonNull
  public final TextView tvAiKeywordsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTopicRecommend;

  /**
   * Only bind calls this, after confirming each of the twelve views exists, so no field is ever
   * null.
   */
  private FragmentSmartTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnQuit,
      @NonNull TextView btnSave, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutBottomButton, @NonNull LinearLayout layoutTopicChanged,
      @NonNull ScrollView svTopicSelect, @NonNull TagsFlowLayout tagsAddFlowLayout,
      @NonNull TagsFlowLayout tagsRecommendFlowLayout, @NonNull TextView tvAiKeywordsCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
      @NonNull TextView tvTopicRecommend) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutTopicChanged = layoutTopicChanged;
    this.svTopicSelect = svTopicSelect;
    this.tagsAddFlowLayout = tagsAddFlowLayout;
    this.tagsRecommendFlowLayout = tagsRecommendFlowLayout;
    this.tvAiKeywordsCount = tvAiKeywordsCount;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTopicRecommend = tvTopicRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the result carries no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, and attaches by
    // hand below. This keeps the value handed to bind as the inflated root itself rather than the
    // parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_smart_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label block lets every failed lookup exit to one shared error path below, while the
    // success path returns from inside the block.
    missingId: {
      id = R.id.btnQuit;
      // A null result means no descendant of rootView carries this id. A view of the wrong class
      // under the id would throw ClassCastException on assignment instead.
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBottomButton;
      LinearLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.layoutTopicChanged;
      LinearLayout layoutTopicChanged = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopicChanged == null) {
        break missingId;
      }

      id = R.id.svTopicSelect;
      ScrollView svTopicSelect = ViewBindings.findChildViewById(rootView, id);
      if (svTopicSelect == null) {
        break missingId;
      }

      // The two TagsFlowLayout fields use separate ids and are checked separately, so either one
      // can be the id reported as missing.
      id = R.id.tagsAddFlowLayout;
      TagsFlowLayout tagsAddFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsAddFlowLayout == null) {
        break missingId;
      }

      id = R.id.tagsRecommendFlowLayout;
      TagsFlowLayout tagsRecommendFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecommendFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvAiKeywordsCount;
      TextView tvAiKeywordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiKeywordsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTopicRecommend;
      TextView tvTopicRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicRecommend == null) {
        break missingId;
      }

      // Runs only after every lookup has passed. rootView must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentSmartTopicBinding((ConstraintLayout) rootView, btnQuit, btnSave, ivBack,
          layoutBottomButton, layoutTopicChanged, svTopicSelect, tagsAddFlowLayout,
          tagsRecommendFlowLayout, tvAiKeywordsCount, tvTitle, tvTitleDesc, tvTopicRecommend);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id name makes a mismatch between this class and the layout show up
    // when bind runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
