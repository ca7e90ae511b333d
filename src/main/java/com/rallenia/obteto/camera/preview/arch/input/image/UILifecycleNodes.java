/*
 * Declares the lifecycle callbacks, with Android View and Bundle arguments, that a Nodes
 * implementation accepts so a host screen can forward its own lifecycle events to it.
 */
package com.rallenia.obteto.camera.preview.arch.input.image;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.nodes.Nodes;

public interface UILifecycleNodes extends Nodes {
    void onViewCreated(View view, @Nullable Bundle savedInstance);

    void onCreate(@Nullable Bundle savedInstance);

    void onDestroy();

    void onPause();

    void onResume();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onStart();

    void onStop();
}
