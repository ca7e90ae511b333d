/*
 * Binds the space publish layout, which holds an image, a progress group, a success group with a
 * RecycleLottieAnimatorView, and a failed group with retry and give-up texts. inflate loads
 * R.layout.view_space_publish and bind looks up the nine children by id in a fixed order. If one
 * is missing, bind throws a NullPointerException that names the first one it could not find. Some
 * fields differ from their ids: image comes from img and processText from process. The root must
 * be a RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSpacePublishBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout failedLayout;

    public final TextView giveupBtn;

    public final RoundedImageView image;

    public final TextView processText;

    /**
     * Uses the same id, process_anim, as the one view of the point progress layout, but here it is
     * looked up inside this layout's own root.
     */
    public final TextView processAnim;

    public final LinearLayout processLayout;

    public final TextView retryBtn;

    public final LinearLayout successLayout;

    public final RecycleLottieAnimatorView tickView;

    public ViewSpacePublishBinding(RelativeLayout rootView, RelativeLayout failedLayout, TextView giveupBtn, RoundedImageView image, TextView processText, TextView processAnim, LinearLayout processLayout, TextView retryBtn, LinearLayout successLayout, RecycleLottieAnimatorView tickView) {
        this.rootView = rootView;
        this.failedLayout = failedLayout;
        this.giveupBtn = giveupBtn;
        this.image = image;
        this.processText = processText;
        this.processAnim = processAnim;
        this.processLayout = processLayout;
        this.retryBtn = retryBtn;
        this.successLayout = successLayout;
        this.tickView = tickView;
    }

   

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    

    public static ViewSpacePublishBinding inflate(LayoutInflater inflater) {
    
        // Null parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    
    public static ViewSpacePublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root, which bind then
        // casts. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_space_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewSpacePublishBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed check breaks here to the error path with id still set to that lookup's id;
        // the views found before it are dropped.
        missingId: {
                                    
                RelativeLayout failed_layout = rootView.findViewById(id = R.id.failed_layout);
                if (failed_layout == null)
                    break missingId;
                              
                TextView giveup_btn = rootView.findViewById(id = R.id.giveup_btn);
                if (giveup_btn == null)
                    break missingId;
                              
                RoundedImageView img = rootView.findViewById(id = R.id.img);
                if (img == null)
                    break missingId;
                              
                TextView process = rootView.findViewById(id = R.id.process);
                if (process == null)
                    break missingId;
                              
                TextView process_anim = rootView.findViewById(id = R.id.process_anim);
                if (process_anim == null)
                    break missingId;
                              
                LinearLayout process_layout = rootView.findViewById(id = R.id.process_layout);
                if (process_layout == null)
                    break missingId;
                              
                TextView retry_btn = rootView.findViewById(id = R.id.retry_btn);
                if (retry_btn == null)
                    break missingId;
                              
                LinearLayout success_layout = rootView.findViewById(id = R.id.success_layout);
                if (success_layout == null)
                    break missingId;
                    
                RecycleLottieAnimatorView tick_view = rootView.findViewById(id = R.id.tick_view);
                if (tick_view == null)
                    break missingId;
                    
            // Arguments follow the constructor order, so img goes to image and process goes to
            // processText; the cast requires a RelativeLayout root.
            return new ViewSpacePublishBinding((RelativeLayout) rootView,failed_layout, giveup_btn, img, process, process_anim, process_layout, retry_btn, success_layout, tick_view);
        }
        // Example: with tick_view missing, the first eight lookups succeed, id is R.id.tick_view,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
