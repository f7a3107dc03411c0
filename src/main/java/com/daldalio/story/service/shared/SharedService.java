package com.daldalio.story.service.shared;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import common.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The database shared by all devices: writes a value at a path and reads the values under a path.
 */
public class SharedService {
    public final DatabaseReference databaseReference;

    public SharedService() {
        this.databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    public void write(String path, Object value) {
        databaseReference.child(path).setValue(value);
    }

    public <T> void read(String path, Class<T> type, ResultCallback<List<T>> onValues, ResultCallback<Exception> onError) {
        databaseReference.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<T> values = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    values.add(child.getValue(type));
                }
                onValues.onResult(values);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                onError.onResult(error.toException());
            }
        });
    }
}
