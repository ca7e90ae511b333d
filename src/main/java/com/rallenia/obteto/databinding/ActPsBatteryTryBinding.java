/*
 * Binds the act_ps_battery_try layout, a LinearLayout root with an ImageView, two TextViews and a
 * RecycleLottieAnimatorView, to typed final fields. inflate reads the layout unattached,
 * optionally adds it to the parent and then calls bind. ActPermissionStreamBinding uses the same
 * bind for its layoutBatteryTryagain include. bind finds the four children by id in declaration
 * order and returns the holder only when all exist. Otherwise it throws a NullPointerException
 * that names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsBatteryTryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite the btn prefix this field is an ImageView, matching the type bind looks up for
     * R.id.btnBatteryClose.
     */
    @NonNull
    public final ImageView btnBatteryClose;

    @NonNull
    public final TextView btnBatteryDone;

    @NonNull
    public final TextView btnBatteryGranted;

    @NonNull
    public final RecycleLottieAnimatorView lottieBatteryGranted;

    @NonNull
    public static ActPsBatteryTryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPsBatteryTryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; the separate addView then attaches it
        // when asked.
        View root = inflater.inflate(R.layout.act_ps_battery_try, parent, false);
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

    private ActPsBatteryTryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBatteryClose, @NonNull TextView btnBatteryDone,
            @NonNull TextView btnBatteryGranted,
            @NonNull RecycleLottieAnimatorView lottieBatteryGranted) {
        this.rootView = rootView;
        this.btnBatteryClose = btnBatteryClose;
        this.btnBatteryDone = btnBatteryDone;
        this.btnBatteryGranted = btnBatteryGranted;
        this.lottieBatteryGranted = lottieBatteryGranted;
    }

    @NonNull
    public static ActPsBatteryTryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Four lookups run in order: btnBatteryClose, btnBatteryDone, btnBatteryGranted, then
        // lottieBatteryGranted. If only lottieBatteryGranted is absent, the first three succeed
        // and the break leaves id at R.id.lottieBatteryGranted.
        missingId: {
            id = R.id.btnBatteryClose;
            ImageView btnBatteryClose = ViewBindings.findChildViewById(rootView, id);
            if (btnBatteryClose == null) {
                break missingId;
            }

            id = R.id.btnBatteryDone;
            TextView btnBatteryDone = ViewBindings.findChildViewById(rootView, id);
            if (btnBatteryDone == null) {
                break missingId;
            }

            id = R.id.btnBatteryGranted;
            TextView btnBatteryGranted = ViewBindings.findChildViewById(rootView, id);
            if (btnBatteryGranted == null) {
                break missingId;
            }

            id = R.id.lottieBatteryGranted;
            RecycleLottieAnimatorView lottieBatteryGranted = ViewBindings.findChildViewById(rootView, id);
            if (lottieBatteryGranted == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, including when bind receives an
            // include view from ActPermissionStreamBinding.
            return new ActPsBatteryTryBinding((LinearLayout) rootView, btnBatteryClose,
                    btnBatteryDone, btnBatteryGranted, lottieBatteryGranted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
