/*
 * Gives top-level access to RetrofitHandler's shared INetInfoWrapper.
 */
@file:JvmName("INetInfoWrapperKt")

package com.rallenia.obteto.common.net

fun getNetInfoWrapper(): INetInfoWrapper = RetrofitHandler.getInstance().netInfoWrapper
