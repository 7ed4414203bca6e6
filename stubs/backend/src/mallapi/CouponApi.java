/*
 * Part of the mall-api stand-in (see MallApiServer): the user's coupons ("coupons" on the user, kept in the
 * app's snake_case keys: use_num, code, template_name, discount_amount, min_amount, status UNUSED / INUSED /
 * USED / OVERDUE, end_time, ...; pay_type limits a coupon to one kind of payment, e.g. signPay for the
 * signing fee, shop_id to one shop).
 *
 * Free-order coupons ("freeCoupons" in the data: code, title, amount, img, displayNote, endTime, stock, url):
 * a user claims each once while stock lasts and gets a card (cardCode, cardPwd, url) kept in "freeCards"
 * on the user.
 */
package mallapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class CouponApi {

    private CouponApi() {
    }

    static void register(MallApiServer server) {
        server.route("couponCenter/userCouponList", req -> {
            String status = req.str("status", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject coupon : list(arr(req.needUser(), "coupons"))) {
                if (status.isEmpty() || status.equals(s(coupon, "status"))) {
                    out.add(coupon);
                }
            }
            return out;
        });
        // the coupons that can pay this amount of this kind at this shop, and the others
        server.route("couponCenter/userCouponListByPaySta", req -> {
            List<JsonObject> can = new ArrayList<>();
            List<JsonObject> cannot = new ArrayList<>();
            double payMoney = d(req.body, "payMoney");
            for (JsonObject coupon : list(arr(req.needUser(), "coupons"))) {
                (usable(coupon, req.str("shopId"), payMoney, req.str("payType")) ? can : cannot).add(coupon);
            }
            return obj("canList", can, "noCanList", cannot);
        });
        // status per user: claimed, VALID while stock lasts and not expired, else OVER
        server.route("order/mall/liteUserOrders/findFreeCouponList", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject coupon : list(arr(server.db, "freeCoupons"))) {
                String status = first(arr(user, "freeCards"), "code", s(coupon, "code")) != null ? "claimed"
                        : claimable(coupon) ? "VALID" : "OVER";
                out.add(obj("code", s(coupon, "code"), "title", s(coupon, "title"), "amount", d(coupon, "amount"),
                        "img", s(coupon, "img"), "displayNote", s(coupon, "displayNote"),
                        "endTime", s(coupon, "endTime"), "status", status));
            }
            return out;
        });
        server.route("order/mall/liteUserOrders/submitFreeCouponOrder", req -> {
            JsonObject user = req.needUser();
            JsonObject coupon = first(arr(server.db, "freeCoupons"), "code", req.str("code"));
            if (coupon == null) {
                throw new ApiError(FAIL, "优惠券不存在");
            }
            if (first(arr(user, "freeCards"), "code", s(coupon, "code")) != null) {
                throw new ApiError(FAIL, "您已领取过该券");
            }
            if (!claimable(coupon)) {
                throw new ApiError(FAIL, "该券已领完");
            }
            coupon.addProperty("stock", i(coupon, "stock") - 1);
            long id = server.nextId();
            arr(user, "freeCards").add(obj("code", s(coupon, "code"), "cardCode", s(coupon, "code") + id,
                    "cardPwd", server.newToken().substring(0, 12).toUpperCase(), "url", s(coupon, "url")));
            return null;
        });
        server.route("order/mall/liteUserOrders/getFreeOrderCardList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject card : list(arr(req.needUser(), "freeCards"))) {
                if (card.get("code").getAsString().equals(req.str("code"))) {
                    out.add(obj("cardCode", s(card, "cardCode"), "cardPwd", s(card, "cardPwd"), "url", s(card, "url")));
                }
            }
            return out;
        });
    }

    private static boolean claimable(JsonObject coupon) {
        String end = s(coupon, "endTime");
        return i(coupon, "stock") > 0 && (end == null || end.compareTo(MallApiServer.now()) > 0);
    }

    static boolean usable(JsonObject coupon, String shopId, double payMoney, String payType) {
        String end = s(coupon, "end_time");
        return "UNUSED".equals(s(coupon, "status")) && payMoney >= d(coupon, "min_amount")
                && (s(coupon, "shop_id") == null || s(coupon, "shop_id").equals(shopId))
                && (s(coupon, "pay_type") == null || s(coupon, "pay_type").equals(payType))
                && (end == null || end.compareTo(MallApiServer.now()) > 0);
    }
}
