// Stand-in for com.google.firebase.auth.GoogleAuthProvider, written for this project (Firebase is not served here).
package com.google.firebase.auth;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Makes credentials from a Google ID token. Any token signs in; the uid is "google_" plus a hash of
 * the token's subject ("sub" claim) when the token is a readable JWT, else of the whole token. The
 * JWT's "email" and "picture" claims, when present, become the user's email and photo.
 */
public class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new GoogleCredential(idToken != null ? idToken : accessToken);
    }

    private static final class GoogleCredential extends AuthCredential {
        private final String token;

        GoogleCredential(String token) {
            this.token = token;
        }

        @Override
        FirebaseUser signIn() {
            JSONObject claims = claims(token);
            String subject = claims.optString("sub", token);
            String email = claims.optString("email", null);
            String picture = claims.optString("picture", null);
            return new FirebaseUser("google_" + sha256(subject).substring(0, 20), null, email, picture);
        }

        private static JSONObject claims(String token) {
            String[] parts = token.split("\\.");
            if (parts.length == 3) {
                try {
                    return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                } catch (Exception notAJwt) {
                    // an opaque token: only its hash identifies the user
                }
            }
            return new JSONObject();
        }

        private static String sha256(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) hex.append(String.format("%02x", b));
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
