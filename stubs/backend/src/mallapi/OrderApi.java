/*
 * Part of the mall-api stand-in (see MallApiServer): orders. Orders live in the data's "orders" list, each
 * with its uid and a status code (01 待支付, 13 待签约, 04/14 待发货, 05 待收货, 06/16 租用中, 09 已完成,
 * 03/10/15 已关闭); the Mine page's badges count them by the app's status groups.
 *
 * An order keeps what the list and the detail show (orderId, productId, productName, mainImageUrl, skuTitle,
 * shopId, shopName, shopLogo, salePrice, num, dkAfterAmount, isBuyOutOrSend 1 直购 / 2 先用后付, days,
 * createTime, realname, telephone, addressStr, remark), its payment deadline (minuteAfterTime, status 01),
 * its signing state (antType 4 四季扣 / 5 卡慎口, signUrl, signStatusType, gzSignUrl, gzSignStatus,
 * faceAuthStatus, signFee), its contract files by type (contracts: 1 签约合同, 2 代扣协议, 3 公证书), its
 * parcels (express: expressName, codeNo, track [{time, context, status}]) and its instalments (stages).
 * A seeded order without createTime is stamped at start; "payWithinMinutes" then sets its deadline.
 *
 * Payment and signing are services that are not rebuilt here: paying an order or its signing fee records the
 * payment and answers the URL of this server's stand-in cashier, which takes no money (the order stays
 * unpaid); a withholding-signing request answers the order's signing URL and signs nothing. Face
 * verification (esignFaceAuthInit) records the request and answers a face-check URL; the check itself is the
 * face SDK's, whose licence check the app keeps, so no face check passes.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.page;
import static mallapi.MallApiServer.round2;
import static mallapi.MallApiServer.s;

final class OrderApi {

    /** The app's order-list filters and the status codes each one holds. */
    static final Map<String, List<String>> STATUS_GROUPS = Map.of(
            "WAITING_PAYMENT", List.of("01"),
            "NO_SIGN", List.of("13"),
            "PENDING_DEAL", List.of("04", "14"),
            "WAITING_USER_RECEIVE_CONFIRM", List.of("05"),
            "RENTING", List.of("06", "16"),
            "FINISH", List.of("09"),
            "CLOSED", List.of("03", "10", "15"));

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Fields of an order that the list rows (OrderItem) carry. */
    private static final String[] ITEM_FIELDS = {"orderId", "productId", "createTime", "productName", "mainImageUrl",
            "status", "shopName", "shopLogo", "shopId", "antType", "signUrl", "signStatusType", "isBuyOutOrSend",
            "skuName", "specValue", "num", "minuteAfterTime", "contractVerify", "gzSignStatus", "gzSignUrl", "dkAfterAmount"};

    private OrderApi() {
    }

    static void register(MallApiServer server) {
        stampSeededOrders(server);
        server.route("order/mall/liteUserOrders/orderStatusSize", req -> {
            String uid = s(req.needUser(), "uid");
            JsonObject counts = new JsonObject();
            STATUS_GROUPS.forEach((group, codes) -> {
                int n = 0;
                for (JsonObject order : orders(server, uid)) {
                    if (codes.contains(s(order, "status"))) {
                        n++;
                    }
                }
                counts.addProperty(group, n);
            });
            return counts;
        });
        // newest first; status is one of STATUS_GROUPS' keys, or absent for all
        server.route("order/mall/liteUserOrders/userOrderList", req -> {
            String uid = s(req.needUser(), "uid");
            List<String> codes = STATUS_GROUPS.get(req.str("status", ""));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(server, uid)) {
                if (codes == null || codes.contains(s(order, "status"))) {
                    rows.add(0, item(order));
                }
            }
            return page(rows, req.num("pageNumber", 1), req.num("pageSize", 10));
        });
        server.route("order/mall/api/order/selectUserOrderNewDetail", req -> {
            JsonObject user = req.needUser();
            JsonObject order = own(server, user, req.str("orderId"));
            JsonObject detail = item(order);
            for (String key : new String[] {"salePrice", "agentId", "skuTitle", "telephone", "realname", "addressStr",
                    "remark", "cancelTime", "days", "productFreightType", "signState", "faceAuthStatus"}) {
                detail.add(key, order.get(key));
            }
            detail.addProperty("amount", i(order, "num"));
            detail.add("orderByStagesList", order.has("stages") ? order.get("stages") : new JsonArray());
            detail.addProperty("collected", first(arr(user, "wishlist"), "productId", s(order, "productId")) != null);
            return detail;
        });
        server.route("order/mall/api/order/userCancelOrder", req -> {
            JsonObject order = own(server, req.needUser(), req.str("orderId"));
            String reason = req.str("cancelReason", "");
            if (reason.isBlank()) {
                throw new ApiError(FAIL, "请选择取消原因");
            }
            String status = s(order, "status");
            boolean unsignedKashenkou = "13".equals(status) && i(order, "antType") == 5 && blank(s(order, "signUrl"));
            if (!"01".equals(status) && !unsignedKashenkou) {
                throw new ApiError(FAIL, "当前订单状态不可取消");
            }
            close(order, reason, now());
            return obj("success", true, "message", "订单取消成功");
        });
        // receipt of the goods ends a bought order; a pay-later order goes on to its instalments
        server.route("order/mall/api/order/userConfirmReceipt", req -> {
            JsonObject order = own(server, req.needUser(), req.str("orderId"));
            if (!"05".equals(s(order, "status"))) {
                throw new ApiError(FAIL, "当前订单状态不可确认收货");
            }
            order.addProperty("status", i(order, "isBuyOutOrSend") == 1 ? "09" : "06");
            order.addProperty("receiveTime", now());
            return true;
        });
        // path: userExpressListByOrderId/{orderId}
        server.route("order/mall/api/order/userExpressListByOrderId/", req -> {
            JsonObject order = own(server, req.needUser(), segment(req, 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject parcel : list(arr(order, "express"))) {
                out.add(obj("expressName", s(parcel, "expressName"), "codeNo", s(parcel, "codeNo")));
            }
            return out;
        });
        // path: userGetExpressByOrderId/{orderId}/{expressNo}; the track newest first
        server.route("order/mall/api/order/userGetExpressByOrderId/", req -> {
            JsonObject order = own(server, req.needUser(), segment(req, 1));
            JsonObject parcel = first(arr(order, "express"), "codeNo", segment(req, 0));
            if (parcel == null) {
                throw new ApiError(FAIL, "未找到该快递单");
            }
            List<JsonObject> track = new ArrayList<>();
            boolean delivered = !"05".equals(s(order, "status"));
            for (JsonObject step : list(arr(parcel, "track"))) {
                track.add(0, obj("time", s(step, "time"), "ftime", s(step, "time"), "context", s(step, "context"),
                        "status", s(step, "status"), "isCompleted", delivered));
            }
            return obj("list", track, "street", s(order, "addressStr"), "trailUrl", "");
        });
        // payOrder's shape: {orderIds, uid, shopId, totalAmount, paymentMethod, payPlatform, couponCode}
        server.route("order/mall/api/orderByStages/shopAlipayTradePay", req -> {
            if (CreditApi.isRepayment(server, req)) {
                return CreditApi.repay(server, req);
            }
            JsonObject user = req.needUser();
            JsonElement ids = req.get("orderIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                throw new ApiError(FAIL, "请选择要支付的订单");
            }
            double due = 0;
            List<String> orderIds = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject order = own(server, user, id.getAsString());
                if (!"01".equals(s(order, "status"))) {
                    throw new ApiError(FAIL, "订单已关闭或已支付，请刷新后重试");
                }
                due += amount(order);
                orderIds.add(s(order, "orderId"));
            }
            if (Math.abs(d(req.body, "totalAmount") - round2(due)) > 0.005) {
                throw new ApiError(FAIL, "支付金额有误，应付 " + money(due));
            }
            return cashier(server, user, "order", orderIds, due, req.str("paymentMethod", "ZFB"));
        });
        server.route("order/mall/pay/cashier", req -> {
            JsonObject payment = map(server.db, "payments").getAsJsonObject(req.str("serialNo", ""));
            if (payment == null) {
                throw new ApiError(FAIL, "支付单不存在");
            }
            return obj("serialNo", req.str("serialNo"), "amount", s(payment, "amount"), "paid", false,
                    "msg", "支付服务不可用，未支付");
        });
        server.route("order/mall/liteUserOrders/esignFaceAuthStatus", req -> {
            JsonObject user = req.needUser();
            String orderId = req.str("orderId", "");
            // an order being confirmed has no record yet: not verified
            JsonObject order = first(arr(server.db, "orders"), "orderId", orderId);
            return order != null && flag(own(server, user, orderId), "faceAuthStatus", false);
        });
        server.route("order/mall/liteUserOrders/esignFaceAuthInit", req -> {
            JsonObject user = req.needUser();
            String certifyId = "F" + server.nextId();
            map(server.db, "faceAuths").add(certifyId, obj("uid", s(user, "uid"), "requestNo", req.str("requestNo"),
                    "orderId", req.str("orderId"), "createTime", now(), "passed", false));
            return obj("faceUrl", "http://127.0.0.1:" + server.port() + "/mall-api/esign/face/" + certifyId,
                    "certifyId", certifyId, "status", 0);
        });
        server.route("order/mall/liteUserOrders/getContractPayPreview", req -> {
            JsonObject order = signing(server, req.needUser(), req.str("orderId"));
            return obj("payMoney", money(d(order, "signFee")));
        });
        // the signing fee, less the chosen signPay coupon; face verification comes first
        server.route("order/mall/liteUserOrders/kouPayContractCost", req -> {
            JsonObject user = req.needUser();
            JsonObject order = signing(server, user, req.str("orderId"));
            if (!flag(order, "faceAuthStatus", false)) {
                throw new ApiError(FAIL, "请先完成人脸认证");
            }
            double fee = d(order, "signFee");
            String couponNum = req.str("couponNum", "");
            if (!couponNum.isEmpty()) {
                JsonObject coupon = first(arr(user, "coupons"), "use_num", couponNum);
                if (coupon == null || !CouponApi.usable(coupon, s(order, "shopId"), fee, "signPay")) {
                    throw new ApiError(FAIL, "优惠券不可用");
                }
                fee = Math.max(0, fee - d(coupon, "discount_amount"));
            }
            return s(cashier(server, user, "signFee", List.of(s(order, "orderId")), fee, "ZFB"), "payUrl");
        });
        // withholding agreement (卡慎口): answers where to sign
        server.route("order/mall/liteUserOrders/sdbSignCreate", req -> {
            JsonObject order = signing(server, req.needUser(), req.str("orderId"));
            if (i(order, "antType") != 5 || blank(s(order, "signUrl"))) {
                throw new ApiError(FAIL, "该订单无需签署代扣");
            }
            return obj("signUrl", s(order, "signUrl"), "type", "kashenkou");
        });
        // withholding agreement (四季扣)
        server.route("order/mall/api/orderByStages/antChainOrderSign", req -> {
            JsonObject order = signing(server, req.needUser(), req.str("orderId"));
            if (i(order, "antType") != 4 || blank(s(order, "signUrl"))) {
                throw new ApiError(FAIL, "该订单无需签署代扣");
            }
            return obj("status", true, "signUrl", s(order, "signUrl"), "type", "sijikou", "msg", "请在打开的页面完成签约");
        });
        server.route("order/mall/liteUserOrders/findContract", req -> {
            JsonObject order = own(server, req.needUser(), req.str("orderId"));
            JsonObject contracts = map(order, "contracts");
            return contracts.has(req.str("type", "1")) ? contracts.get(req.str("type", "1")) : new JsonArray();
        });
    }

    /** The user's orders, each closed first when its payment deadline has passed. */
    static List<JsonObject> orders(MallApiServer server, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : list(arr(server.db, "orders"))) {
            if (uid.equals(s(order, "uid"))) {
                expire(order);
                out.add(order);
            }
        }
        return out;
    }

    private static JsonObject own(MallApiServer server, JsonObject user, String orderId) {
        JsonObject order = first(arr(server.db, "orders"), "orderId", orderId);
        if (order == null || !s(user, "uid").equals(s(order, "uid"))) {
            throw new ApiError(FAIL, "订单不存在");
        }
        expire(order);
        return order;
    }

    /** An order of the user that waits for its signing (13). */
    private static JsonObject signing(MallApiServer server, JsonObject user, String orderId) {
        JsonObject order = own(server, user, orderId);
        if (!"13".equals(s(order, "status"))) {
            throw new ApiError(FAIL, "该订单不在待签约状态");
        }
        return order;
    }

    private static void expire(JsonObject order) {
        String deadline = s(order, "minuteAfterTime");
        if ("01".equals(s(order, "status")) && deadline != null
                && LocalDateTime.parse(deadline, TIME).isBefore(LocalDateTime.now())) {
            close(order, "超时未支付", deadline);
        }
    }

    private static void close(JsonObject order, String reason, String time) {
        order.addProperty("status", "10");
        order.addProperty("cancelReason", reason);
        order.addProperty("cancelTime", time);
        order.remove("minuteAfterTime");
    }

    /** What the order costs: its amount after deduction, else price times quantity. */
    static double amount(JsonObject order) {
        return order.has("dkAfterAmount") ? d(order, "dkAfterAmount") : d(order, "salePrice") * Math.max(1, i(order, "num"));
    }

    private static JsonObject item(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : ITEM_FIELDS) {
            row.add(key, order.get(key));
        }
        row.addProperty("totalRent", round2(amount(order)));
        return row;
    }

    /** Records a payment and answers where to pay it: this server's stand-in cashier, which takes no money. */
    static JsonObject cashier(MallApiServer server, JsonObject user, String kind, List<String> orderIds,
                                      double amount, String method) {
        String serialNo = "P" + server.nextId();
        map(server.db, "payments").add(serialNo, obj("uid", s(user, "uid"), "kind", kind, "orderIds", orderIds,
                "amount", money(amount), "paymentMethod", method, "createTime", now(), "paid", false));
        return obj("payUrl", "http://127.0.0.1:" + server.port() + "/mall-api/order/mall/pay/cashier?serialNo=" + serialNo,
                "serialNo", serialNo);
    }

    private static String segment(MallApiServer.Req req, int fromEnd) {
        String[] parts = req.path.split("/");
        return parts[parts.length - 1 - fromEnd];
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }

    private static void stampSeededOrders(MallApiServer server) {
        LocalDateTime start = LocalDateTime.now();
        for (JsonObject order : list(arr(server.db, "orders"))) {
            if (!order.has("createTime")) {
                order.addProperty("createTime", start.format(TIME));
                if (order.has("payWithinMinutes")) {
                    order.addProperty("minuteAfterTime", start.plusMinutes(i(order, "payWithinMinutes")).format(TIME));
                }
            }
        }
    }
}
