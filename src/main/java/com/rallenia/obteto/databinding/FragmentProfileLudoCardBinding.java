/*
 * Wraps the inflated fragment_profile_ludo_card layout in an object whose public fields reference
 * its seven required child views, so callers avoid repeated id lookups. Both inflate overloads end
 * in bind, which fetches each child by id, checks it for null and only then calls the private
 * constructor. bind can also be called directly on a view inflated elsewhere. The resulting
 * instance holds fixed references and no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

/**
 * Instances are built only through bind, so once one exists every public view field is non-null.
 */
public final class FragmentProfileLudoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKickOut;

  @NonNull
  public final TextView btnPush;

  @NonNull
  public final LinearLayout btnShield;

  @NonNull
  public final LinearLayout btnUnShield;

  @NonNull
  public final LinearLayout clProfile;

  @NonNull
  public final HorizontalScrollView hsvLudoProfileOpera;

  @NonNull
  public final RecycleLottieAnimatorView lvLoading;

  private FragmentProfileLudoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnKickOut, @NonNull TextView btnPush, @NonNull LinearLayout btnShield,
      @NonNull LinearLayout btnUnShield, @NonNull LinearLayout clProfile,
      @NonNull HorizontalScrollView hsvLudoProfileOpera,
      @NonNull RecycleLottieAnimatorView lvLoading) {
    this.rootView = rootView;
    this.btnKickOut = btnKickOut;
    this.btnPush = btnPush;
    this.btnShield = btnShield;
    this.btnUnShield = btnUnShield;
    this.clProfile = clProfile;
    this.hsvLudoProfileOpera = hsvLudoProfileOpera;
    this.lvLoading = lvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLudoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLudoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent without attaching the view. Attachment is done by hand below, so bind gets the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.fragment_profile_ludo_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLudoCardBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor while id still holds the id
    // that failed. For example, if btnKickOut and btnPush are found but btnShield is not, id
    // equals R.id.btnShield when the exception below is built.
    missingId: {
      id = R.id.btnKickOut;
      TextView btnKickOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
        break missingId;
      }

      id = R.id.btnPush;
      TextView btnPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.btnShield;
      LinearLayout btnShield = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShield == null) {
        break missingId;
      }

      id = R.id.btnUnShield;
      LinearLayout btnUnShield = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnUnShield == null) {
        break missingId;
      }

      id = R.id.clProfile;
      LinearLayout clProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.hsvLudoProfileOpera;
      HorizontalScrollView hsvLudoProfileOpera = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvLudoProfileOpera == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      RecycleLottieAnimatorView lvLoading = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed, and the root must itself be a
      // ConstraintLayout or this cast throws.
      return new FragmentProfileLudoCardBinding((ConstraintLayout) rootView, btnKickOut, btnPush,
          btnShield, btnUnShield, clProfile, hsvLudoProfileOpera, lvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
