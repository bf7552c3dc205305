// Stand-in for the Firebase Realtime Database's DatabaseError (com.google.firebase.database), not served here.
package com.google.firebase.database;

/**
 * Message only, unlike Firebase's, which also gives an error code.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
