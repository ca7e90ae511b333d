// Stands in for Firebase's entry object com.google.firebase.Firebase (firebase-common 20.4+, not served);
// the per-product extensions (remoteConfig, analytics...) hang on it.
package com.google.firebase

object Firebase
