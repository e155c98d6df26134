// Stand-in backend (stubs/server): one API request body with the reply's status and message.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Reads a request body whose values may be strings, numbers, arrays or JSON text. */
final class Req {
    final JsonObject b;
    private final Shop shop;
    int status = 1;
    String msg;

    Req(JsonObject b, Shop shop) {
        this.b = b;
        this.shop = shop;
    }

    boolean has(String k) {
        return b.has(k) && !b.get(k).isJsonNull();
    }

    String s(String k) {
        if (!has(k)) return "";
        JsonElement e = b.get(k);
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    int i(String k) {
        return Rec.toInt(s(k));
    }

    double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A required value: a failure with the given text when empty. */
    String need(String k, String what) {
        String v = s(k);
        if (v.isEmpty()) throw new StubServer.Fail(what);
        return v;
    }

    /** An array value; also accepts JSON text of an array. */
    JsonArray arr(String k) {
        if (!has(k)) return new JsonArray();
        return arr(b.get(k));
    }

    static JsonArray arr(JsonElement e) {
        if (e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException x) {
                JsonArray one = new JsonArray();
                one.add(e);
                return one;
            }
        }
        if (e.isJsonObject() && e.getAsJsonObject().has("nameValuePairs")) e = e.getAsJsonObject().get("nameValuePairs");
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        if (!e.isJsonNull()) one.add(e);
        return one;
    }

    List<String> strings(String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(k)) if (!e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    /** The calling user (member_id in the body); fails when logged out or unknown. */
    Rec user() {
        Rec u = shop.user(i("member_id"));
        if (u == null) throw new StubServer.Fail("请先登录");
        return u;
    }

    Object ok(String message, Object data) {
        msg = message;
        return data;
    }
}
