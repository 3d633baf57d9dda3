package com.hx.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

/**
 * One shared Gson. Malformed JSON surfaces as the checked MalformedJsonException;
 * JSON of the wrong shape still throws Gson's unchecked JsonSyntaxException.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) throws MalformedJsonException {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            if (e.getCause() instanceof MalformedJsonException) {
                throw (MalformedJsonException) e.getCause();
            }
            throw e;
        }
    }
}
