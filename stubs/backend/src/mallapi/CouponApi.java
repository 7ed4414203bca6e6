/*
 * Part of the mall-api stand-in (see MallApiServer): the user's coupons ("coupons" on the user, kept in the
 * app's snake_case keys: use_num, code, template_name, discount_amount, min_amount, status UNUSED / INUSED /
 * USED / OVERDUE, end_time, ...; pay_type limits a coupon to one kind of payment, e.g. signPay for the
 * signing fee, shop_id to one shop).
 */
package mallapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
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
    }

    static boolean usable(JsonObject coupon, String shopId, double payMoney, String payType) {
        String end = s(coupon, "end_time");
        return "UNUSED".equals(s(coupon, "status")) && payMoney >= d(coupon, "min_amount")
                && (s(coupon, "shop_id") == null || s(coupon, "shop_id").equals(shopId))
                && (s(coupon, "pay_type") == null || s(coupon, "pay_type").equals(payType))
                && (end == null || end.compareTo(MallApiServer.now()) > 0);
    }
}
