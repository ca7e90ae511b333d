/*
 * Holds direct references to the views of the fragment_offline_feed_back_story layout, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order and, once all are found, hands them
 * with the root to the private constructor. The two included sections, loadingView and topCard,
 * are wrapped in their own binding objects rather than kept as bare views. A missing child stops
 * binding with a NullPointerException that names its id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class FragmentOfflineFeedBackStoryBinding implements ViewBinding {
    /**
     * getRoot returns this view for the fragment to display; unlike the other fields it is
     * private, so the root is reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvTargetCard;

    @NonNull
    public final LinearLayout llBottomDes;

    @NonNull
    public final LinearLayout llCatch;

    /**
     * This is the binding of an included layout, not the view itself, so the include's views are
     * reached through that binding.
     */
    @NonNull
    public final IncludeBonOfflineFeedbackStoryLoadingBinding loadingView;

    @NonNull
    public final LottieAnimationView lottieGuide;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final ShapeableImageView sivHeader;

    @NonNull
    public final IncludeLayoutOffileFeedbackTopCardBinding topCard;

    @NonNull
    public final TextView tvAddFriendFloating;

    @NonNull
    public final TextView tvMadeByAi;

    @NonNull
    public final TextView tvTargetName;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private FragmentOfflineFeedBackStoryBinding(@NonNull FrameLayout rootView,
          @NonNull CardView cvTargetCard, @NonNull LinearLayout llBottomDes,
          @NonNull LinearLayout llCatch,
          @NonNull IncludeBonOfflineFeedbackStoryLoadingBinding loadingView,
          @NonNull LottieAnimationView lottieGuide, @NonNull NestedScrollView nsvContent,
          @NonNull ShapeableImageView sivHeader,
          @NonNull IncludeLayoutOffileFeedbackTopCardBinding topCard,
          @NonNull TextView tvAddFriendFloating, @NonNull TextView tvMadeByAi,
          @NonNull TextView tvTargetName) {
        this.rootView = rootView;
        this.cvTargetCard = cvTargetCard;
        this.llBottomDes = llBottomDes;
        this.llCatch = llCatch;
        this.loadingView = loadingView;
        this.lottieGuide = lottieGuide;
        this.nsvContent = nsvContent;
        this.sivHeader = sivHeader;
        this.topCard = topCard;
        this.tvAddFriendFloating = tvAddFriendFloating;
        this.tvMadeByAi = tvMadeByAi;
        this.tvTargetName = tvTargetName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineFeedBackStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineFeedBackStoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params, while attaching
        // is always left to the next lines. When attachToParent is true, parent must be non-null,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_offline_feed_back_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineFeedBackStoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in layout order, so when several views are absent, for example both
        // cvTargetCard and llCatch, only cvTargetCard is reported. The normal exit is the return
        // at the end of the block, never falling through.
        missingId: {
            id = R.id.cvTargetCard;
            CardView cvTargetCard = ViewBindings.findChildViewById(rootView, id);
            if (cvTargetCard == null) {
                break missingId;
            }

            id = R.id.llBottomDes;
            LinearLayout llBottomDes = ViewBindings.findChildViewById(rootView, id);
            if (llBottomDes == null) {
                break missingId;
            }

            id = R.id.llCatch;
            LinearLayout llCatch = ViewBindings.findChildViewById(rootView, id);
            if (llCatch == null) {
                break missingId;
            }

            // The include is first found as a plain View by its include id and then wrapped by its
            // binding's bind. That wrap happens before the later checks, so a view missing further
            // on discards it.
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            IncludeBonOfflineFeedbackStoryLoadingBinding binding_loadingView = IncludeBonOfflineFeedbackStoryLoadingBinding.bind(loadingView);

            // Ids do not all match the field names: lottieGuide comes from R.id.lottie_guide, and
            // tvAddFriendFloating from R.id.tv_add_friend_floating.
            id = R.id.lottie_guide;
            LottieAnimationView lottieGuide = ViewBindings.findChildViewById(rootView, id);
            if (lottieGuide == null) {
                break missingId;
            }

            id = R.id.nsvContent;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.sivHeader;
            ShapeableImageView sivHeader = ViewBindings.findChildViewById(rootView, id);
            if (sivHeader == null) {
                break missingId;
            }

            id = R.id.topCard;
            View topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }
            IncludeLayoutOffileFeedbackTopCardBinding binding_topCard = IncludeLayoutOffileFeedbackTopCardBinding.bind(topCard);

            id = R.id.tv_add_friend_floating;
            TextView tvAddFriendFloating = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriendFloating == null) {
                break missingId;
            }

            id = R.id.tvMadeByAi;
            TextView tvMadeByAi = ViewBindings.findChildViewById(rootView, id);
            if (tvMadeByAi == null) {
                break missingId;
            }

            id = R.id.tvTargetName;
            TextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type fails
            // here with a ClassCastException, even after every lookup has succeeded.
            return new FragmentOfflineFeedBackStoryBinding((FrameLayout) rootView, cvTargetCard,
                    llBottomDes, llCatch, binding_loadingView, lottieGuide, nsvContent, sivHeader,
                    binding_topCard, tvAddFriendFloating, tvMadeByAi, tvTargetName);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message, for
        // example ending in id/tvTargetName. The local variable may reuse the block label's name
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
