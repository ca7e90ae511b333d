/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package com.rallenia.obteto.gallery.picker.imagepreview

class ImageSourceLoadMore
