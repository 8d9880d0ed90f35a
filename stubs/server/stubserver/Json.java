package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON for the stand-in servers, through Gson: writes maps, lists, strings, numbers, booleans and
 * null, and reads one flat object of scalar values (a request body).
 */
final class Json {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** map("a", 1, "b", "x") keeps the order given. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String write(Object o) {
        return GSON.toJson(o);
    }

    /** Reads {"k":"v","n":1,...}; every value comes back as its text. */
    static Map<String, String> parseFlat(String s) {
        return GSON.fromJson(s, new TypeToken<Map<String, String>>() { }.getType());
    }
}
