// Backend replacement (stubs/backend): an answer. ok/error make the app's envelope {code, msg, data}
// (200 = success); raw sends a JSON text as it is (the config gateway's reply is no envelope); file sends
// a kept file's bytes.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final byte[] bytes;
    final String type;

    private Reply(int status, String json) {
        this(status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply(int status, byte[] bytes, String type) {
        this.status = status;
        this.bytes = bytes;
        this.type = type;
    }

    public static Reply ok(Object data) {
        return envelope(200, "success", data);
    }

    public static Reply error(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply raw(String json) {
        return new Reply(200, json);
    }

    public static Reply file(byte[] bytes, String type) {
        return new Reply(200, bytes, type);
    }

    static Reply notFound(String what) {
        return new Reply(404, envelopeJson(404, what, null));
    }

    private static Reply envelope(int code, String msg, Object data) {
        return new Reply(200, envelopeJson(code, msg, data));
    }

    private static String envelopeJson(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        return GSON.toJson(envelope);
    }
}
