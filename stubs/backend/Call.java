// Backend replacement (stubs/backend): one request as a handler sees it. param() looks in the JSON or
// form body, then the query string; account() is the account whose token the Authorization header
// carries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    public final JsonObject body;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final Accounts accounts;

    Call(String method, String path, String rawQuery, Map<String, String> headers, String body, Accounts accounts) {
        this.method = method;
        this.path = path;
        this.query = form(rawQuery);
        this.headers = headers;
        this.accounts = accounts;
        this.body = parseBody(body);
    }

    public String param(String name) {
        JsonElement value = body.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return query.get(name);
    }

    public long longParam(String name, long defaultValue) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? defaultValue : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Header names are matched without regard to case. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The logged-in account, or null without a known token. */
    public Accounts.Account account() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? accounts.byToken(auth.substring(7).trim()) : null;
    }

    private static JsonObject parseBody(String body) {
        String text = body == null ? "" : body.trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject fields = new JsonObject();
        form(text).forEach(fields::addProperty);
        return fields;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
