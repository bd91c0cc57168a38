/*
 * An immutable error record whose three values are set once in the constructor and read through
 * plain accessors.
 */
package network;

/**
 * A failed request as HttpCallback.onError hands it on: the HTTP status (-1 when no answer
 * arrived), its message and the exception.
 */
public class HttpResponse<T> {
    private final int code;
    private final String message;
    private final Throwable exception;

    public HttpResponse(int code, String message, Throwable exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
