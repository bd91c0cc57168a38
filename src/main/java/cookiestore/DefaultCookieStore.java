/*
 * Cookies are grouped by the exact host of the URL that set them and looked up by that host; both
 * methods synchronize on the store.
 */
package cookiestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The cookies the servers set, per host, for this run of the app; expired ones are dropped. */
public class DefaultCookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public synchronized void saveCookies(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = cookies.computeIfAbsent(url.host(), h -> new ArrayList<>());
        for (Cookie cookie : received) {
            // A new cookie replaces any earlier cookie on that host with the same name and path.
            list.removeIf(c -> c.name().equals(cookie.name()) && c.path().equals(cookie.path()));
            list.add(cookie);
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are removed while loading, and the others are returned only if
            // Cookie.matches accepts the URL's domain, path and scheme.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
