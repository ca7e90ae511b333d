/*
 * Stand-in for Google Play services' sign-in hub: on a device, the account picker that GoogleSignInClient's sign-in
 * intent opens, which answers with the account the user picked and its ID token. Here the caller (a test, or a run)
 * picks the account: answer() makes the result intent the hub would send back, read by the served library's own
 * GoogleSignIn.getSignedInAccountFromIntent. The ID token is a random one made for each answer (nothing of
 * Google's is signed or checked).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.UUID;

public final class SignInHubStandIn {

    private SignInHubStandIn() {
    }

    /** The hub's answer when the user picks the account [email]. */
    public static Intent answer(String email) {
        String id = String.valueOf(Math.abs((long) email.hashCode()));
        // The library's own factory of a signed-in account (id, ID token, e-mail, names, photo, expiry, ...).
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, UUID.randomUUID().toString(), email,
                email, null, null, null, Long.MAX_VALUE / 1000, email, new HashSet<>());
        return new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** The hub's answer when the user closes the picker without an account. */
    public static Intent cancelled() {
        return new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED);
    }
}
