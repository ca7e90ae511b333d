// Stand-in for Tencent LiteAV SDK (TextureRenderView), not served on Maven Central: a plain TextureView.
package com.tencent.liteav.txcvodplayer.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView extends TextureView {
    public TextureRenderView(Context context) { super(context); }

    public TextureRenderView(Context context, AttributeSet attrs) { super(context, attrs); }
}
