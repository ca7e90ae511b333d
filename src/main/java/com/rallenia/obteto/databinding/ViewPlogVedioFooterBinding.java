/*
 * Binds the plog video footer layout: inflate loads R.layout.view_plog_vedio_footer and passes its
 * root to bind. bind finds five child views by id, an image, a continue row, a container and two
 * text views, and builds the binding from them. The first id that cannot be found under the root
 * ends binding with a NullPointerException naming that id. The root must be a RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPlogVedioFooterBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView ivMusic;

    public final LinearLayout llContinueSerialize;

    public final RelativeLayout rlMusicContainer;

    public final TextView tvMusicName;

    public final TextView tvMusicPublishTime;

    public ViewPlogVedioFooterBinding(RelativeLayout rootView, ImageView ivMusic, LinearLayout llContinueSerialize, RelativeLayout rlMusicContainer, TextView tvMusicName, TextView tvMusicPublishTime) {
        this.rootView = rootView;
        this.ivMusic = ivMusic;
        this.llContinueSerialize = llContinueSerialize;
        this.rlMusicContainer = rlMusicContainer;
        this.tvMusicName = tvMusicName;
        this.tvMusicPublishTime = tvMusicPublishTime;
    }

   

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    

    public static ViewPlogVedioFooterBinding inflate(LayoutInflater inflater) {
    
        // Null parent and no attach, so the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    
    public static ViewPlogVedioFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so addView below is the single point where it joins the
        // parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_plog_vedio_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewPlogVedioFooterBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup assigns id before testing, so breaking out leaves id at the id of the view
        // that was not found, and the later lookups are skipped.
        missingId: {
                                           
                ImageView iv_music = rootView.findViewById(id = R.id.iv_music);
                if (iv_music == null)
                    break missingId;
                              
                LinearLayout ll_continue_serialize = rootView.findViewById(id = R.id.ll_continue_serialize);
                if (ll_continue_serialize == null)
                    break missingId;
                              
                RelativeLayout rl_music_container = rootView.findViewById(id = R.id.rl_music_container);
                if (rl_music_container == null)
                    break missingId;
                    
                TextView tv_music_name = rootView.findViewById(id = R.id.tv_music_name);
                if (tv_music_name == null)
                    break missingId;
                    
                TextView tv_music_publish_time = rootView.findViewById(id = R.id.tv_music_publish_time);
                if (tv_music_publish_time == null)
                    break missingId;
                    
            return new ViewPlogVedioFooterBinding((RelativeLayout) rootView,iv_music, ll_continue_serialize, rl_music_container, tv_music_name, tv_music_publish_time);
        }
        // If tv_music_name is absent, the lookups for iv_music, ll_continue_serialize and
        // rl_music_container have already passed. id then equals R.id.tv_music_name, and that
        // resource's full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
