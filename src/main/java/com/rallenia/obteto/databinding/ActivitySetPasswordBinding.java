/*
 * Binds the activity_set_password layout under a ConstraintLayout root. inflate creates the tree,
 * and bind resolves eleven children in a fixed order, then passes them with the root to the
 * constructor. The fields include two EditTexts, three AppCompatImageViews, two
 * LinearLayoutCompats, a LinearLayout, a RecycleLottieAnimatorView, a Button and a TextView. The
 * class only locates these views and attaches no listeners or state. A missing id makes bind throw
 * a NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Looked up before firstPasswordInput and passed before it to the constructor. Both are
   * EditText, so swapping them in the call would compile and silently exchange the two inputs.
   */
  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText firstPasswordInput;

  /**
   * This and clearSecondImage share a type with backButton; only the argument order in bind keeps
   * each one tied to its id.
   */
  @NonNull
  public final AppCompatImageView clearFirstImage;

  @NonNull
  public final AppCompatImageView clearSecondImage;

  /**
   * Typed as LinearLayoutCompat, while skipLayout is a plain LinearLayout. Each field's type must
   * match its XML element, or the assignment after findViewById throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat birthdayTitleLayout;

  @NonNull
  public final LinearLayoutCompat passwordLottieLayout;

  @NonNull
  public final LinearLayout skipLayout;

  /**
   * A RecycleLottieAnimatorView found under R.id.lottieAnimationView.
   */
  @NonNull
  public final RecycleLottieAnimatorView lottieAnimation;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView skipTrulyText;

  /**
   * Takes twelve views and assigns them with no checks. Several parameters share a type, so
   * callers must keep the exact order bind uses.
   */
  public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backButton, @NonNull EditText confirmPasswordInput,
      @NonNull EditText firstPasswordInput, @NonNull AppCompatImageView clearFirstImage,
      @NonNull AppCompatImageView clearSecondImage,
      @NonNull LinearLayoutCompat birthdayTitleLayout,
      @NonNull LinearLayoutCompat passwordLottieLayout, @NonNull LinearLayout skipLayout,
      @NonNull RecycleLottieAnimatorView lottieAnimation, @NonNull Button nextButton,
      @NonNull TextView skipTrulyText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.firstPasswordInput = firstPasswordInput;
    this.clearFirstImage = clearFirstImage;
    this.clearSecondImage = clearSecondImage;
    this.birthdayTitleLayout = birthdayTitleLayout;
    this.passwordLottieLayout = passwordLottieLayout;
    this.skipLayout = skipLayout;
    this.lottieAnimation = lottieAnimation;
    this.nextButton = nextButton;
    this.skipTrulyText = skipTrulyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the failing id, so the throw after the block can
    // name it; the return is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      // The confirm field is checked before the first one, so when both are absent,
      // confirm_password is the id reported.
      EditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.first_password;
      EditText firstPasswordInput = rootView.findViewById(id);
      if (firstPasswordInput == null) {
        break missingId;
      }

      id = R.id.img_clear_first;
      AppCompatImageView clearFirstImage = rootView.findViewById(id);
      if (clearFirstImage == null) {
        break missingId;
      }

      id = R.id.img_clear_second;
      AppCompatImageView clearSecondImage = rootView.findViewById(id);
      if (clearSecondImage == null) {
        break missingId;
      }

      id = R.id.ll_birthday_title_text;
      LinearLayoutCompat birthdayTitleLayout = rootView.findViewById(id);
      if (birthdayTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_password_lottie;
      LinearLayoutCompat passwordLottieLayout = rootView.findViewById(id);
      if (passwordLottieLayout == null) {
        break missingId;
      }

      id = R.id.lly_skip;
      LinearLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      RecycleLottieAnimatorView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_skip_truely_id;
      TextView skipTrulyText = rootView.findViewById(id);
      if (skipTrulyText == null) {
        break missingId;
      }

      // The root cast comes last; if the layout root is not a ConstraintLayout, it throws
      // ClassCastException even though every child was found.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, backButton,
          confirmPasswordInput, firstPasswordInput, clearFirstImage, clearSecondImage,
          birthdayTitleLayout, passwordLottieLayout, skipLayout, lottieAnimation, nextButton,
          skipTrulyText);
    }
    // For example, if only tv_skip_truely_id is absent, ten lookups pass, id equals
    // R.id.tv_skip_truely_id, and the message ends with package:id/tv_skip_truely_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
