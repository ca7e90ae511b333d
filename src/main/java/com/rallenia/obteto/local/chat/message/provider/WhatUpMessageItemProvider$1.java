/*
 * Counts down a WhatsUp message row. onTick writes the remaining hours and minutes into
 * countdownView, and onFinish deletes uiMessage from its conversation and cancels the provider's
 * stored timer. Both callbacks read all three fields, so those fields need values before the timer
 * runs.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.news.util.Util;

class WhatUpMessageItemProvider$1 extends CountDownTimer {
    public WhatUpMessageItemProvider provider;
    public TextView countdownView;
    public UiMessage uiMessage;


    @Override
    public void onFinish() {
        ChatServiceManager
                .getInstance()
                .deleteMessages(uiMessage.getConversationType(),uiMessage.getTargetId(),new int[]{uiMessage.getMessageId()},null);
        WhatUpMessageItemProvider.getCountDownTimer(provider).cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int hours = (int) millisUntilFinished / (1000 * 60 * 60);
        // Hours and minutes are truncated, so 5,400,000 ms gives 1 h 30 min. Exactly 7,200,000 ms
        // (2 h 0 min) is shown as 1 h 59 min.
        int minutes = (int) (millisUntilFinished - (hours * (1000 * 60 * 60))) / (1000 * 60);
        if (hours <= 0) {
            countdownView.setText(Util.getString(R.string.residue) + minutes + Util.getString(R.string.minutes));
        } else {
            if (hours == 2 && minutes == 0) {
                hours = 1;
                minutes = 59;
            }
            countdownView.setText(Util.getString(R.string.residue) + hours + Util.getString(R.string.hours) + minutes + Util.getString(R.string.minutes));
        }
    }

    protected WhatUpMessageItemProvider$1() {
        super(0L, 0L);
    }
}
