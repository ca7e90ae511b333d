/*
 * Names four task states, declared in order from INIT to HAS_FINISHED.
 */
package com.ralvifen.ugc.upload.tasks;

enum States {
        INIT,
        HAS_DISPATCH,
        IS_RUNNING,
        HAS_FINISHED
    }
