// Stand-in for FreeReflection (me.weishu.reflection, JitPack only), not served here: unseal would lift
// the hidden-API restrictions of Android P+; this runtime enforces none, so it reports success (0).
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
