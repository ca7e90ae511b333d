/*
 * Holds typed references to the four child views of a LinearLayout-rooted layout: an add image, an
 * online-status header view, an avatar ring view and a name text. inflate creates the view tree
 * and hands it to bind. bind finds each child by id in a fixed order and either returns a binding
 * with all four set or throws a NullPointerException naming the first id it could not find. The
 * fields are final and set only by the private constructor, so a binding keeps pointing at the
 * views found at bind time.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.ProfileAvatarRingView;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemStreamBoopsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMyAddBoop;

  @NonNull
  public final UserOnlineStatusHeaderView layoutProfileView;

  @NonNull
  public final ProfileAvatarRingView profileAvatarRing;

  @NonNull
  public final TextView tvActiveUserName;

  @NonNull
  public static ItemStreamBoopsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned without layout params generated for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamBoopsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation rather than by the inflater, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_stream_boops_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemStreamBoopsChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMyAddBoop, @NonNull UserOnlineStatusHeaderView layoutProfileView,
      @NonNull ProfileAvatarRingView profileAvatarRing, @NonNull TextView tvActiveUserName) {
    this.rootView = rootView;
    this.ivMyAddBoop = ivMyAddBoop;
    this.layoutProfileView = layoutProfileView;
    this.profileAvatarRing = profileAvatarRing;
    this.tvActiveUserName = tvActiveUserName;
  }

  @NonNull
  public static ItemStreamBoopsChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order matters for reporting: the first missing id among ivMyAddBoop,
      // layoutProfileView, profileAvatarRing and tvActiveUserName is the one named, and later ids
      // are not checked.
      id = R.id.ivMyAddBoop;
      AppCompatImageView ivMyAddBoop = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAddBoop == null) {
        break missingId;
      }

      id = R.id.layoutProfileView;
      UserOnlineStatusHeaderView layoutProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }

      id = R.id.profileAvatarRing;
      ProfileAvatarRingView profileAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarRing == null) {
        break missingId;
      }

      id = R.id.tvActiveUserName;
      TextView tvActiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemStreamBoopsChildBinding((LinearLayout) rootView, ivMyAddBoop,
          layoutProfileView, profileAvatarRing, tvActiveUserName);
    }
    // For example, if only profileAvatarRing is absent, id still equals R.id.profileAvatarRing
    // when the break lands here, and getResourceName yields its full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
