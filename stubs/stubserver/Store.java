package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the backends' databases: every *.json file of the data folder, by its name without
 * ".json", held in memory and changed in place by the handlers. Nothing is written back.
 */
final class Store {
    private final Map<String, JsonElement> files = new HashMap<>();
    /** The data folder, for files that aren't JSON (fonts/). */
    final File dir;
    private int nextId = 1000;

    Store(File dir) throws IOException {
        this.dir = dir;
        File[] list = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) throw new IOException("not a data folder: " + dir);
        for (File f : list)
            files.put(f.getName().substring(0, f.getName().length() - 5),
                    JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)));
    }

    /** The array in file name (created empty if the file is missing). */
    JsonArray array(String name) {
        return files.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    /** The object in file name (created empty if the file is missing). */
    JsonObject object(String name) {
        return files.computeIfAbsent(name, k -> new JsonObject()).getAsJsonObject();
    }

    /** The member key of object file name, or null. */
    JsonElement get(String name, String key) {
        JsonElement e = object(name).get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The first element of array file name whose field equals value (compared as strings), or null. */
    JsonObject find(String name, String field, String value) {
        for (JsonElement e : array(name)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A fresh numeric id, unique for this run. */
    int nextId() { return nextId++; }
}
