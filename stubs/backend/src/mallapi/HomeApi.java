/*
 * Part of the mall-api stand-in (see MallApiServer): the home page — its components (the "0002" category
 * grid and the "0011" tabbed product lists, filled from the categories and products), the category tree
 * and its products, the notice bar, and the user's credit card on top of it.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class HomeApi {

    private HomeApi() {
    }

    static void register(MallApiServer server) {
        server.route("product/mall/style/home", req -> {
            JsonArray components = new JsonArray();
            for (JsonObject seed : list(arr(server.db, "homeComponents"))) {
                JsonObject component = seed.deepCopy();
                if (component.has("categoryIds")) {
                    JsonArray grid = new JsonArray();
                    for (JsonElement id : component.remove("categoryIds").getAsJsonArray()) {
                        JsonObject c = server.category(id.getAsString());
                        grid.add(obj("id", s(c, "id"), "name", s(c, "name"), "icon", s(c, "icon"),
                                "jumpUrl", "", "parentId", s(c, "parentId")));
                    }
                    component.add("category", grid);
                }
                for (JsonObject tap : component.has("tap") ? list(component.getAsJsonArray("tap")) : List.<JsonObject>of()) {
                    List<JsonObject> products = new ArrayList<>();
                    for (JsonElement id : tap.remove("productIds").getAsJsonArray()) {
                        JsonObject p = server.product(id.getAsString());
                        if (p != null && MallApiServer.flag(p, "onSale", true)) {
                            products.add(ProductApi.item(p));
                        }
                    }
                    tap.add("product", MallApiServer.GSON.toJsonTree(products));
                }
                components.add(component);
            }
            return obj("list", components);
        });
        server.route("product/mall/aliPay/category/listLite", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : children(server, req.str("parentId", "0"))) {
                out.add(obj("id", s(c, "id"), "name", s(c, "name"), "text", s(c, "name"), "icon", s(c, "icon"), "parentId", s(c, "parentId")));
            }
            return out;
        });
        // level 1: every product below the category; level 2: one group per sub category with its products
        server.route("product/mall/aliPay/category/level1CategoryProduct", req -> {
            String categoryId = req.str("categoryId", "");
            if (req.num("level", 1) != 2) {
                return products(server, categoryId);
            }
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject c : children(server, categoryId)) {
                groups.add(obj("id", s(c, "id"), "name", s(c, "name"), "proList", products(server, s(c, "id"))));
            }
            return groups;
        });
        server.route("product/mall/aliPay/category/level2CategoryProduct", req -> products(server, req.str("categoryId", "")));
        server.route("product/mall/carouselInformation/selectCarouselInformation", req -> server.db.get("carousel"));
        // the credit card: balance only once the user's credit is granted (null = not yet)
        server.route("member/mall/aliPay/balanceTradeRecord/getBalanceInfo", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> shops = new ArrayList<>();
            double balance = 0;
            for (JsonObject credit : list(arr(user, "shopCredits"))) {
                JsonObject shop = server.shop(s(credit, "shopId"));
                balance += d(credit, "remainingCredit");
                shops.add(obj("shopId", s(credit, "shopId"), "logo", s(shop, "logo"), "name", s(shop, "name"),
                        "remainingCredit", MallApiServer.money(d(credit, "remainingCredit")),
                        "totalRepayment", MallApiServer.money(d(credit, "totalRepayment")),
                        "unPayOrderNum", String.valueOf(MallApiServer.i(credit, "unPayOrderNum"))));
            }
            return obj("balance", UserApi.creditGranted(user) ? MallApiServer.money(balance) : null, "shops", shops);
        });
    }

    static List<JsonObject> children(MallApiServer server, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(arr(server.db, "categories"))) {
            if (parentId.equals(s(c, "parentId"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** ProductItems on sale in the category or any category below it. */
    static List<JsonObject> products(MallApiServer server, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ProductApi.onSaleProducts(server)) {
            for (JsonObject c = server.category(s(p, "categoryId")); c != null; c = server.category(s(c, "parentId"))) {
                if (categoryId.equals(s(c, "id"))) {
                    out.add(ProductApi.item(p));
                    break;
                }
            }
        }
        return out;
    }
}
