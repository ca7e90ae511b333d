/*
 * Background task that fills in a missing duration on a downloaded echo voice message. It measures
 * the media in the local file and rewrites the echo's embedded audio body with that length in
 * seconds. It then stores the new proto on the message and persists it through the view model.
 * Last, it posts the redraw to the main thread.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import android.net.Uri;

import com.md.im.eh.proto.ObtetoImBody;
import com.md.im.transport.protocol.MdImBody;
import com.md.thread.utils.scheduler.WorkTaskExecutor;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.local.chat.entity.EchoMessage;

class MessageViewModel$14$2 implements Runnable {
    public final MessageViewModel$14 this$1;
    public final EchoMessage val$echoMessage;
    public final Uri val$uri;

    public MessageViewModel$14$2(MessageViewModel$14 outer, Uri uri, EchoMessage echoMessage) {
        this.this$1 = outer;
        this.val$uri = uri;
        this.val$echoMessage = echoMessage;
    }

    @Override
    public void run() {
        try {
            long duration = MessageViewModel.getVideoDuration(YacBaseApplication.context, this.val$uri);
            // The echo data holds a serialized MsgAudio, which is parsed, given the new duration
            // and re-encoded into a fresh MsgEcho. Whole seconds are kept, so 4700 ms becomes 4.
            ObtetoImBody.MsgEcho msgEcho = this.val$echoMessage.getMessage().toBuilder().setEchoData(MdImBody.MsgAudio.parseFrom(this.val$echoMessage.getMessage().getEchoData()).toBuilder().setDuration(duration / 1000L).build().toByteString()).build();
            this.val$echoMessage.setMessage(msgEcho);
            this.this$1.this$0.updateBodyAndRefresh(msgEcho.toByteArray(), this.this$1.val$message);
            // The redraw is posted rather than called here because this code runs on a background
            // thread.
            WorkTaskExecutor.get("im_thread_pool_name").postToMainThread(new MessageViewModel$14$2$1(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
