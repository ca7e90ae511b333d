/*
 * OkHttp event-listener factory that lets the shared net info wrapper build the listener for each
 * new call.
 */
package com.rallenia.obteto.common.net.events;

import com.rallenia.obteto.common.net.INetInfoWrapperKt;

import okhttp3.Call;
import okhttp3.EventListener;

public class NetEventListenerFactory implements EventListener.Factory {

    @Override
    public EventListener create(Call call) {
        return INetInfoWrapperKt.getNetInfoWrapper().createNetEventListener(call);
    }

}
