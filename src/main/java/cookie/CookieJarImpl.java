/*
 * Passes OkHttp's cookie calls straight to one DefaultCookieStore, so cookies last as long as that
 * store and are shared by every client that uses this jar.
 */
package cookie;

import java.util.List;

import cookiestore.DefaultCookieStore;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** OkHttp's cookie jar over the app's cookie store. */
public class CookieJarImpl implements CookieJar {
    private final DefaultCookieStore store;

    public CookieJarImpl(DefaultCookieStore store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.saveCookies(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.loadCookies(url);
    }
}
