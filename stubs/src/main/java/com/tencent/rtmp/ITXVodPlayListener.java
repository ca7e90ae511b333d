// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.ITXVodPlayListener), not served on Maven Central.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
