package com.welbetor.usedcars.uitl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON conversions over one shared Gson.
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into the given type; null for empty or malformed json.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The JSON text of a value: a String is taken as JSON already, anything else is serialised.
     */
    public static String toJson(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        return GSON.toJson(object);
    }
}
