/*
 * Empty marker type for every login implementation LoginFactory returns.
 */
package com.rallenia.obteto.local.login

interface ILogin
