// Backend replacement (stubs/backend): the start-up configuration. The config gateway answers
// {"data": <cipher>} where the cipher (AuthCrypto's scheme) holds the server list (this server) and the
// sign key; then base info, countries, home and live columns, adverts and the user's lock state.
package backend;

import com.google.gson.Gson;
import com.live.fox.utils.AuthCrypto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRoutes implements Routes {
    /** Server-wide settings that tests may change (maintenance, the IM app id). */
    public static final class Settings {
        public boolean maintain;
        public String sdkAppId = "1400000001";
        public String signKey = "PLACEHOLDER_SIGN_KEY";
        /** Servers the gateway lists before this one (a test may list one that is down). */
        public final List<String> serversBefore = new ArrayList<>();
        /** The notice board: each notice a title and an HTML content, newest last. */
        public final List<Map<String, String>> notices = new ArrayList<>();
    }

    @Override
    public void register(BackendServer server) {
        server.prefix("GET", "/release/p", call -> gateway(server));
        server.prefix("GET", "/test/t", call -> gateway(server));
        server.get("/config/app/base/baseInfo", call -> baseInfo(server));
        server.get("/config/app/config/noticeNew", call -> Collections.singletonMap("configAppNoticeList",
                new ArrayList<>(server.state(Settings.class, Settings::new).notices)));
        server.post("/config/app/getcountryInfo", call -> Arrays.asList(
                country(1, "VN", "VND", "vi", "84", "₫", "Tiếng Việt", "1", "Asia/Ho_Chi_Minh"),
                country(2, "TH", "THB", "th", "66", "฿", "ไทย", "2", "Asia/Bangkok"),
                country(3, "US", "USD", "en", "1", "$", "English", "3", "America/New_York")));
        server.get("/config/app/config/column", call -> Arrays.asList(
                column("Follow", 0), column("Hot", 1), column("Live", 3), column("Events", 2)));
        server.get("/config/app/config/tag", call -> Arrays.asList(
                Collections.singletonMap("name", "All"), Collections.singletonMap("name", "Games"),
                Collections.singletonMap("name", "Music")));
        server.get("/config/app/base/show", call -> {
            Accounts.Account account = call.account();
            return Collections.singletonMap("showLock", account == null ? 0 : account.showLock);
        });
        server.get("/config/app/config/advert", call -> {
            Accounts.Account account = call.account();
            long uid = account == null ? 0 : account.uid;
            return Arrays.asList(advert(server, 1, 1, uid), advert(server, 2, 1, uid), advert(server, 3, 8, uid));
        });
    }

    private static Object gateway(BackendServer server) {
        Settings settings = server.state(Settings.class, Settings::new);
        Map<String, Object> info = new LinkedHashMap<>();
        List<String> servers = new ArrayList<>(settings.serversBefore);
        servers.add(server.url());
        info.put("appServiceUrls", servers);
        info.put("signKey", settings.signKey);
        byte[] cipher = AuthCrypto.buildAuthBody(new Gson().toJson(info).getBytes(StandardCharsets.UTF_8));
        return Reply.raw(new Gson().toJson(Collections.singletonMap("data", new String(cipher, StandardCharsets.UTF_8))));
    }

    private static Map<String, Object> baseInfo(BackendServer server) {
        Settings settings = server.state(Settings.class, Settings::new);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appServiceUrls", Collections.singletonList(server.url()));
        info.put("signKey", settings.signKey);
        info.put("sdkappid", settings.sdkAppId);
        info.put("floorUrl", server.url() + "/h5/about");
        info.put("shareUrl", server.url() + "/h5/share");
        info.put("domain", server.url());
        info.put("domainTwo", server.url());
        info.put("isGameStart", true);
        info.put("isCpStart", true);
        info.put("isCpButton", true);
        info.put("withLotterySwitch", true);
        info.put("maintain", settings.maintain);
        info.put("updateNikeNameMoney", 0);
        info.put("minWithdraw", "100");
        info.put("isShowSABA", 0);
        return info;
    }

    private static Map<String, Object> country(int id, String country, String currency, String language, String phone,
                                               String symbol, String languageName, String sideCode, String timeZone) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("codeCountry", country);
        c.put("codeCurrency", currency);
        c.put("codeCurrencyUnit", currency);
        c.put("codeLanguage", language);
        c.put("codePhone", phone);
        c.put("currencySymbol", symbol);
        c.put("languageName", languageName);
        c.put("sideCode", sideCode);
        c.put("timeZone", timeZone);
        c.put("status", 1);
        return c;
    }

    private static Map<String, Object> column(String name, int type) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("type", type);
        return c;
    }

    private static Map<String, Object> advert(BackendServer server, int id, int type, long uid) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("type", type);
        a.put("openWay", 1);
        a.put("pid", id);
        a.put("jumpUrl", server.url() + "/h5/advert?id=" + id);
        a.put("content", server.url() + "/h5/advert/" + id + ".png");
        a.put("userid", uid);
        return a;
    }
}
