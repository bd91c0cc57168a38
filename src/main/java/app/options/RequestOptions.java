/*
 * Holds eleven request settings, flags and strings, copied once from a Builder into a final class
 * whose private constructor is reached only through Builder.build(). String fields that were never
 * set hold the marker "__NULL__" instead of null, so callers test them with isPresent rather than
 * a null check.
 */
package app.options;

public final class RequestOptions {

    private boolean secure;
    private String baseUrl;
    private String authToken;
    private boolean verbose;
    private String accountId;
    private boolean retry;
    private String region;
    private String locale;
    private String userAgent;
    private boolean strict;
    private boolean trace;

    /**
     * Copies each builder field one to one, so the result reflects the builder's state at the
     * moment build() ran.
     */
    private RequestOptions(Builder builder) {
        this.secure = builder.secure;
        this.baseUrl = builder.baseUrl;
        this.authToken = builder.authToken;
        this.verbose = builder.verbose;
        this.accountId = builder.accountId;
        this.retry = builder.retry;
        this.region = builder.region;
        this.locale = builder.locale;
        this.userAgent = builder.userAgent;
        this.strict = builder.strict;
        this.trace = builder.trace;
    }

    /**
     * Yields all builder defaults: every boolean false and every string equal to the marker, so
     * isPresent(getRegion()) is false here.
     */
    public static RequestOptions create() {
        return new RequestOptions.Builder().build();
    }

    /**
     * True for any value other than the exact marker, null and the empty string included, since
     * equals runs on the literal and never dereferences item.
     */
    public static boolean isPresent(String item) {
        return !"__NULL__".equals(item);
    }

    public String getLocale() {
        return locale;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRegion() {
        return region;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isStrict() {
        return strict;
    }

    public boolean isTrace() {
        return trace;
    }

    public static class Builder {

        /**
         * The string defaults use the marker so that isPresent reports an unset field as absent.
         */
        private boolean secure = false;
        private String baseUrl = "__NULL__";
        private String authToken = "__NULL__";
        private boolean verbose = false;
        private String accountId = "__NULL__";
        private boolean retry = false;
        private String region = "__NULL__";
        private String locale = "__NULL__";
        private String userAgent = "__NULL__";
        private boolean strict = false;
        private boolean trace = false;

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
