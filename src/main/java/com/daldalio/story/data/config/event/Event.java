package com.daldalio.story.data.config.event;

import com.google.gson.annotations.SerializedName;

import com.daldalio.story.data.config.event.adjust.AdjustEvent;
import com.daldalio.story.data.config.event.appmetrica.AppmetricaEvent;
import com.daldalio.story.data.config.event.database.DatabaseEvent;
import com.daldalio.story.data.config.event.facebook.FacebookEvent;
import com.daldalio.story.data.config.event.firebase.FirebaseEvent;
import com.daldalio.story.data.config.event.mytracker.MytrackerEvent;

public class Event {

    @SerializedName("name")
    public String name;

    @SerializedName("once")
    public Boolean once;

    @SerializedName("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @SerializedName("appmetricaEvent")
    public AppmetricaEvent appmetricaEvent;

    @SerializedName("adjustEvent")
    public AdjustEvent adjustEvent;

    @SerializedName("facebookEvent")
    public FacebookEvent facebookEvent;

    @SerializedName("mytrackerEvent")
    public MytrackerEvent mytrackerEvent;

    @SerializedName("databaseEvent")
    public DatabaseEvent databaseEvent;
}
