/*
 * Wraps the views of the layout_edit_tags_view layout in typed final fields, either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and builds the instance only once every lookup
 * has succeeded. If a lookup fails, bind throws and names the first id it could not find. The
 * field references never change after construction.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class LayoutEditTagsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEditTags;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final LinearLayout layoutAddTag;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView tvTextDesc;

  private LayoutEditTagsViewBinding(@NonNull FrameLayout rootView, @NonNull EditText etEditTags,
      @NonNull AppCompatImageView ivTopicIcon, @NonNull LinearLayout layoutAddTag,
      @NonNull FrameLayout layoutRoot, @NonNull TextView tvTextDesc) {
    this.rootView = rootView;
    this.etEditTags = etEditTags;
    this.ivTopicIcon = ivTopicIcon;
    this.layoutAddTag = layoutAddTag;
    this.layoutRoot = layoutRoot;
    this.tvTextDesc = tvTextDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent, and
    // bind always receives the layout's own root. The parent is still passed so it can supply the
    // root's layout params. When attachToParent is true, parent must be non-null, or the addView
    // call throws.
    View root = inflater.inflate(R.layout.layout_edit_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTagsViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.etEditTags;
      EditText etEditTags = ViewBindings.findChildViewById(rootView, id);
      if (etEditTags == null) {
        break missingId;
      }

      id = R.id.ivTopicIcon;
      AppCompatImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.layoutAddTag;
      LinearLayout layoutAddTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTag == null) {
        break missingId;
      }

      // The root is reused rather than searched for; this cast throws ClassCastException if the
      // view given to bind is not a FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.tvTextDesc;
      TextView tvTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDesc == null) {
        break missingId;
      }

      return new LayoutEditTagsViewBinding((FrameLayout) rootView, etEditTags, ivTopicIcon,
          layoutAddTag, layoutRoot, tvTextDesc);
    }
    // id still holds the lookup that failed: if ivTopicIcon is missing, etEditTags has already
    // passed and id equals R.id.ivTopicIcon, so the resource name of that id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
