/*
 * Has no fields; instances compare by identity because equals is not overridden.
 */
package com.rallenia.obteto.event

class ImageDialogDismissEvent {


}
