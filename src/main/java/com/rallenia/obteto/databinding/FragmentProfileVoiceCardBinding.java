/*
 * Maps the fragment_profile_voice_card layout to an object with one final field per required child
 * view, seven in all, plus the ConstraintLayout root. inflate creates the tree and hands it to
 * bind, which either returns a fully populated binding or throws, naming the first child it could
 * not find. It shares field names with the ludo card binding, but here hsvLudoProfileOpera is a
 * LinearLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentProfileVoiceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKickOut;

  @NonNull
  public final LinearLayout btnShield;

  @NonNull
  public final LinearLayout btnUnShield;

  @NonNull
  public final LinearLayout clProfile;

  /**
   * Typed as LinearLayout in this binding, so bind's cast requires the layout to declare this id
   * on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout hsvLudoProfileOpera;

  @NonNull
  public final RecycleLottieAnimatorView lvLoading;

  @NonNull
  public final TextView tvSendGift;

  private FragmentProfileVoiceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnKickOut, @NonNull LinearLayout btnShield,
      @NonNull LinearLayout btnUnShield, @NonNull LinearLayout clProfile,
      @NonNull LinearLayout hsvLudoProfileOpera, @NonNull RecycleLottieAnimatorView lvLoading,
      @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.btnKickOut = btnKickOut;
    this.btnShield = btnShield;
    this.btnUnShield = btnUnShield;
    this.clProfile = clProfile;
    this.hsvLudoProfileOpera = hsvLudoProfileOpera;
    this.lvLoading = lvLoading;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches to it, so it returns the layout root
    // that bind expects; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_profile_voice_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVoiceCardBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id naming that view. For instance, tvSendGift is checked
    // last, so a missing tvSendGift is reported only after the six earlier lookups all succeed.
    missingId: {
      id = R.id.btnKickOut;
      TextView btnKickOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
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
      LinearLayout hsvLudoProfileOpera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hsvLudoProfileOpera == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      RecycleLottieAnimatorView lvLoading = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null; rootView must itself be a
      // ConstraintLayout for this cast.
      return new FragmentProfileVoiceCardBinding((ConstraintLayout) rootView, btnKickOut, btnShield,
          btnUnShield, clProfile, hsvLudoProfileOpera, lvLoading, tvSendGift);
    }
    // getResourceName gives the package-qualified name of the id, which the message includes in
    // place of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
