/*
 * Part of the mall-api stand-in (see MallApiServer): invoices. The user's invoice headers ("invoiceHeaders":
 * id, ticketType 1 普票 / 2 专票, ticketContent, headerType 1 个人 / 2 企业, ticketHeader, companyTaxCode,
 * companyAddress, companyPhone, bankAddressName, bankAccount, email, isDefault 0/1) and applications
 * ("invoices": id, orderId, headerId, status 1 开票中 / 2 已开票, createTime, ticketFile). An order can be
 * invoiced once it is paid, once only. Issuing is the merchant's work, not the app's: an application stays
 * at status 1 here; the seed holds an issued one (user 6007) whose ticket is a stored file (see MiscApi).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.page;
import static mallapi.MallApiServer.s;

final class InvoiceApi {

    /** Paid orders: to ship, to receive, in use, finished. */
    private static final Set<String> PAID = Set.of("04", "14", "05", "06", "16", "09");
    private static final String[] HEADER_FIELDS = {"ticketType", "ticketContent", "headerType", "ticketHeader",
            "companyTaxCode", "companyAddress", "companyPhone", "bankAddressName", "bankAccount", "email", "isDefault"};

    private InvoiceApi() {
    }

    static void register(MallApiServer server) {
        server.route("member/mall/userTicketHeader/getUserTicketHeaderList", req -> arr(req.needUser(), "invoiceHeaders"));
        server.route("member/mall/userTicketHeader/addUserTicketHeader", req -> {
            JsonObject user = req.needUser();
            JsonObject header = new JsonObject();
            header.addProperty("id", String.valueOf(server.nextId()));
            saveHeader(req, user, header);
            arr(user, "invoiceHeaders").add(header);
            return true;
        });
        server.route("member/mall/userTicketHeader/editUserTicketHeader", req -> {
            JsonObject user = req.needUser();
            saveHeader(req, user, header(user, req.str("id")));
            return true;
        });
        server.route("member/mall/userTicketHeader/deleteUserTicketHeader", req -> {
            JsonObject user = req.needUser();
            JsonElement ids = req.get("ticketHeaders");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                throw new ApiError(FAIL, "请选择要删除的发票抬头");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                arr(user, "invoiceHeaders").remove(header(user, id.getAsString()));
            }
            return true;
        });
        // the user's paid orders not invoiced yet, whose product name holds productName
        server.route("order/mall/liteUserOrders/canInvoiceOrderList", req -> {
            JsonObject user = req.needUser();
            String keyword = req.str("productName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(server, user)) {
                if (invoiceable(user, order) && s(order, "productName").contains(keyword)) {
                    rows.add(obj("orderId", s(order, "orderId"), "mainImageUrl", s(order, "mainImageUrl"),
                            "productName", s(order, "productName"), "specValue", s(order, "specValue"),
                            "totalRent", money(d(order, "salePrice") * Math.max(i(order, "num"), 1)),
                            "paymentTime", s(order, "createTime")));
                }
            }
            return page(rows, req.num("pageNumber", 1), req.num("pageSize", 10));
        });
        server.route("order/mall/userTicketApply/userTabledTicke", req -> {
            JsonObject user = req.needUser();
            JsonObject order = first(arr(server.db, "orders"), "orderId", req.str("orderId"));
            if (order == null || !s(user, "uid").equals(s(order, "uid"))) {
                throw new ApiError(FAIL, "订单不存在");
            }
            if (!invoiceable(user, order)) {
                throw new ApiError(FAIL, "该订单不可开票或已申请开票");
            }
            JsonObject header = header(user, req.str("ticketHeaderId"));
            arr(user, "invoices").add(obj("id", String.valueOf(server.nextId()), "orderId", s(order, "orderId"),
                    "headerId", s(header, "id"), "status", 1, "createTime", now()));
            return true;
        });
        // newest first, with the order and the header as they are now
        server.route("order/mall/userTicketApply/getUserTicketApplyList", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject apply : list(arr(user, "invoices"))) {
                JsonObject order = first(arr(server.db, "orders"), "orderId", s(apply, "orderId"));
                JsonObject header = first(arr(user, "invoiceHeaders"), "id", s(apply, "headerId"));
                String file = s(apply, "ticketFile");
                rows.add(0, obj("id", s(apply, "id"), "status", i(apply, "status"),
                        "productImg", s(order, "mainImageUrl"), "productName", s(order, "productName"),
                        "specValue", s(order, "specValue"), "salePrice", money(d(order, "salePrice")),
                        "createTime", s(apply, "createTime"), "shopName", s(order, "shopName"),
                        "ticketHeader", s(header, "ticketHeader"), "ticketType", i(header, "ticketType"),
                        "headerType", i(header, "headerType"),
                        "ticketUrl", file == null ? null : MiscApi.url(server, file)));
            }
            return page(rows, req.num("pageNumber", 1), req.num("pageSize", 10));
        });
    }

    private static List<JsonObject> orders(MallApiServer server, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : list(arr(server.db, "orders"))) {
            if (s(user, "uid").equals(s(order, "uid"))) {
                out.add(order);
            }
        }
        return out;
    }

    private static boolean invoiceable(JsonObject user, JsonObject order) {
        return PAID.contains(s(order, "status")) && first(arr(user, "invoices"), "orderId", s(order, "orderId")) == null;
    }

    private static JsonObject header(JsonObject user, String id) {
        JsonObject header = first(arr(user, "invoiceHeaders"), "id", id);
        if (header == null) {
            throw new ApiError(FAIL, "发票抬头不存在");
        }
        return header;
    }

    /** Takes the sent fields; a company header needs its tax code; a new default header ends the old one. */
    private static void saveHeader(MallApiServer.Req req, JsonObject user, JsonObject stored) {
        JsonObject header = stored.deepCopy();
        for (String key : HEADER_FIELDS) {
            JsonElement value = req.get(key);
            if (value != null && !value.isJsonNull()) {
                header.add(key, value);
            }
        }
        if (s(header, "ticketHeader") == null || s(header, "ticketHeader").isBlank()) {
            throw new ApiError(FAIL, "请填写发票抬头");
        }
        if (i(header, "headerType") == 2 && (s(header, "companyTaxCode") == null || s(header, "companyTaxCode").isBlank())) {
            throw new ApiError(FAIL, "请填写纳税人识别号");
        }
        if (i(header, "isDefault") == 1) {
            JsonArray all = arr(user, "invoiceHeaders");
            all.forEach(e -> e.getAsJsonObject().addProperty("isDefault", 0));
        }
        header.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
    }
}
