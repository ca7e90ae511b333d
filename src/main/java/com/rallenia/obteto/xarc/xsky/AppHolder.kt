/*
 * Declares the shared APP holder typed to XSkyApp; UploadFileHandler reads appContext through it.
 */
package com.rallenia.obteto.xarc.xsky

import com.rallenia.obteto.xarc.xbase.AppHolder

val APP: AppHolder<XSkyApp> = AppHolder()
