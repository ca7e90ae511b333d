// Stand-in for Unity's com.unity3d.player.IUnityPlayerLifecycleEvents (the Unity engine is not served).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
