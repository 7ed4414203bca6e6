/*
 * Part of the mall-api stand-in (see MallApiServer): quota, bills, repayment and bank cards.
 *
 * A user's credit per shop is "shopCredits" on the user (shopId, remainingCredit; certification grants it),
 * its changes are "creditRecords" (shopId, consumeTypeDesc, createTime, consumeAmount, actionType,
 * afterCredit), the shop the user shops at is "boundShopId". Bills are the instalments ("stages") of the
 * user's orders: a stage is paid when its status is 2, 3 or 已还款, overdue when unpaid after its
 * repaymentDate. Bank cards are "bankCards" on the user (outTradeNo, bankName, bankCardNo, bankIcon,
 * bankUserName, certNo), added through the card-binding page this server serves. Quota packs are the
 * templates in the seed's "credit.quotaPacks"; bought packs are "packOrders" on the user (status 01 待支付,
 * 06 发放中, 09 已完成, 10 已关闭) with one period a month, whose cards are handed out on claim. Friend-pay
 * requests are kept in the data's "friendPays". The seed's "credit.users", "credit.orders" and "credit.messages" (bill notices)
 * join the users, orders and messages.
 *
 * Payment is a service that is not rebuilt: a repayment, a quota pack, an Ant instalment or a friend's
 * payment records the payment and answers this server's stand-in cashier, which takes no money; a bank-card
 * payment sends no SMS and its confirmation answers "not paid". Nothing is ever marked paid.
 * The quota explanation and the friend-pay QR picture (appletConfig's "qrCodeFile", handed out as its qrCodeUrl) are
 * images of the data's "files" (served by MiscApi), added from the seed's "credit.files".
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

final class CreditApi {

    private CreditApi() {
    }

    static void register(MallApiServer server) {
        JsonObject seed = map(server.db, "credit");
        arr(server.db, "users").addAll(arr(seed, "users"));
        arr(server.db, "orders").addAll(arr(seed, "orders"));
        arr(server.db, "messages").addAll(arr(seed, "messages"));
        for (JsonObject user : list(arr(seed, "users"))) {
            for (JsonObject pack : list(arr(user, "packOrders"))) {
                if (pack.has("paidDaysAgo") && !pack.has("payTime")) {
                    pack.addProperty("payTime", LocalDate.now().minusDays(i(pack, "paidDaysAgo")) + " 12:00:00");
                    pack.addProperty("createTime", s(pack, "payTime"));
                }
            }
        }
        map(seed, "files").entrySet().forEach(f -> map(server.db, "files").add(f.getKey(), f.getValue()));
        // a bill's order is repaid through its own channels; any other payment uses the order confirmation's
        server.route("order/mall/components/getPayChannelList", req -> {
            JsonArray channels = repayChannels(server, req.str("orderId"));
            return channels != null ? channels : arr(map(server.db, "orderConfirm"), "payChannels");
        });
        server.route("tenant/findPlatformImageInfo", req -> {
            req.needUser();
            String image = s(seed, "quotaImage");
            return image == null ? "" : MiscApi.url(server, image);
        });
        server.route("credit/queryUserOfShopCredit", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> rows = new ArrayList<>();
            double credit = 0;
            double due = 0;
            for (JsonObject c : list(arr(user, "shopCredits"))) {
                JsonObject shop = server.shop(s(c, "shopId"));
                double owed = owed(server, user, s(c, "shopId"));
                credit += d(c, "remainingCredit");
                due += owed;
                rows.add(obj("shopId", s(c, "shopId"), "name", s(shop, "name"), "logo", s(shop, "logo"),
                        "remainingCredit", money(d(c, "remainingCredit")), "totalRepayment", money(owed),
                        "unPayOrderNum", billOrders(server, user, s(c, "shopId")).size(), "key", s(c, "shopId")));
            }
            return obj("userShopCreditDtos", rows, "balaceCreditTotal", money(credit), "waitPayAmountOfShop", money(due));
        });
        // newest first; no shopId: every shop
        server.route("credit/queryCreditRecord", req -> {
            String shopId = req.str("shopId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : list(arr(req.needUser(), "creditRecords"))) {
                if (shopId.isEmpty() || shopId.equals(s(r, "shopId"))) {
                    out.add(0, r);
                }
            }
            return out;
        });
        server.route("userShop/bindShop", req -> {
            JsonObject user = req.needUser();
            String shopId = req.str("shopId", "");
            if (first(arr(user, "shopCredits"), "shopId", shopId) == null) {
                throw new ApiError(FAIL, "您在该商家暂无额度");
            }
            user.addProperty("boundShopId", shopId);
            return true;
        });
        // the bills of the order's shop (or of the given shop, or of the first shop with bills); null: none
        server.route("order/mall/liteUserOrders/queryOrderMasterInfoAndStageInfo", req -> {
            JsonObject user = req.needUser();
            String shopId = req.str("shopId", "");
            String orderId = req.str("orderId", "");
            if (!orderId.isEmpty()) {
                shopId = s(own(server, user, orderId), "shopId");
            }
            List<JsonObject> all = bills(server, user);
            if (shopId.isEmpty() && !all.isEmpty()) {
                shopId = s(all.get(0), "shopId");
            }
            List<JsonObject> orders = billOrders(server, user, shopId);
            if (orders.isEmpty()) {
                return null;
            }
            JsonObject shop = server.shop(shopId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders) {
                rows.add(billOrder(order));
            }
            return obj("shopId", shopId, "agentId", s(orders.get(0), "agentId"), "shopName", s(shop, "name"),
                    "shopLogo", s(shop, "logo"), "waitPayAmountOfShopContent", money(owed(server, user, shopId)),
                    "userOrderResps", rows);
        });
        server.route("order/mall/api/orderByStages/hfbConfirmPay", req -> {
            JsonObject user = req.needUser();
            JsonObject payment = map(server.db, "payments").getAsJsonObject(req.str("serialId", ""));
            if (payment == null || !s(user, "uid").equals(s(payment, "uid")) || !"HFB_PAYMENT".equals(s(payment, "paymentMethod"))) {
                return obj("code", -1, "msg", "支付流水不存在，请重新获取验证码");
            }
            if (req.str("verify_code", "").isBlank()) {
                return obj("code", -1, "msg", "请输入验证码");
            }
            return obj("code", -1, "msg", "银行卡支付服务不可用，未扣款");
        });
        server.route("order/mall/api/orderByStages/hfbUserBankList", req -> cards(req.needUser(), false));
        server.route("userbank/queryList", req -> cards(req.needUser(), true));
        server.route("userbank/deleteBank", req -> {
            JsonArray cards = arr(req.needUser(), "bankCards");
            JsonObject card = first(cards, "bankCardNo", req.str("bankCardNo"));
            if (card == null) {
                throw new ApiError(FAIL, "银行卡不存在");
            }
            cards.remove(card);
            return true;
        });
        server.route("order/mall/api/orderByStages/hfbSignUrl", req -> {
            JsonObject user = req.needUser();
            String key = server.newToken();
            map(server.db, "cardBindings").add(key, obj("uid", s(user, "uid"), "shopId", req.str("shopId")));
            return obj("code", 0, "msg", "获取成功", "payUrl",
                    "http://127.0.0.1:" + server.port() + "/mall-api/order/mall/api/orderByStages/hfbSignPage?key=" + key);
        });
        // the card-binding page: GET shows the form, POST (form fields) binds the card
        server.route("order/mall/api/orderByStages/hfbSignPage", req -> {
            JsonObject binding = map(server.db, "cardBindings").getAsJsonObject(req.str("key", ""));
            if (binding == null) {
                return page("链接已失效");
            }
            if (!"POST".equals(req.method)) {
                return page("<form method=post><input name=key type=hidden value='" + req.str("key")
                        + "'>持卡人 <input name=bankUserName><br>身份证号 <input name=certNo><br>开户银行 <input name=bankName>"
                        + "<br>卡号 <input name=bankCardNo><br><button>绑定</button></form>");
            }
            return page(bindCard(server, server.user(s(binding, "uid")), req));
        });
        server.route("order/mall/api/orderByStages/findOrderByStagesWithhold", req -> {
            JsonObject order = own(server, req.needUser(), req.str("orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject stage : list(arr(order, "stages"))) {
                out.add(obj("orderId", s(order, "orderId"), "shopId", s(order, "shopId"), "uid", s(order, "uid"),
                        "alipayCurrentPeriods", i(stage, "currentPeriods"), "currentPeriods", i(stage, "currentPeriods"),
                        "totalPeriods", i(stage, "totalPeriods"), "totalRent", d(stage, "totalRent"),
                        "currentPeriodsRent", d(stage, "currentPeriodsRent"),
                        "currentPeriodsRentContent", money(d(stage, "currentPeriodsRent")), "status", status(stage),
                        "statementDate", s(stage, "statementDate"), "repaymentDate", s(stage, "repaymentDate"),
                        "orderStatus", s(order, "status")));
            }
            return out;
        });
        // pays the order's first unpaid instalment, which must be the one chosen
        server.route("order/mall/api/orderByStages/aikoubaoActivepayCreate", req -> {
            JsonObject user = req.needUser();
            JsonObject order = own(server, user, req.str("orderId"));
            JsonObject next = null;
            for (JsonObject stage : list(arr(order, "stages"))) {
                if (next == null && !paid(stage)) {
                    next = stage;
                }
            }
            if (next == null) {
                throw new ApiError(FAIL, "该订单已无待还账单");
            }
            if (i(next, "currentPeriods") != req.num("alipayCurrentPeriods", 0)) {
                throw new ApiError(FAIL, "请按顺序还款，先还第" + i(next, "currentPeriods") + "期");
            }
            return s(OrderApi.cashier(server, user, "antPay", List.of(s(order, "orderId")), d(next, "currentPeriodsRent"), "ZFB"), "payUrl");
        });
        server.route("order/mall/api/orderByStages/friendPayRecord", req -> {
            JsonObject user = req.needUser();
            List<String> ids = orderIds(req);
            double amount = d(req.body, "totalAmount");
            check(server, user, ids, amount);
            String code = "F" + server.nextId();
            arr(server.db, "friendPays").add(obj("code", code, "uid", s(user, "uid"), "orderIds", ids,
                    "shopId", req.str("shopId"), "amount", money(amount), "status", "0", "createTime", now()));
            return code;
        });
        server.route("order/mall/api/orderByStages/findFriendPayRecord", req -> {
            req.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : list(arr(server.db, "friendPays"))) {
                if (s(r, "code").equals(req.str("code"))) {
                    out.add(obj("amount", s(r, "amount"), "code", s(r, "code"), "status", s(r, "status"),
                            "createTime", s(r, "createTime")));
                }
            }
            return out;
        });
        // the friend-pay QR picture is a file of this server, as the invoice picture is
        server.route("member/mall/alipay/applet/getAppletConfigByAppid", req -> {
            JsonObject config = map(seed, "appletConfig").deepCopy();
            JsonElement qrFile = config.remove("qrCodeFile");
            if (qrFile != null) {
                config.addProperty("qrCodeUrl", MiscApi.url(server, qrFile.getAsString()));
            }
            return config;
        });
        server.route("order/mall/liteUserOrders/findQuoataPacksList", req -> {
            shop(req.needUser(), req.str("shopId", ""));
            return arr(seed, "quotaPacks");
        });
        server.route("order/mall/liteUserOrders/buyQuataPacks", req -> {
            JsonObject user = req.needUser();
            String shopId = shop(user, req.str("shopId", ""));
            JsonObject pack = first(arr(seed, "quotaPacks"), "code", req.str("code"));
            if (pack == null) {
                throw new ApiError(FAIL, "该额度包已下架");
            }
            String orderId = "PA" + server.nextId();
            JsonObject order = pack.deepCopy();
            order.addProperty("paorderId", orderId);
            order.addProperty("shopId", shopId);
            order.addProperty("status", "01");
            order.addProperty("createTime", now());
            order.addProperty("upAmount", money(d(pack, "upMinAmount")));
            order.addProperty("amountScope", money(d(pack, "upMinAmount")) + "~" + money(d(pack, "upMaxAmount")));
            arr(user, "packOrders").add(order);
            return orderId;
        });
        server.route("order/mall/liteUserOrders/buyQuataPacksPay", req -> {
            JsonObject user = req.needUser();
            JsonObject order = pack(user, req.str("orderId"));
            if (!"01".equals(s(order, "status"))) {
                throw new ApiError(FAIL, "该订单无需支付");
            }
            return s(OrderApi.cashier(server, user, "quotaPack", List.of(s(order, "paorderId")), d(order, "payAmount"), "ZFB"), "payUrl");
        });
        server.route("order/mall/liteUserOrders/getPacksOrderList", req -> {
            String shopId = req.str("shopId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : list(arr(req.needUser(), "packOrders"))) {
                if (shopId.isEmpty() || shopId.equals(s(order, "shopId"))) {
                    out.add(0, order);
                }
            }
            return out;
        });
        server.route("order/mall/liteUserOrders/getPacksOrderDetail", req -> {
            JsonObject order = pack(req.needUser(), req.str("orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject period : periods(order)) {
                out.add(obj("paorderId", s(order, "paorderId"), "currentPeriods", i(period, "currentPeriods"),
                        "currentAmount", s(period, "currentAmount"), "timeScope", s(period, "timeScope"),
                        "status", i(period, "status")));
            }
            return out;
        });
        server.route("order/mall/liteUserOrders/getPacksOrderCard", req -> {
            JsonObject period = period(pack(req.needUser(), req.str("orderId")), req.num("currentPeriods", 0));
            int status = i(period, "status");
            if (status != 1 && status != -1) {
                throw new ApiError(FAIL, status == 2 ? "该期卡密已领取" : "当前状态暂不可领取");
            }
            JsonObject card = obj("currentPeriods", i(period, "currentPeriods"), "currentAmount", s(period, "currentAmount"),
                    "cardCode", digits(server, 16), "cardPwd", digits(server, 8), "staId", "ST" + server.nextId(), "status", 1);
            arr(period, "cards").add(card);
            period.addProperty("status", 2);
            return true;
        });
        server.route("order/mall/liteUserOrders/getPacksOrderCardList", req -> {
            JsonObject order = pack(req.needUser(), req.str("orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject card : list(arr(period(order, req.num("currentPeriods", 0)), "cards"))) {
                JsonObject row = card.deepCopy();
                row.addProperty("paorderId", s(order, "paorderId"));
                out.add(row);
            }
            return out;
        });
        server.route("order/mall/liteUserOrders/packsCardReSend", req -> {
            JsonObject period = period(pack(req.needUser(), req.str("orderId")), req.num("currentPeriods", 0));
            JsonObject card = first(arr(period, "cards"), "staId", req.str("staId"));
            if (card == null) {
                throw new ApiError(FAIL, "卡密不存在");
            }
            if (i(card, "status") != -1) {
                throw new ApiError(FAIL, "该卡密已发放，无需重发");
            }
            card.addProperty("cardCode", digits(server, 16));
            card.addProperty("cardPwd", digits(server, 8));
            card.addProperty("status", 1);
            return true;
        });
    }

    /** The channels a bill of this order can be repaid through (seed "credit.repayChannels"), or null: not a bill. */
    static JsonArray repayChannels(MallApiServer server, String orderId) {
        JsonObject order = first(arr(server.db, "orders"), "orderId", orderId);
        return order == null || owed(order) <= 0 ? null : arr(map(server.db, "credit"), "repayChannels");
    }

    /** A repayment through the order-payment path (pendingPayment): a body with couponNum on orders with bills. */
    static boolean isRepayment(MallApiServer server, MallApiServer.Req req) {
        List<String> ids = req.body.has("couponNum") ? orderIds(req) : List.of();
        JsonObject order = ids.isEmpty() ? null : first(arr(server.db, "orders"), "orderId", ids.get(0));
        return order != null && !"01".equals(s(order, "status"));
    }

    /** Records a repayment of the orders' bills; answers PaymentResponse {code, msg, payUrl}. */
    static Object repay(MallApiServer server, MallApiServer.Req req) {
        JsonObject user = req.needUser();
        List<String> ids = orderIds(req);
        double amount = d(req.body, "totalAmount");
        String method = req.str("paymentMethod", "");
        String couponNum = req.str("couponNum", "");
        try {
            check(server, user, ids, amount);
        } catch (ApiError e) {
            return obj("code", -1, "msg", e.getMessage());
        }
        JsonObject coupon = couponNum.isEmpty() ? null : first(arr(user, "coupons"), "use_num", couponNum);
        if (!couponNum.isEmpty() && (coupon == null || !CouponApi.usable(coupon, req.str("shopId"), amount, "staPay"))) {
            return obj("code", -1, "msg", "优惠券不可用");
        }
        if ("HFB_PAYMENT".equals(method)) {
            if (first(arr(user, "bankCards"), "outTradeNo", req.str("hfbSignNo")) == null) {
                return obj("code", -1, "msg", "请先绑定银行卡");
            }
            String serialId = "P" + server.nextId();
            map(server.db, "payments").add(serialId, obj("uid", s(user, "uid"), "kind", "repay", "orderIds", ids,
                    "amount", money(amount), "paymentMethod", method, "card", req.str("hfbSignNo"), "createTime", now(), "paid", false));
            return obj("code", 0, "msg", "验证码已发送至银行预留手机号", "payUrl", serialId);
        }
        if (!List.of("ZFB", "WX", "HFB_YLQR").contains(method)) {
            return obj("code", -1, "msg", "不支持的支付方式");
        }
        JsonObject pay = OrderApi.cashier(server, user, "repay", ids, amount, method);
        return obj("code", 0, "msg", "下单成功", "payUrl", s(pay, "payUrl"));
    }

    /** The amount must be above 0 and at most what the orders still owe. */
    private static void check(MallApiServer server, JsonObject user, List<String> ids, double amount) {
        if (ids.isEmpty()) {
            throw new ApiError(FAIL, "请选择要还款的订单");
        }
        double owed = 0;
        for (String id : ids) {
            owed += owed(own(server, user, id));
        }
        if (amount <= 0 || round2(amount) > round2(owed)) {
            throw new ApiError(FAIL, "还款金额须大于0且不超过待还金额 " + money(owed));
        }
    }

    private static List<String> orderIds(MallApiServer.Req req) {
        List<String> ids = new ArrayList<>();
        JsonElement e = req.get("orderIds");
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }

    private static JsonObject own(MallApiServer server, JsonObject user, String orderId) {
        JsonObject order = first(arr(server.db, "orders"), "orderId", orderId);
        if (order == null || !s(user, "uid").equals(s(order, "uid"))) {
            throw new ApiError(FAIL, "订单不存在");
        }
        return order;
    }

    /** The user's orders with unpaid instalments, oldest first. */
    private static List<JsonObject> bills(MallApiServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : list(arr(server.db, "orders"))) {
            if (s(user, "uid").equals(s(order, "uid")) && owed(order) > 0) {
                out.add(order);
            }
        }
        return out;
    }

    private static List<JsonObject> billOrders(MallApiServer server, JsonObject user, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : bills(server, user)) {
            if (s(order, "shopId").equals(shopId)) {
                out.add(order);
            }
        }
        return out;
    }

    private static double owed(MallApiServer server, JsonObject user, String shopId) {
        double sum = 0;
        for (JsonObject order : billOrders(server, user, shopId)) {
            sum += owed(order);
        }
        return round2(sum);
    }

    private static double owed(JsonObject order) {
        double sum = 0;
        for (JsonObject stage : list(arr(order, "stages"))) {
            sum += paid(stage) ? 0 : d(stage, "currentPeriodsRent");
        }
        return round2(sum);
    }

    private static boolean paid(JsonObject stage) {
        return List.of("2", "3", "已还款").contains(String.valueOf(s(stage, "status")));
    }

    /** The app's stage status: 2 paid, 4 overdue, 1 to pay. */
    private static String status(JsonObject stage) {
        if (paid(stage)) {
            return "2";
        }
        String due = s(stage, "repaymentDate");
        return due != null && due.compareTo(now()) < 0 ? "4" : "1";
    }

    private static JsonObject billOrder(JsonObject order) {
        List<JsonObject> stages = new ArrayList<>();
        String next = null;
        for (JsonObject stage : list(arr(order, "stages"))) {
            double rent = d(stage, "currentPeriodsRent");
            boolean paid = paid(stage);
            if (!paid && next == null) {
                next = s(stage, "repaymentDate");
            }
            stages.add(obj("stageId", i(stage, "currentPeriods"), "currentPeriods", i(stage, "currentPeriods"),
                    "totalPeriods", i(stage, "totalPeriods"), "status", status(stage),
                    "payStatus", Map.of("2", "已支付", "4", "逾期待支付").getOrDefault(status(stage), "待支付"), "payTime", s(stage, "repaymentDate"),
                    "realPayTime", paid ? s(stage, "realPayTime") : null, "currentPeriodsRent", rent,
                    "currentPeriodsRentContent", money(rent), "netTotalAmount", rent, "netTotalAmountContent", money(rent),
                    "payAmount", paid ? rent : 0, "payAmountContent", money(paid ? rent : 0)));
        }
        double owed = owed(order);
        return obj("orderNo", s(order, "orderId"), "productName", s(order, "productName"),
                "productImg", s(order, "mainImageUrl"), "createTime", s(order, "createTime"),
                "waitPayAmountOfProduct", owed, "waitPayAmountOfProductContent", money(owed),
                "suggestedRepayAmount", money(owed), "lastRepayTime", next, "stagesResps", stages,
                "antPayType", i(order, "antPayType"));
    }

    private static List<JsonObject> cards(JsonObject user, boolean withOwner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : list(arr(user, "bankCards"))) {
            JsonObject row = obj("outTradeNo", s(card, "outTradeNo"), "bankName", s(card, "bankName"),
                    "bankCardNo", s(card, "bankCardNo"), "bankIcon", s(card, "bankIcon"));
            if (withOwner) {
                row.addProperty("bankUserName", s(card, "bankUserName"));
                row.addProperty("certNo", s(card, "certNo"));
            }
            out.add(row);
        }
        return out;
    }

    /** Binds the card of the page's form; answers the page's message. */
    private static String bindCard(MallApiServer server, JsonObject user, MallApiServer.Req req) {
        String cardNo = req.str("bankCardNo", "").replace(" ", "");
        String name = req.str("bankUserName", "").trim();
        String bank = req.str("bankName", "").trim();
        if (name.isEmpty() || bank.isEmpty() || !cardNo.matches("\\d{12,19}")) {
            return "请填写持卡人、开户银行和12至19位卡号";
        }
        if (first(arr(user, "bankCards"), "bankCardNo", cardNo) != null) {
            return "该银行卡已绑定";
        }
        arr(user, "bankCards").add(obj("outTradeNo", "B" + server.nextId(), "bankName", bank, "bankCardNo", cardNo,
                "bankIcon", null, "bankUserName", name, "certNo", req.str("certNo", "").trim(), "createTime", now()));
        return "绑定成功";
    }

    private static MallApiServer.Raw page(String body) {
        String html = "<html><head><meta charset=utf-8><title>添加银行卡</title></head><body>" + body + "</body></html>";
        return new MallApiServer.Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The shop asked for, else the bound one, else the first with credit; the user must have credit there. */
    private static String shop(JsonObject user, String shopId) {
        JsonArray credits = arr(user, "shopCredits");
        String shop = !shopId.isEmpty() ? shopId : s(user, "boundShopId") != null ? s(user, "boundShopId")
                : credits.isEmpty() ? "" : s(credits.get(0).getAsJsonObject(), "shopId");
        if (first(credits, "shopId", shop) == null) {
            throw new ApiError(FAIL, "您在该商家暂无额度，请先完成认证");
        }
        return shop;
    }

    private static JsonObject pack(JsonObject user, String orderId) {
        JsonObject order = first(arr(user, "packOrders"), "paorderId", orderId);
        if (order == null) {
            throw new ApiError(FAIL, "额度包订单不存在");
        }
        return order;
    }

    /**
     * A paid pack's periods whose month (counted from its payTime) has begun: 1 to claim within its month,
     * 2 claimed, 3 not claimed in time; an unpaid or closed pack has none.
     */
    private static List<JsonObject> periods(JsonObject order) {
        String status = s(order, "status");
        if (!"06".equals(status) && !"09".equals(status)) {
            return List.of();
        }
        JsonArray periods = arr(order, "periods");
        LocalDate start = LocalDate.parse(s(order, "payTime").substring(0, 10));
        LocalDate today = LocalDate.now();
        for (int n = periods.size() + 1; n <= i(order, "totalPeriods") && !start.plusMonths(n - 1).isAfter(today); n++) {
            LocalDate from = start.plusMonths(n - 1);
            periods.add(obj("currentPeriods", n, "currentAmount", money(d(order, "periodsAmount")),
                    "timeScope", from + "~" + from.plusMonths(1).minusDays(1), "until", from.plusMonths(1).toString(), "status", 1));
        }
        for (JsonObject period : list(periods)) {
            if (i(period, "status") == 1 && s(period, "until").compareTo(today.toString()) <= 0) {
                period.addProperty("status", 3);
            }
        }
        return list(periods);
    }

    private static JsonObject period(JsonObject order, int n) {
        for (JsonObject period : periods(order)) {
            if (i(period, "currentPeriods") == n) {
                return period;
            }
        }
        throw new ApiError(FAIL, "该期不存在");
    }

    private static String digits(MallApiServer server, int n) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < n; k++) {
            out.append(server.random.nextInt(10));
        }
        return out.toString();
    }
}
