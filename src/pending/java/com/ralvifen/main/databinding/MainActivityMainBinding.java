/*
 * Binds the main_activity_main layout, a root ConstraintLayout holding a bottom guide bar, a
 * colour image view, a ViewPager2, a custom touch layout, a Lottie animation view and a ViewStub.
 * inflate creates the tree and hands it to bind, which resolves the six children by id in order
 * and throws naming the first absent one. The fields are final references captured at bind time,
 * so later changes to the hierarchy, such as inflating the stub, are not reflected in them.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvifen.editor.view.CustomTouchConstraintLayout;
import com.ralvifen.main.R;
import com.ralvifen.main.widget.ColorImageView;

import androidx.viewbinding.ViewBinding;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomGuideLayout;

  @NonNull
  public final ColorImageView colorImageView;

  /**
   * This field is named pager, but bind looks it up under the container id, so the ViewPager2 in
   * the layout must keep that id.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CustomTouchConstraintLayout customTouchLayout;

  @NonNull
  public final LottieAnimationView printGuideLottieView;

  /**
   * Keeps the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this field then no longer points at the inflated video view.
   */
  @NonNull
  public final ViewStub vsVideoView;

  public MainActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomGuideLayout, @NonNull ColorImageView colorImageView,
      @NonNull ViewPager2 pager, @NonNull CustomTouchConstraintLayout customTouchLayout,
      @NonNull LottieAnimationView printGuideLottieView, @NonNull ViewStub vsVideoView) {
    this.rootView = rootView;
    this.bottomGuideLayout = bottomGuideLayout;
    this.colorImageView = colorImageView;
    this.pager = pager;
    this.customTouchLayout = customTouchLayout;
    this.printGuideLottieView = printGuideLottieView;
    this.vsVideoView = vsVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned and can be cast in bind.
    // Attaching is handled just below.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_guide_layout;
      LinearLayout bottomGuideLayout = rootView.findViewById(id);
      if (bottomGuideLayout == null) {
        break missingId;
      }

      id = R.id.color_image_view;
      ColorImageView colorImageView = rootView.findViewById(id);
      if (colorImageView == null) {
        break missingId;
      }

      // The lookup uses the container id, not a pager id. A renamed or retyped view here would
      // break the main screen's binding.
      id = R.id.container;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.custom_touch_layout;
      CustomTouchConstraintLayout customTouchLayout = rootView.findViewById(id);
      if (customTouchLayout == null) {
        break missingId;
      }

      id = R.id.print_guide_lottie_view;
      LottieAnimationView printGuideLottieView = rootView.findViewById(id);
      if (printGuideLottieView == null) {
        break missingId;
      }

      // The stub can be found only while it is still in the tree. Calling bind after the stub has
      // been inflated fails here with a missing-view error.
      id = R.id.vs_video_view;
      ViewStub vsVideoView = rootView.findViewById(id);
      if (vsVideoView == null) {
        break missingId;
      }

      return new MainActivityMainBinding((ConstraintLayout) rootView, bottomGuideLayout,
          colorImageView, pager, customTouchLayout, printGuideLottieView, vsVideoView);
    }
    // The failing int id is converted to its package:id/name string, so the exception shows, for
    // example, id/vs_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
