/*
 * Tracks the download of one high-quality voice message and keeps its send state, progress and
 * view in step. The first 403 error starts a URL refresh and sets the expandable flag; any other
 * failure shows a toast. On success it stores the local path on the content. Echo content is also
 * persisted, and its duration is computed in the background when it is zero. Playback starts if no
 * voice is playing.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import android.net.Uri;

import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.md.message.HQVoiceMessage;
import com.md.message.MediaMessageContent;
import com.md.thread.utils.scheduler.WorkTaskExecutor;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew;
import com.rallenia.obteto.local.chat.imhepler.VoiceMsgHelper;
import com.rallenia.obteto.news.util.ToastUtils;

class MessageViewModel$14 implements HQVoiceMessageDownloadListener {
    public final MessageViewModel this$0;
    public final UiMessage val$message;
    public final HQVoiceMessage val$voiceMessage;

    public MessageViewModel$14(MessageViewModel viewModel, UiMessage uiMessage, HQVoiceMessage hffVoiceMessage) {
        this.this$0 = viewModel;
        this.val$message = uiMessage;
        this.val$voiceMessage = hffVoiceMessage;
    }

    @Override
    public void onDownloadError(Uri uri, Throwable th) {
        // Each callback does nothing once the view model is destroyed, so a late download event
        // never touches a closed screen.
        if (this.this$0.isDestroyed()) {
            return;
        }
        int i;
        // Only HTTP errors carry a status code; other errors use 0, which never matches 403, so
        // they fail at once.
        if (th instanceof FileDownloadHttpException) {
            i = ((FileDownloadHttpException) th).getCode();
        } else {
            i = 0;
        }
        // Example: a first 403 with expandable false skips this branch and starts a retry. A
        // second 403 finds expandable true and ends here with the toast.
        if (this.val$message.isExpandable() || i != 403) {
            ToastUtils.show(R.string.world_floating_floatingalbum_toast_downloadfailed);
            // The error path sets send state 1, progress sets 2, and success sets 0.
            this.val$message.setSendState(1);
            this.this$0.refreshSingleMessage(this.val$message);
            return;
        }
        // An expired media URL is refreshed once before giving up
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(new MessageViewModel$14$1(this));
        // Set after the retry is posted, so the next failure of this message shows the toast
        // instead of refreshing again.
        this.val$message.setExpandable(true);
    }

    @Override
    public void onDownloadProgress(Uri uri, int i) {
        if (this.this$0.isDestroyed()) {
            return;
        }
        this.val$message.setSendState(2);
        this.val$message.setProgress(i);
        this.this$0.refreshSingleMessage(this.val$message);
    }

    @Override
    public void onDownloadSuccess(Uri uri, Uri uri2) {
        if (this.this$0.isDestroyed()) {
            return;
        }
        this.val$message.setSendState(0);
        // Plain media content only gets its path here and is not redrawn in this branch.
        if (this.val$message.getContent() instanceof MediaMessageContent) {
            ((MediaMessageContent) this.val$message.getContent()).setLocalPath(uri2);
        } else if (this.val$message.getContent() instanceof EchoMessage) {
            final EchoMessage echoMessage = (EchoMessage) this.val$message.getContent();
            echoMessage.setLocalPath(uri2);
            // The new local path is written to storage, keyed by target, conversation type and
            // message uid.
            IMManagerNew.Companion.getInstance().updateLocalPath(uri2.toString(), this.val$message.getTargetId(), this.val$message.getConversationType(), this.val$message.getMessage().getUId());
            this.this$0.refreshSingleMessage(this.val$message);
            // A zero duration is computed from the downloaded file off the main thread.
            if (echoMessage.getEchoVoice().getDuration() == 0) {
                WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(new MessageViewModel$14$2(this, uri2, echoMessage));
            }
        }
        // Playback starts only when nothing is playing, so a finished download does not cut into a
        // voice that is already playing.
        if (VoiceMsgHelper.Companion.getInstance().getCurrentPlayingMsg() == null) {
            this.this$0.playVoiceMessage(this.val$message);
        }
    }
}
