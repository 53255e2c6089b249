/*
 * Wraps one React Native ReadableMap holding measurement data.
 */
package com.dravetra.dravetra.core.eventbus;

import com.facebook.react.bridge.ReadableMap;

//修改测量码的entity
public class SelectMeasurementEntity {

    /**
     * Null until setReadableMap is called.
     */
    private ReadableMap readableMap;

    public ReadableMap getReadableMap() {
        return readableMap;
    }

    public void setReadableMap(ReadableMap readableMap) {
        this.readableMap = readableMap;
    }
}
