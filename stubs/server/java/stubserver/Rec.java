// Stand-in backend (stubs/server): one record of its in-memory state, kept as a JSON-like map.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An ordered map that Gson writes as a JSON object, with typed reads. */
public final class Rec extends LinkedHashMap<String, Object> {

    static Rec of(Object... kv) {
        return new Rec().with(kv);
    }

    Rec with(Object... kv) {
        for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    /** The value as text, "" when absent; whole numbers without a fraction. */
    public String s(String k) {
        return text(get(k));
    }

    public int i(String k) {
        return toInt(s(k));
    }

    public double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public List<Object> l(String k) {
        Object v = get(k);
        if (!(v instanceof List)) put(k, v = new ArrayList<>());
        return (List<Object>) v;
    }

    Rec r(String k) {
        Object v = get(k);
        return v instanceof Rec ? (Rec) v : null;
    }

    /** A copy holding only the given keys ("" for absent ones), in that order. */
    Rec pick(String... keys) {
        Rec out = new Rec();
        for (String k : keys) out.put(k, containsKey(k) ? get(k) : "");
        return out;
    }

    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Turns Gson's generic tree (maps, lists, doubles) into Recs with whole numbers as Integer. */
    @SuppressWarnings("unchecked")
    static Object from(Object v) {
        if (v instanceof Map) {
            Rec r = new Rec();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) r.put(e.getKey(), from(e.getValue()));
            return r;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(from(o));
            return l;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return ((Double) v).intValue();
        return v;
    }
}
