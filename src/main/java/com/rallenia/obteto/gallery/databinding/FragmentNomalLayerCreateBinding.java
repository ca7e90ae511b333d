/*
 * Binds the layout fragment_nomal_layer_create to eight required children, exposed as final
 * fields: two ConstraintLayouts, four AppCompatImageViews, a StreamAudioView and a TextView.
 * inflate creates the view tree and delegates to bind. bind looks the ids up one after another and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The root is kept apart from the children and returned by getRoot as a ConstraintLayout.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;
import com.rallenia.obteto.local.view.StreamAudioView;

public final class FragmentNomalLayerCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTopMore;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final StreamAudioView layoutVoiceLayout;

  @NonNull
  public final TextView tvDesc;

  private FragmentNomalLayerCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clTopMore,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivMore,
      @NonNull StreamAudioView layoutVoiceLayout, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clTopMore = clTopMore;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.layoutVoiceLayout = layoutVoiceLayout;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNomalLayerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNomalLayerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated layout root. The parent, when
    // given, only supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_nomal_layer_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNomalLayerCreateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out of the block, so ids later in the
      // list are never checked when an earlier one is missing.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_top_more;
      ConstraintLayout clTopMore = ViewBindings.findChildViewById(rootView, id);
      if (clTopMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutVoiceLayout;
      // The custom StreamAudioView is found like the built-in widgets. The null check only
      // confirms the id exists, and the assignment from the generic findChildViewById fails with
      // ClassCastException if the view at that id has another type.
      StreamAudioView layoutVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to ConstraintLayout assumes the
      // layout's root element is of that type.
      return new FragmentNomalLayerCreateBinding((ConstraintLayout) rootView, clTop, clTopMore,
          ivBack, ivClose, ivDownload, ivMore, layoutVoiceLayout, tvDesc);
    }
    // id still holds the failed lookup, for example R.id.iv_download when the first four views
    // were found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
