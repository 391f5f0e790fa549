// Stand-in for the Firebase Realtime Database client: one node of the local JSON tree; see README.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object node;
    private final String orderBy;

    DataSnapshot(Object node, String orderBy) {
        this.node = node == JSONObject.NULL ? null : node;
        this.orderBy = orderBy;
    }

    static Object walk(Object node, String path) {
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(walk(node, path), null);
    }

    // Ordered by the orderByChild value (nulls, then numbers, then strings), ties and the
    // unordered case by key.
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (!(node instanceof JSONObject)) return children;
        final JSONObject object = (JSONObject) node;
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        keys.sort((a, b) -> {
            int c = orderBy == null ? 0
                    : compare(walk(object.opt(a), orderBy), walk(object.opt(b), orderBy));
            // Ties break by plain string order, so key "10" sorts before "9", unlike Firebase,
            // which puts integer-like keys first in numeric order.
            return c != 0 ? c : a.compareTo(b);
        });
        for (String key : keys) {
            children.add(new DataSnapshot(object.opt(key), null));
        }
        return children;
    }

    public Object getValue() {
        return convert(node);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) return 1;
        if (value instanceof String) return 2;
        // Booleans fall into this rank together with objects, unlike Firebase, which orders false
        // and then true between nulls and numbers.
        return 3;
    }

    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c == 0 && a instanceof Number) {
            c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (c == 0 && a instanceof String) {
            c = ((String) a).compareTo((String) b);
        }
        return c;
    }

    // Whole numbers as Long, other numbers as Double, objects as maps.
    private static Object convert(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return ((Number) value).longValue();
            return d;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, convert(object.opt(key)));
            }
            return map;
        }
        return value;
    }
}
