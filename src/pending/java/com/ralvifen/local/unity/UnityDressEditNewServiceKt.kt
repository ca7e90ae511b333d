/*
 * Top-level shortcut to the shared service singleton, resolved lazily on first use.
 */
package com.ralvifen.local.unity

val unityDressEditNewService by lazy { UnityDressEditNewService.instance }
