/*
 * Top-level shortcut to the shared UnityGroupZoneService instance, resolved on first use.
 */
package com.rallenia.obteto.im.service

 val groupZoneService: UnityGroupZoneService by lazy {
     UnityGroupZoneService.instance
}
