/*
 * Fetches JSON objects from a web API by appending a route and the given name or token to a base
 * address, which is read from the antialt.api system property on every call.
 */
package de.obvimex.antialt.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;

public final class APIUtils {
    public static JsonObject getIsBlocked(String name) {
        return get("/isblocked/" + name);
    }

    public static JsonObject addMCLeaks(String token) {
        return get("/add/" + token);
    }

    private static JsonObject get(String path) {
        try (Reader reader = new InputStreamReader(
                new URL(System.getProperty("antialt.api") + path).openStream())) {
            // A reply that is not a JSON object throws IllegalStateException.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
