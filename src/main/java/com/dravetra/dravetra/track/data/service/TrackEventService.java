/*
 * Static helpers that read and write the TrackEventHistory box through ObjectBox. The status
 * column separates pending events from ones already taken out. Each method gets its box from the
 * passed BoxStore on every call.
 */
package com.dravetra.dravetra.track.data.service;

import android.content.Context;

import com.dravetra.dravetra.track.data.table.TrackEventHistory;
import com.dravetra.dravetra.track.data.table.TrackEventHistory_;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class TrackEventService {

    /**
     * Deletes the given entities from the box by their ids.
     */
    public static void putEvents(BoxStore boxStore, Context context, List events) {
        Box<TrackEventHistory> box = boxStore.boxFor(TrackEventHistory.class);
        box.remove(events);
    }

    // Sets the events whose status is 1, the batches an earlier run took out for sending, back to
    // pending (status 0).
    public static void requeueEvents(BoxStore boxStore, Context context) {
        Box<TrackEventHistory> box = boxStore.boxFor(TrackEventHistory.class);
        List<TrackEventHistory> list = box.query().equal(TrackEventHistory_.status, 1L).build().find();
        // Writes back only when the query found rows, since find() with no match returns an empty
        // list.
        if (list != null && list.size() > 0) {
            for (TrackEventHistory event : list) {
                event.setStatus(0);
            }
            box.put(list);
        }
    }

    /**
     * Writes the given entities with put: those whose id is 0 are inserted, and those with an
     * existing id are overwritten.
     */
    public static void removeEvents(BoxStore boxStore, Context context, List events) {
        Box<TrackEventHistory> box = boxStore.boxFor(TrackEventHistory.class);
        box.put(events);
    }

    // Events whose status is 0.
    public static List getPendingEvents(BoxStore boxStore, Context context) {
        Box<TrackEventHistory> box = boxStore.boxFor(TrackEventHistory.class);
        List<TrackEventHistory> list = box.query().equal(TrackEventHistory_.status, 0L).build().find();
        return list;
    }

    /**
     * Same put as the method above: stores or overwrites the given entities.
     */
    public static void deleteEvents(BoxStore boxStore, Context context, List events) {
        Box<TrackEventHistory> box = boxStore.boxFor(TrackEventHistory.class);
        box.put(events);
    }
}
