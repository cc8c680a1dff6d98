// Stand-in for the Firebase Realtime Database SDK (not served by any registry here): a small in-memory
// database read from the JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private final String file;
    /** Set when the file could not be read; every listener then gets onCancelled with it. */
    private final String error;
    private Object root;
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();

    private FirebaseDatabase(String file) {
        this.file = file;
        String failure = null;
        if (file != null) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = plain(JsonParser.parseReader(reader));
            } catch (Exception e) {
                failure = "Could not read database file " + file + ": " + e.getMessage();
            }
        }
        error = failure;
    }

    /** One shared instance, made anew when the system property names another file. */
    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database.file");
        if (instance == null || !Objects.equals(file, instance.file)) instance = new FirebaseDatabase(file);
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, norm(path));
    }

    void listen(DatabaseReference ref, ValueEventListener listener, boolean live) {
        if (live && error == null) listeners.add(Map.entry(ref, listener));
        deliver(ref, listener);
    }

    void unlisten(DatabaseReference ref, ValueEventListener listener) {
        listeners.removeIf(e -> e.getValue() == listener && e.getKey().path.equals(ref.path));
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        Object node = plain(GSON.toJsonTree(value));
        if (path.isEmpty()) {
            root = node;
        } else {
            String[] segs = path.split("/");
            if (!(root instanceof Map)) root = new LinkedHashMap<String, Object>();
            Map<String, Object> map = (Map<String, Object>) root;
            for (int i = 0; i < segs.length - 1; i++) {
                Object next = map.get(segs[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    map.put(segs[i], next);
                }
                map = (Map<String, Object>) next;
            }
            // Only the leaf is removed; parents left empty stay as empty maps and read back as
            // such, while in the Firebase database a node without children does not exist.
            if (node == null) map.remove(segs[segs.length - 1]);
            else map.put(segs[segs.length - 1], node);
        }
        // Listeners on the path itself, above it and below it see the change.
        for (Map.Entry<DatabaseReference, ValueEventListener> e : listeners) {
            String p = e.getKey().path;
            // Listeners fire on every write that touches their path, even when the value is
            // unchanged; the SDK raises a value event only when the data actually changes.
            if (p.isEmpty() || path.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) {
                deliver(e.getKey(), e.getValue());
            }
        }
    }

    private void deliver(DatabaseReference ref, ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (error != null) {
            DatabaseError databaseError = new DatabaseError(error);
            handler.post(() -> listener.onCancelled(databaseError));
        } else {
            DataSnapshot snapshot = new DataSnapshot(ref, copy(at(root, ref.path)));
            handler.post(() -> listener.onDataChange(snapshot));
        }
    }

    static String norm(String path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    /** The node under a slash path of a plain value, or null. */
    static Object at(Object node, String path) {
        for (String s : norm(path).split("/")) {
            if (s.isEmpty()) continue;
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(s);
        }
        return node;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }

    /** JSON to plain values: maps (arrays keyed "0","1",...), Long, Double, String, Boolean; null drops. */
    static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                Object value = plain(e.getValue());
                if (value != null) map.put(e.getKey(), value);
            }
            return map;
        }
        // Arrays stay maps keyed by index here, whereas the SDK hands back a List when the keys
        // are mostly consecutive integers.
        if (json.isJsonArray()) {
            Map<String, Object> map = new LinkedHashMap<>();
            int i = 0;
            for (JsonElement e : json.getAsJsonArray()) {
                Object value = plain(e);
                if (value != null) map.put(String.valueOf(i), value);
                i++;
            }
            return map;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal number = p.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }
}
