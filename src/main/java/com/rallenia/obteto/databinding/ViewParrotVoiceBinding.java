/*
 * Holds typed references to the parrot voice layout's views. inflate loads
 * R.layout.view_parrot_voice and hands the root to bind, which looks up nine child views by id and
 * passes them with the root to the constructor. The lookups run in a fixed order and stop at the
 * first missing view, which is reported by its resource name in a NullPointerException. The root
 * must be a RelativeLayout, because bind casts it. All fields are final, so a binding keeps
 * pointing at the views of the one tree it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewParrotVoiceBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RecycleLottieAnimatorView lottiePlayLeft;

    public final RecycleLottieAnimatorView lottieVoiceLeft;

    public final RecycleLottieAnimatorView lottieVoiceRight;

    public final RelativeLayout plVoiceContainer;

    public final LinearLayout recordFinishView;

    public final TextView tvRecord;

    public final RelativeLayout voiceOperateView;

    public final LinearLayout voicePlayingView;

    public final LinearLayout voiceRecordingView;

    /**
     * Stores the given views as they are, without null checks; bind is the path that checks each
     * one was found before calling this.
     */
    public ViewParrotVoiceBinding(RelativeLayout rootView, RecycleLottieAnimatorView lottiePlayLeft, RecycleLottieAnimatorView lottieVoiceLeft, RecycleLottieAnimatorView lottieVoiceRight,  RelativeLayout plVoiceContainer, LinearLayout recordFinishView, TextView tvRecord, RelativeLayout voiceOperateView, LinearLayout voicePlayingView, LinearLayout voiceRecordingView) {
        this.rootView = rootView;
        this.lottiePlayLeft = lottiePlayLeft;
        this.lottieVoiceLeft = lottieVoiceLeft;
        this.lottieVoiceRight = lottieVoiceRight;
        this.plVoiceContainer = plVoiceContainer;
        this.recordFinishView = recordFinishView;
        this.tvRecord = tvRecord;
        this.voiceOperateView = voiceOperateView;
        this.voicePlayingView = voicePlayingView;
        this.voiceRecordingView = voiceRecordingView;
    }

   

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    

    public static ViewParrotVoiceBinding inflate(LayoutInflater inflater) {
    
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    
    public static ViewParrotVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here and the inflater returns the layout's own root. Attaching is done by addView
        // below, so a true attachToParent with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_parrot_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewParrotVoiceBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. Every break
        // follows an assignment to id, so id is definitely assigned when it is read after the
        // block.
        missingId: {
                                    
                RecycleLottieAnimatorView lottie_play_left = rootView.findViewById(id = R.id.lottie_play_left);
                if (lottie_play_left == null)
                    break missingId;
                              
                RecycleLottieAnimatorView lottie_voice_left = rootView.findViewById(id = R.id.lottie_voice_left);
                if (lottie_voice_left == null)
                    break missingId;
                              
                RecycleLottieAnimatorView lottie_voice_right = rootView.findViewById(id = R.id.lottie_voice_right);
                if (lottie_voice_right == null)
                    break missingId;
                              
                RelativeLayout pl_voice_container = rootView.findViewById(id = R.id.pl_voice_container);
                if (pl_voice_container == null)
                    break missingId;
                              
                LinearLayout record_finish_view = rootView.findViewById(id = R.id.record_finish_view);
                if (record_finish_view == null)
                    break missingId;
                    
                TextView tv_record = rootView.findViewById(id = R.id.tv_record);
                if (tv_record == null)
                    break missingId;
                    
                RelativeLayout voice_operate_view = rootView.findViewById(id = R.id.voice_operate_view);
                if (voice_operate_view == null)
                    break missingId;
                    
                LinearLayout voice_playing_view = rootView.findViewById(id = R.id.voice_playing_view);
                if (voice_playing_view == null)
                    break missingId;
                    
                LinearLayout voice_recording_view = rootView.findViewById(id = R.id.voice_recording_view);
                if (voice_recording_view == null)
                    break missingId;
                    
            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new ViewParrotVoiceBinding((RelativeLayout) rootView,lottie_play_left, lottie_voice_left, lottie_voice_right, pl_voice_container, record_finish_view, tv_record, voice_operate_view, voice_playing_view, voice_recording_view);
        }
        // For example, if record_finish_view is absent, id still holds R.id.record_finish_view.
        // The message then ends with its full resource name, of the form
        // package:id/record_finish_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
