/*
 * Part of the mall-api stand-in (see MallApiServer): the app's remote settings — feature config
 * (isHide ...), version check, agreement texts, service phone, switches — read from the seed's "config"
 * and "contracts".
 */
package mallapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.Reply;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class ConfigApi {

    private ConfigApi() {
    }

    static void register(MallApiServer server) {
        JsonObject config = server.config();
        // {isHide, settled, reputation, lineOfCredit, ipUrl}: what SplashActivity and AppConfigManager read
        server.route("order/mall/liteUserOrders/gteAppVersionHideTxt", req -> config.get("appVersionConfig"));
        // success:true = the app's version is the latest; success:false with data = an update is offered
        server.route("order/mall/liteUserOrders/updateApp", req -> {
            JsonObject latest = config.getAsJsonObject("latestVersion");
            return new Reply(latest, compareVersions(req.str("appVersion", "0"), s(latest, "version")) >= 0);
        });
        // agreements by platform: 8 user agreement, 9 privacy policy, 10 and 12 information authorisation
        server.route("order/mall/liteUserOrders/findBusinessContract7", req -> {
            JsonObject contract = server.db.getAsJsonObject("contracts").getAsJsonObject(req.str("platform", ""));
            if (contract == null) {
                throw new ApiError(FAIL, "未找到该协议");
            }
            StringBuilder html = new StringBuilder("<h3>" + s(contract, "title") + "</h3>");
            StringBuilder text = new StringBuilder(s(contract, "title"));
            for (JsonElement paragraph : contract.getAsJsonArray("paragraphs")) {
                html.append("<p>").append(paragraph.getAsString()).append("</p>");
                text.append("\n").append(paragraph.getAsString());
            }
            return obj("fileName", s(contract, "fileName"), "htmlContent", html.toString(),
                    "yinsistr", text.toString(), "yinsi", s(contract, "title"));
        });
        server.route("member/mall/alipay/applet/getServicePhoneByAppid", req -> config.get("servicePhones"));
        server.route("config/ope/realNameAuthSwitch", req -> s(config, "realNameAuthSwitch"));
        server.route("config/ope/freeWatchUnlockCount", req -> config.get("shortPlay"));
    }

    /** Compares dotted versions number by number: "1.0.10" is above "1.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int diff = Integer.compare(part(x, k), part(y, k));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int k) {
        String digits = k < parts.length ? parts[k].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
