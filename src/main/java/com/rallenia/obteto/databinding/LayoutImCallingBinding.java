/*
 * Holds typed references to the views of the layout_im_calling layout so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind,
 * or a caller hands an existing tree to bind directly. bind resolves each required child by ID and
 * throws naming the first one it cannot find. A binding that exists therefore has every field set.
 * The CardView root also serves as cvContainer, so both refer to one object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class LayoutImCallingBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same object is stored in cvContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final UserOnlineStatusHeaderView avatar;

  /**
   * Not looked up by ID but taken from the root itself, so changes made through it apply to the
   * whole card.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivRefused;

  @NonNull
  public final ImageView ivRefusedIcon;

  @NonNull
  public final ConstraintLayout llCalling;

  @NonNull
  public final LinearLayout llCallingActions;

  @NonNull
  public final ConstraintLayout llCallingEnd;

  @NonNull
  public final NickNameTextView profileNickName;

  @NonNull
  public final TextView tvCallingDescription;

  @NonNull
  public final TextView tvEndDescription;

  /**
   * Private, so instances come only from bind, which has confirmed every view exists before
   * calling it.
   */
  private LayoutImCallingBinding(@NonNull CardView rootView,
      @NonNull UserOnlineStatusHeaderView avatar, @NonNull CardView cvContainer,
      @NonNull ImageView ivAccept, @NonNull ImageView ivRefused, @NonNull ImageView ivRefusedIcon,
      @NonNull ConstraintLayout llCalling, @NonNull LinearLayout llCallingActions,
      @NonNull ConstraintLayout llCallingEnd, @NonNull NickNameTextView profileNickName,
      @NonNull TextView tvCallingDescription, @NonNull TextView tvEndDescription) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cvContainer = cvContainer;
    this.ivAccept = ivAccept;
    this.ivRefused = ivRefused;
    this.ivRefusedIcon = ivRefusedIcon;
    this.llCalling = llCalling;
    this.llCallingActions = llCallingActions;
    this.llCallingEnd = llCallingEnd;
    this.profileNickName = profileNickName;
    this.tvCallingDescription = tvCallingDescription;
    this.tvEndDescription = tvEndDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root, and
    // attaching happens separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_im_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImCallingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves the block with id
    // naming the first missing view, and the order of checks decides which view is reported when
    // several are absent.
    missingId: {
      id = R.id.avatar;
      UserOnlineStatusHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A cast rather than a lookup, which throws ClassCastException if the root is not a
      // CardView.
      CardView cvContainer = (CardView) rootView;

      id = R.id.ivAccept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivRefused;
      ImageView ivRefused = ViewBindings.findChildViewById(rootView, id);
      if (ivRefused == null) {
        break missingId;
      }

      id = R.id.ivRefusedIcon;
      ImageView ivRefusedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefusedIcon == null) {
        break missingId;
      }

      id = R.id.llCalling;
      ConstraintLayout llCalling = ViewBindings.findChildViewById(rootView, id);
      if (llCalling == null) {
        break missingId;
      }

      id = R.id.llCallingActions;
      LinearLayout llCallingActions = ViewBindings.findChildViewById(rootView, id);
      if (llCallingActions == null) {
        break missingId;
      }

      id = R.id.llCallingEnd;
      ConstraintLayout llCallingEnd = ViewBindings.findChildViewById(rootView, id);
      if (llCallingEnd == null) {
        break missingId;
      }

      id = R.id.profileNickName;
      NickNameTextView profileNickName = ViewBindings.findChildViewById(rootView, id);
      if (profileNickName == null) {
        break missingId;
      }

      id = R.id.tvCallingDescription;
      TextView tvCallingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingDescription == null) {
        break missingId;
      }

      id = R.id.tvEndDescription;
      TextView tvEndDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDescription == null) {
        break missingId;
      }

      return new LayoutImCallingBinding((CardView) rootView, avatar, cvContainer, ivAccept,
          ivRefused, ivRefusedIcon, llCalling, llCallingActions, llCallingEnd, profileNickName,
          tvCallingDescription, tvEndDescription);
    }
    // Example: if avatar is found but ivAccept is not, id still holds R.id.ivAccept, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
