/*
 * Part of the mall-api stand-in (see MallApiServer): settings, account and the personal-data lists.
 * Alipay and WeChat bindings are read from the user (alipayUserId, openId: set only by those sign-in
 * services, which are not rebuilt); closing an account deletes the user and its tokens; complaints live in
 * the data's "complaints" list (status 0 处理中, 1 已处理) against the shops of the user's orders; the
 * personal-data lists count the user's orders, wishlist and addresses, and the events recordEvent logged.
 * Changes answer non-null data: the app's request callbacks skip onSuccess when data is null.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class SettingsApi {
    private SettingsApi() {
    }

    static void register(MallApiServer server) {
        server.route("order/mall/liteUserOrders/getAliPayAuthorizeUserTwo", req -> s(self(req), "alipayUserId") != null);
        server.route("order/mall/liteUserOrders/getBindWeChatAuthorize", req -> s(self(req), "openId") != null);
        // the account and every token that names it are gone; its orders stay with the shops
        server.route("member/mall/userCertification/userClickCancel", req -> {
            JsonObject user = self(req);
            arr(server.db, "users").remove(user);
            server.db.getAsJsonObject("tokens").entrySet().removeIf(e -> e.getValue().getAsString().equals(s(user, "uid")));
            return true;
        });
        server.route("member/mall/userCertification/updateBuyoutOrSendSwitch", req -> {
            String value = req.str("buyoutOrSendSwitch", "");
            if (!value.equals("y") && !value.equals("n")) {
                throw new ApiError(FAIL, "参数错误");
            }
            req.needUser().addProperty("buyoutOrSendSwitch", value);
            return true;
        });
        server.route("tenant/findPlatformInfo", req -> server.db.get("platformInfo"));
        server.route("order/mall/aliPay/orderComplaints/getOrderComplaintsTypes", req -> arr(server.db, "complaintTypes"));
        server.route("order/mall/aliPay/orderComplaints/getOrderComplaintsShopList", req -> shops(server, self(req)).values());
        server.route("order/mall/aliPay/orderComplaints/addOrderComplaints", req -> {
            JsonObject user = self(req);
            JsonObject type = first(arr(server.db, "complaintTypes"), "id", req.str("typeId"));
            JsonObject shop = shops(server, user).get(req.str("shopId", ""));
            if (type == null || shop == null || req.str("content", "").isBlank()) {
                throw new ApiError(FAIL, "请选择反馈店铺和类型并填写内容");
            }
            long id = server.nextId();
            arr(server.db, "complaints").add(obj("id", id, "uid", s(user, "uid"), "status", 0,
                    "name", req.str("name"), "telphone", req.str("telphone"), "content", req.str("content"),
                    "typeId", i(type, "id"), "typeName", s(type, "name"), "orderType", req.num("orderType", 2),
                    "shopId", s(shop, "shopId"), "shopName", s(shop, "name"),
                    "shopLogo", s(server.shop(s(shop, "shopId")), "logo"), "createTime", now()));
            return id;
        });
        // the user's complaints of one status, newest first
        server.route("order/mall/aliPay/orderComplaints/getOrderComplaintsList", req -> {
            JsonObject user = self(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list(arr(server.db, "complaints"))) {
                if (s(user, "uid").equals(s(c, "uid")) && req.num("status", 0) == i(c, "status")) {
                    out.add(0, c);
                }
            }
            return out;
        });
        server.route("member/info/getUserTransactionInfo", req -> {
            JsonObject user = self(req);
            int completed = 0;
            for (JsonObject order : OrderApi.orders(server, s(user, "uid"))) {
                completed += "09".equals(s(order, "status")) ? 1 : 0;
            }
            return obj("completedOrderCount", completed, "wishlistCount", arr(user, "wishlist").size(),
                    "addressCount", arr(user, "addresses").size());
        });
        // the user's recorded events of the asked types in the last 7 (flag 1) or 30 (flag 2) days, or all:
        // per type the count, and per place (longitude_latitude) how often it was read
        server.route("member/info/showRecordEvent", req -> {
            String uid = s(req.needUser(), "uid");
            int flag = req.num("flag", 3);
            LocalDateTime since = flag == 1 ? LocalDateTime.now().minusDays(7) : flag == 2 ? LocalDateTime.now().minusDays(30) : null;
            List<Integer> types = new ArrayList<>();
            JsonElement asked = req.get("typeList");
            if (asked != null && asked.isJsonArray()) {
                asked.getAsJsonArray().forEach(t -> types.add(t.getAsInt()));
            }
            Map<Integer, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject event : list(arr(server.db, "events"))) {
                int type = i(event, "type");
                LocalDateTime time = LocalDateTime.parse(s(event, "time").replace(' ', 'T'));
                if (!uid.equals(s(event, "uid")) || !types.contains(type) || since != null && time.isBefore(since)) {
                    continue;
                }
                JsonObject entry = byType.computeIfAbsent(type, t -> obj("type", t, "totalTime", 0, "locationList", new JsonArray()));
                entry.addProperty("totalTime", i(entry, "totalTime") + 1);
                if (type == 1) {
                    String place = s(event, "longitude") + "_" + s(event, "latitude");
                    JsonArray places = entry.getAsJsonArray("locationList");
                    JsonObject item = first(places, "location", place);
                    if (item == null) {
                        places.add(item = obj("location", place, "time", 0));
                    }
                    item.addProperty("time", i(item, "time") + 1);
                }
            }
            return byType.values();
        });
    }

    /** The token's user, who must be the one the request names by uid (when it names one). */
    private static JsonObject self(MallApiServer.Req req) {
        JsonObject user = req.needUser();
        String uid = req.str("uid", "");
        if (!uid.isEmpty() && !uid.equals(s(user, "uid"))) {
            throw new ApiError(FAIL, "用户不匹配");
        }
        return user;
    }

    /** The shops the user ordered from, by shopId: {shopId, name}. */
    private static Map<String, JsonObject> shops(MallApiServer server, JsonObject user) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject order : OrderApi.orders(server, s(user, "uid"))) {
            shops.putIfAbsent(s(order, "shopId"), obj("shopId", s(order, "shopId"), "name", s(order, "shopName")));
        }
        return shops;
    }
}
