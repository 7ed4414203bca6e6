/*
 * Part of the mall-api stand-in (see MallApiServer): confirming an order — its preview, the pay channels, the
 * signing-fee explanation, the "先用后付" contract, and the submit that stores the order in the data's "orders"
 * (so it shows in the order list, see OrderApi). Settings live under the seed's "orderConfirm" key.
 *
 * The preview keeps a draft under its requestNo (data "orderDrafts"); the submit takes the draft once. A direct
 * purchase (isBuyOutOrSend 1) becomes an unpaid order (01) whose answer carries the pay parameters for Alipay
 * (alipayOrderMap.orderString) or WeChat (wechatOrderMap); the payment is recorded unpaid, as OrderApi's
 * cashier does, because payment services are not rebuilt. A "先用后付" order (2) needs a certified user with
 * emergency contacts and enough credit at the shop; it takes the credit, gets its instalments and waits for
 * its signing (13). The delivery address is one of the user's "addresses" (the address endpoints' list).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.round2;
import static mallapi.MallApiServer.s;

final class OrderConfirmApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderConfirmApi() {
    }

    static void register(MallApiServer server) {
        server.route("order/mall/liteUserOrders/confirm", req -> {
            JsonObject user = req.needUser();
            String skuId = req.str("skuId", "");
            int num = Math.max(req.num("num", 1), 1);
            JsonObject[] found = ProductApi.sku(server, skuId);
            if (found == null) {
                throw new ApiError(FAIL, "商品不存在");
            }
            JsonObject product = found[0];
            JsonObject sku = found[1];
            if (i(sku, "inventory") < num) {
                throw new ApiError(FAIL, "库存不足");
            }
            String shopId = s(product, "shopId");
            JsonElement shopIds = req.get("shopIds");
            if (shopIds != null && shopIds.isJsonArray() && !shopIds.getAsJsonArray().isEmpty()
                    && !shopIds.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(shopId))) {
                throw new ApiError(FAIL, "该店铺暂不销售此商品");
            }
            JsonObject shop = server.shop(shopId);
            double price = d(sku, "costPrice");
            String requestNo = "R" + server.nextId();
            String orderId = String.valueOf(server.nextId());
            map(server.db, "orderDrafts").add(requestNo, obj("requestNo", requestNo, "orderId", orderId,
                    "uid", s(user, "uid"), "skuId", skuId, "num", num, "duration", req.num("duration", 0),
                    "isBuyOutOrSend", req.num("isBuyOutOrSend", 1), "submitted", false));
            JsonObject settings = settings(server);
            return obj("orderId", orderId, "requestNo", requestNo, "address", address(user, null),
                    "productName", s(product, "name"), "productImage", s(sku, "specSrc"),
                    "specName", s(sku, "specColor") + " " + s(sku, "specValue"), "salePrice", price,
                    "discountAmount", 0, "dkAfterAmount", round2(price * num),
                    "hasCertification", String.valueOf(user.has("certification")),
                    "shopName", s(shop, "name"), "shopLogoUrl", s(shop, "logo"),
                    "buyInfo", s(settings, "buyNotice"), "enjoyInfo", s(settings, "enjoyInfo"));
        });
        server.route("order/mall/liteUserOrders/findPaymentConfig", req -> {
            String explain = s(map(settings(server), "signingFeeExplain"), req.str("shopId", ""));
            return explain == null ? "" : explain;
        });
        server.route("order/mall/liteUserOrders/findRentContract", req -> {
            JsonObject user = req.needUser();
            JsonObject[] found = ProductApi.sku(server, req.str("skuId", ""));
            if (found == null) {
                throw new ApiError(FAIL, "商品不存在");
            }
            int num = Math.max(req.num("num", 1), 1);
            JsonObject contract = map(settings(server), "rentContract");
            StringBuilder html = new StringBuilder("<h3>" + s(contract, "title") + "</h3>");
            html.append("<p>用户：").append(s(user, "telephone")).append("</p><p>商品：").append(s(found[0], "name"))
                    .append(" ").append(s(found[1], "specColor")).append(" ").append(s(found[1], "specValue"))
                    .append(" ×").append(num).append("</p><p>金额：¥").append(money(d(found[1], "costPrice") * num))
                    .append("，期限 ").append(req.num("duration", 0)).append(" 天</p>");
            for (JsonElement paragraph : arr(contract, "paragraphs")) {
                html.append("<p>").append(paragraph.getAsString()).append("</p>");
            }
            return html.toString();
        });
        server.route("order/mall/liteUserOrders/submit", req -> submit(server, req));
    }

    private static Object submit(MallApiServer server, MallApiServer.Req req) {
        JsonObject user = req.needUser();
        JsonObject draft = map(server.db, "orderDrafts").getAsJsonObject(req.str("requestNo", ""));
        if (draft == null || !s(user, "uid").equals(s(draft, "uid"))) {
            throw new ApiError(FAIL, "订单信息已失效，请重新下单");
        }
        if (Boolean.parseBoolean(s(draft, "submitted"))) {
            throw new ApiError(FAIL, "订单已生成，请勿重复提交");
        }
        JsonObject address = address(user, req.str("addressId", ""));
        if (address == null) {
            throw new ApiError(FAIL, "收货地址不存在");
        }
        JsonObject[] found = ProductApi.sku(server, s(draft, "skuId"));
        int num = i(draft, "num");
        if (found == null || i(found[1], "inventory") < num) {
            throw new ApiError(FAIL, "库存不足");
        }
        JsonObject product = found[0];
        JsonObject sku = found[1];
        JsonObject shop = server.shop(s(product, "shopId"));
        double amount = round2(d(sku, "costPrice") * num);
        boolean payLater = i(draft, "isBuyOutOrSend") == 2;
        JsonObject credit = null;
        if (payLater) {
            if (!user.has("certification")) {
                throw new ApiError(FAIL, "请先完成实名认证");
            }
            if (arr(user, "emergencyContacts").isEmpty()) {
                throw new ApiError(FAIL, "紧急联系人为空，请先填写紧急联系人");
            }
            credit = first(arr(user, "shopCredits"), "shopId", s(shop, "shopId"));
            if (credit == null || d(credit, "remainingCredit") < amount) {
                throw new ApiError(FAIL, "该店铺可用额度不足");
            }
        }
        String orderId = s(draft, "orderId");
        LocalDateTime created = LocalDateTime.now();
        JsonObject order = obj("orderId", orderId, "uid", s(user, "uid"), "productId", s(product, "productId"),
                "productName", s(product, "name"), "mainImageUrl", s(sku, "specSrc"),
                "skuTitle", s(sku, "specColor") + " " + s(sku, "specValue"), "skuName", s(sku, "specColor"),
                "specValue", s(sku, "specValue"), "shopId", s(shop, "shopId"), "shopName", s(shop, "name"),
                "shopLogo", s(shop, "logo"), "agentId", "", "salePrice", d(sku, "costPrice"), "num", num,
                "dkAfterAmount", amount, "isBuyOutOrSend", payLater ? 2 : 1, "remark", req.str("remark", ""),
                "realname", s(address, "realname"), "telephone", s(address, "telephone"),
                "addressStr", addressText(address), "createTime", created.format(TIME), "days", i(draft, "duration"),
                "payType", req.str("payType", "alipays"), "faceImgUrls", req.str("faceImgUrls"));
        sku.addProperty("inventory", i(sku, "inventory") - num);
        draft.addProperty("submitted", true);
        JsonObject answer = obj("orderId", orderId);
        if (payLater) {
            credit.addProperty("remainingCredit", money(d(credit, "remainingCredit") - amount));
            credit.addProperty("totalRepayment", money(d(credit, "totalRepayment") + amount));
            credit.addProperty("unPayOrderNum", i(credit, "unPayOrderNum") + 1);
            order.addProperty("status", "13");
            order.addProperty("antType", 4);
            order.addProperty("signUrl", "");
            order.addProperty("signStatusType", 0);
            order.addProperty("faceAuthStatus", req.str("faceImgUrls") != null);
            order.addProperty("signFee", d(settings(server), "signFee"));
            order.add("stages", stages(amount, i(draft, "duration"), created));
        } else {
            order.addProperty("status", "01");
            order.addProperty("minuteAfterTime", created.plusMinutes(i(settings(server), "payWithinMinutes")).format(TIME));
            String serialNo = "P" + server.nextId();
            map(server.db, "payments").add(serialNo, obj("uid", s(user, "uid"), "kind", "order",
                    "orderIds", List.of(orderId), "amount", money(amount), "paymentMethod",
                    req.str("payType", "alipays"), "createTime", now(), "paid", false));
            if ("wechat".equals(req.str("payType", ""))) {
                answer.add("wechatOrderMap", obj("timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "nonceStr", UUID.randomUUID().toString().replace("-", ""), "package", "prepay_id=" + serialNo,
                        "signType", "MD5", "paySign", ""));
            } else {
                // This order string holds only the trade number, amount and subject, with no
                // app_id, method, biz_content or sign, all of which Alipay's app payment needs.
                answer.add("alipayOrderMap", obj("orderString", "out_trade_no=" + serialNo + "&total_amount="
                        + money(amount) + "&subject=" + s(product, "name")));
            }
        }
        arr(server.db, "orders").add(order);
        return answer;
    }

    /** Equal instalments, one a month over the lease (at least one); the last takes the rounding. */
    private static JsonArray stages(double amount, int days, LocalDateTime created) {
        int periods = Math.max(1, days / 30);
        double each = round2(amount / periods);
        JsonArray stages = new JsonArray();
        for (int k = 1; k <= periods; k++) {
            double rent = k < periods ? each : round2(amount - each * (periods - 1));
            stages.add(obj("totalPeriods", periods, "currentPeriods", k, "totalRent", amount,
                    "currentPeriodsRent", rent, "status", "待还款",
                    "statementDate", created.plusMonths(k).toLocalDate() + " 00:00:00"));
        }
        return stages;
    }

    /** The user's address with this id; with no id, the default one, else the first; null when none. */
    private static JsonObject address(JsonObject user, String addressId) {
        List<JsonObject> addresses = new ArrayList<>(list(arr(user, "addresses")));
        if (addressId != null) {
            return first(arr(user, "addresses"), "id", addressId);
        }
        return addresses.stream().filter(a -> Boolean.parseBoolean(s(a, "isDefault"))).findFirst()
                .orElse(addresses.isEmpty() ? null : addresses.get(0));
    }

    private static String addressText(JsonObject address) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"provinceStr", "cityStr", "areaStr", "blockStr", "street"}) {
            String part = s(address, key);
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }

    private static JsonObject settings(MallApiServer server) {
        return map(server.db, "orderConfirm");
    }
}
