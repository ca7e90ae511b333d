/*
 * Empty marker interface extended by the camera, editor and gallery service interfaces.
 */
package com.rallenia.obteto.service.app

import androidx.annotation.Keep

@Keep
interface IAppService {

}
