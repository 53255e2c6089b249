/*
 * Turns the entity's string-keyed maps into JSON text for storage and back again, making a fresh
 * Gson on each call.
 */
package com.dravetra.dravetra.track.data.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Map;

public class MapConvert implements PropertyConverter<Map<String, Object>, String> {

    @Override
    public String convertToDatabaseValue(Map<String, Object> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    @Override
    public Map<String, Object> convertToEntityProperty(String json) {
        // The TypeToken keeps the generic map type, so plain JSON numbers read back as Double;
        // e.g. a stored 3 becomes 3.0.
        Type type = new TypeToken<Map<String, Object>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

}
