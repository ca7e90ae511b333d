/*
 * Defines another internal no-argument lambda whose body is empty and returns Unit.
 */
package com.ralvifen.editor.image

internal val GoAlbumCallbackB = {}
