// Backend replacement (stubs/backend): one request as a handler sees it. param() looks in the JSON, form
// or multipart body, then the query string; file() is a multipart body's file part; account() is the
// account whose token the Authorization header carries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {
    public final String method;
    public final String path;
    public final JsonObject body;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final Accounts accounts;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();

    Call(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, Accounts accounts) {
        this.method = method;
        this.path = path;
        this.query = form(rawQuery);
        this.headers = headers;
        this.accounts = accounts;
        String type = header("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && boundary.find()) {
            this.body = new JsonObject();
            multipart(body, boundary.group(1));
        } else {
            this.body = parseBody(new String(body, StandardCharsets.UTF_8));
        }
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

    /** The bytes of the multipart file part of this name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The file name the multipart file part of this name was sent under, or null. */
    public String fileName(String name) {
        return fileNames.get(name);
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

    /** Text parts become params, file parts are kept as bytes under their names. */
    private void multipart(byte[] raw, String boundary) {
        // ISO-8859-1 turns each byte into one char and back, so a file part keeps its bytes.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, headEnd);
            byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (fileName.find()) {
                files.put(name.group(1), content);
                fileNames.put(name.group(1), fileName.group(1));
            } else {
                body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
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
