/*
 * Part of the stand-in back-end (see BackEnd): its in-memory store. Tables of rows in the JSON
 * shapes of the app's beans, read from the data file at start; writes change them until the
 * stand-in stops. Callers hold the Store's lock (BackEnd answers one request at a time).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject settings;

    /** data: {"settings": {...}, "<table>": [rows], ...} */
    Store(InputStream data) {
        JsonObject file = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = file.has("settings") ? file.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> table : file.entrySet()) {
            if (!table.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(table.getKey(), rows);
        }
    }

    String setting(String name) {
        return settings.has(name) ? settings.get(name).getAsString() : "";
    }

    /** The table's rows (the list itself: add to it or remove from it to change the table). */
    List<JsonObject> table(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    /** Rows whose field holds value (compared as text). */
    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) rows.add(row);
        }
        return rows;
    }

    /** The row whose idField is id; an error answer when there is none. */
    JsonObject one(String table, String idField, String id) {
        for (JsonObject row : table(table)) {
            if (id != null && id.equals(text(row, idField))) return row;
        }
        throw new BackEnd.Failure("no " + table + " with " + idField + " " + id);
    }

    /** Adds row under a new id in idField and returns the id. */
    String add(String table, String idField, JsonObject row) {
        String id = UUID.randomUUID().toString();
        row.addProperty(idField, id);
        table(table).add(row);
        return id;
    }

    /** Removes the rows whose field holds value; returns how many went. */
    int remove(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        table(table).removeAll(rows);
        return rows.size();
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * Sets field from a query value, as a number or boolean where the field holds one already
     * (else as text); null leaves the field as it is.
     */
    static void put(JsonObject row, String field, String value) {
        if (value == null) return;
        JsonElement old = row.get(field);
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
            row.addProperty(field, Boolean.parseBoolean(value));
        } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && !value.isEmpty()) {
            row.add(field, new JsonPrimitive(new java.math.BigDecimal(value)));
        } else {
            row.addProperty(field, value);
        }
    }

    static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }
}
