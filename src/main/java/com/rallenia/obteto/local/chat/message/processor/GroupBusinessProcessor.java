/*
 * Handles received messages for group conversations. A poke addressed to the current user plays a
 * sound and vibration while the chat screen is resumed, and normal handling then continues in the
 * base processor. Command messages are judged by whether their content type is known.
 */
package com.rallenia.obteto.local.chat.message.processor;

import android.os.Bundle;

import com.md.imlib.model.Message;
import com.md.imlib.model.UnknownMessage;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.local.chat.entity.PokeMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel;
import com.rallenia.obteto.local.utils.SoundVibratorUtils;

public class GroupBusinessProcessor extends BaseBusinessProcessor {
    @Override
    public boolean onReceived(MessageViewModel viewModel, UiMessage message, int leftMessageCount, boolean hasPackage, boolean offline) {
        if (message.getMessage().getContent() instanceof PokeMessage) {
            // With no user profile the receiver check is skipped and no alert plays, but the
            // message still reaches the base class below.
            if (IMUserManager.Companion.getInstance().getUserInfo() != null) {
                if (((PokeMessage) message.getMessage().getContent()).getReceiverId().equals(IMUserManager.Companion.getInstance().getUserInfo().getUserId())) {
                    if (viewModel.isResumed()) {
                        SoundVibratorUtils.Companion.playSoundAndVibrat(YacBaseApplication.context, 1);
                    }
                }
            }
        }
        return super.onReceived(viewModel, message, leftMessageCount, hasPackage, offline);
    }

    @Override
    public void init(MessageViewModel viewModel, Bundle savedInstanceData) {
    }

    @Override
    public boolean onReceivedCmd(MessageViewModel viewModel, Message message) {
        // A null message or null content returns true. Only UnknownMessage content returns false.
        if (message == null || message.getContent() == null) {
            return true;
        }
        return !(message.getContent() instanceof UnknownMessage);
    }
}
