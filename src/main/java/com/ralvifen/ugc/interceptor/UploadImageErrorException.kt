/*
 * Signals a failed image upload; UploadCallback throws it into the suspended upload call.
 */
package com.ralvifen.ugc.interceptor

class UploadImageErrorException:Exception()
