// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        // Firebase returns a DatabaseException here.
        return new Exception(message);
    }
}
