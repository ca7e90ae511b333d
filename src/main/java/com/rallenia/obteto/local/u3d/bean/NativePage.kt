/*
 * Concrete page with no extra state beyond what IOnePage holds.
 */
package com.rallenia.obteto.local.u3d.bean

class NativePage : IOnePage()
