/*
 * Empty ILogin subtype that declares no members of its own.
 */
package com.rallenia.obteto.local.login

interface ISelfLogin : ILogin {
    
}
