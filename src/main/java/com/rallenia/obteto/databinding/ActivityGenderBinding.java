/*
 * Gives typed access to the views of the activity_gender layout, whose root must be a ScrollView.
 * inflate builds the view tree from the layout resource and passes its root to bind, which finds
 * seven required child views by id and hands them, with the root, to the constructor. bind can
 * also be called on a tree inflated elsewhere. The lookups happen once, so the final fields keep
 * the same view objects for the life of the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGenderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores it only after casting to ScrollView, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGotoDressUp;

  @NonNull
  public final RecycleLottieAnimatorView femaleLottieAnimationView;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final RecycleLottieAnimatorView maleLottieAnimationView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSelectGenderTips;

  /**
   * Stores the views exactly as given, without checks; only bind guarantees that each one is
   * non-null and was found under the same root.
   */
  public ActivityGenderBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnGotoDressUp,
      @NonNull RecycleLottieAnimatorView femaleLottieAnimationView,
      @NonNull LinearLayout llAnimation, @NonNull LinearLayout llNickname,
      @NonNull RecycleLottieAnimatorView maleLottieAnimationView, @NonNull TextView tvNickname,
      @NonNull TextView tvSelectGenderTips) {
    this.rootView = rootView;
    this.btnGotoDressUp = btnGotoDressUp;
    this.femaleLottieAnimationView = femaleLottieAnimationView;
    this.llAnimation = llAnimation;
    this.llNickname = llNickname;
    this.maleLottieAnimationView = maleLottieAnimationView;
    this.tvNickname = tvNickname;
    this.tvSelectGenderTips = tvSelectGenderTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still shapes the root's
    // LayoutParams; the attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out with id naming that view. For
      // example, if btn_goto_dress_up exists but female_lottie_animation_view does not, id holds
      // R.id.female_lottie_animation_view.
      id = R.id.btn_goto_dress_up;
      MaterialButton btnGotoDressUp = rootView.findViewById(id);
      if (btnGotoDressUp == null) {
        break missingId;
      }

      id = R.id.female_lottie_animation_view;
      RecycleLottieAnimatorView femaleLottieAnimationView = rootView.findViewById(id);
      if (femaleLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.ll_animation;
      LinearLayout llAnimation = rootView.findViewById(id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.male_lottie_animation_view;
      RecycleLottieAnimatorView maleLottieAnimationView = rootView.findViewById(id);
      if (maleLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_select_gender_tips;
      TextView tvSelectGenderTips = rootView.findViewById(id);
      if (tvSelectGenderTips == null) {
        break missingId;
      }

      return new ActivityGenderBinding((ScrollView) rootView, btnGotoDressUp,
          femaleLottieAnimationView, llAnimation, llNickname, maleLottieAnimationView, tvNickname,
          tvSelectGenderTips);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
