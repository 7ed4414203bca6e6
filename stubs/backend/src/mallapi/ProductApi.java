/*
 * Part of the mall-api stand-in (see MallApiServer): products — detail (which also records the viewer's
 * footprint), lease modes, search suggestions, search, the product history behind the search page, and
 * the checks of buying now (the "先用后付" switch, the active shop, product-link codes).
 * Prices: a sku's costPrice is the outright price in yuan; a lease product (buyoutSend 1, with "days")
 * also shows a per-month price, costPrice / (days / 30); marketPrice, lowestSalePrice and postage are cents.
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.i;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.page;
import static mallapi.MallApiServer.round2;
import static mallapi.MallApiServer.s;

final class ProductApi {

    private ProductApi() {
    }

    static void register(MallApiServer server) {
        server.route("product/mall/aliPay/product/getProductDetailLite", req -> detail(server, req.str("productId"), req.user()));
        server.route("product/mall/aliPay/product/getProductLeaseModeList", req -> {
            JsonObject p = onSale(server, req.str("productId"));
            JsonArray modes = new JsonArray();
            if (!days(p).isEmpty()) {
                modes.add(obj("id", 2, "name", "先用后付", "type", 2, "status", 1, "productId", s(p, "productId"), "shopId", s(p, "shopId")));
            }
            modes.add(obj("id", 1, "name", "直购", "type", 1, "status", 1, "productId", s(p, "productId"), "shopId", s(p, "shopId")));
            return modes;
        });
        server.route("product/mall/aliPay/product/getProductByLikeName", req -> {
            String word = req.str("likeName", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : word.isBlank() ? List.<JsonObject>of() : matching(server, word)) {
                out.add(obj("productId", s(p, "productId"), "name", s(p, "name"), "sale", minPrice(p), "image", image(p)));
            }
            return out.subList(0, Math.min(10, out.size()));
        });
        server.route("product/mall/aliPay/product/searchProduct", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : matching(server, req.str("content", ""))) {
                found.add(obj("productId", s(p, "productId"), "itemId", s(p, "productId"), "name", s(p, "name"),
                        "image", image(p), "minPrice", minPrice(p), "costPrice", costPrice(p),
                        "salesVolume", i(p, "salesVolume"), "buyoutSend", i(p, "buyoutSend")));
            }
            return page(found, req.num("pageNumber", 1), req.num("pageSize", 10));
        });
        // the user's viewed products (newest first), and the products all users look at most
        server.route("product/mall/aliPay/product/getProductHistory", req -> {
            JsonObject user = req.user();
            List<JsonObject> mine = new ArrayList<>();
            if (user != null) {
                for (JsonObject h : list(arr(user, "productHistory"))) {
                    JsonObject p = server.product(s(h, "productId"));
                    if (p != null) {
                        mine.add(historyItem(server, p, s(user, "uid"), i(h, "count"), s(h, "createTime")));
                    }
                }
            }
            JsonObject counts = map(server.db, "productSearchCounts");
            List<JsonObject> all = onSaleProducts(server);
            all.sort(Comparator.<JsonObject>comparingInt(p -> i(counts, s(p, "productId")))
                    .thenComparingInt(p -> i(p, "salesVolume")).reversed());
            List<JsonObject> popular = new ArrayList<>();
            for (JsonObject p : all.subList(0, Math.min(10, all.size()))) {
                popular.add(historyItem(server, p, null, i(counts, s(p, "productId")), null));
            }
            return obj("userWordHistory", mine, "allUserWordHistory", popular);
        });
        // a product picked from the search page: counted for everyone, and kept in the user's history
        server.route("product/mall/aliPay/product/addProductHistory", req -> {
            String productId = onSale(server, req.str("productId")).get("productId").getAsString();
            JsonObject counts = map(server.db, "productSearchCounts");
            counts.addProperty(productId, i(counts, productId) + 1);
            JsonObject user = req.user();
            if (user != null) {
                JsonArray history = arr(user, "productHistory");
                JsonObject entry = first(history, "productId", productId);
                history.remove(entry);
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(obj("productId", productId, "count", entry == null ? 1 : i(entry, "count") + 1, "createTime", now()));
                newestFirst.addAll(history);
                user.add("productHistory", newestFirst);
            }
            return true;
        });
        server.route("member/mall/userWordHistory/deleteUserWordHistory", req -> {
            req.needUser().add("productHistory", new JsonArray());
            return true;
        });
        // buy now: the user's "先用后付" switch ("y" until the settings page turns it off)
        server.route("member/mall/userCertification/getBuyoutOrSendSwitch", req -> {
            JsonObject user = req.needUser();
            String value = s(user, "buyoutOrSendSwitch");
            return obj("buyoutOrSendSwitch", value == null ? "y" : value, "uid", s(user, "uid"));
        });
        // the shops that sell this sku now: the product's shop while the sku is in stock, or the
        // shop a valid product-link code names
        server.route("order/mall/liteUserOrders/isThereAnActiveStore", req -> {
            req.needUser();
            String code = req.str("code", "");
            if (!code.isEmpty()) {
                return List.of(s(link(server, code), "shopId"));
            }
            JsonObject[] found = sku(server, req.str("skuId", ""));
            List<String> shops = new ArrayList<>();
            if (found != null && flag(found[0], "onSale", true) && i(found[1], "inventory") > 0) {
                shops.add(s(found[0], "shopId"));
            }
            return shops;
        });
        // a product link sent in the chat: its product while the link is valid
        server.route("order/mall/liteUserOrders/checkCode", req -> s(link(server, req.str("code", "")), "productId"));
    }

    /** The product-link code's link while it is valid (known, not expired, product on sale), else the error. */
    static JsonObject link(MallApiServer server, String code) {
        JsonObject link = first(arr(server.db, "productLinks"), "code", code);
        if (link == null || now().compareTo(s(link, "expireTime")) > 0) {
            throw new ApiError(FAIL, "商品链接已失效");
        }
        onSale(server, s(link, "productId"));
        return link;
    }

    /** The product and sku of a sku id, or null. */
    static JsonObject[] sku(MallApiServer server, String skuId) {
        for (JsonObject p : list(arr(server.db, "products"))) {
            for (JsonObject sku : list(arr(p, "skus"))) {
                if (skuId.equals(s(sku, "id"))) {
                    return new JsonObject[] {p, sku};
                }
            }
        }
        return null;
    }

    static JsonObject detail(MallApiServer server, String productId, JsonObject viewer) {
        JsonObject p = onSale(server, productId);
        List<Integer> days = days(p);
        JsonArray skus = new JsonArray();
        double lowest = Double.MAX_VALUE;
        for (JsonObject sku : list(p.getAsJsonArray("skus"))) {
            double cost = d(sku, "costPrice");
            lowest = Math.min(lowest, cost);
            JsonArray dayList = new JsonArray();
            for (int day : days) {
                dayList.add(obj("day", day, "minPrice", round2(cost / (day / 30.0)), "isEnjoyDay", 0));
            }
            skus.add(obj("id", i(sku, "id"), "itemId", productId, "specColor", s(sku, "specColor"),
                    "specValue", s(sku, "specValue"), "marketPrice", d(sku, "marketPrice"), "salePrice", cost,
                    "costPrice", cost, "minPrice", perMonth(p, cost), "inventory", i(sku, "inventory"),
                    "specSrc", s(sku, "specSrc"), "skuEnjoyedDayList", dayList));
        }
        JsonObject mapDayList = new JsonObject();
        for (int k = 0; k < days.size(); k++) {
            mapDayList.addProperty(String.valueOf(k + 1), days.get(k));
        }
        JsonArray details = new JsonArray();
        JsonArray detailImages = arr(p, "detailImages");
        for (int k = 0; k < detailImages.size(); k++) {
            details.add(obj("id", k + 1, "url", detailImages.get(k).getAsString()));
        }
        JsonObject shop = server.shop(s(p, "shopId"));
        JsonArray shops = new JsonArray();
        shops.add(shop);
        boolean collected = viewer != null && first(arr(viewer, "wishlist"), "productId", productId) != null;
        if (viewer != null) {
            WishlistApi.recordFootprint(viewer, productId);
        }
        return obj("productId", productId, "buyoutSend", i(p, "buyoutSend"), "name", s(p, "name"),
                "images", p.get("images"), "detail", s(p, "detail"), "detailRich", s(p, "detailRich"),
                "details", details, "lowestSalePrice", Math.round(lowest * 100), "salesVolume", i(p, "salesVolume"),
                "collected", collected, "productSku", skus, "categoryId", i(p, "categoryId"), "shopId", s(p, "shopId"),
                "labelStr", s(p, "labelStr"), "postage", i(p, "postage"), "freightType", s(p, "freightType"),
                "serviceTel", server.config().getAsJsonArray("servicePhones").get(0).getAsString(),
                "recommendShop", shops, "qeRecommendShop", days.isEmpty() ? new JsonArray() : shops,
                "firstEnjoyedDay", days.isEmpty() ? List.of() : List.of(obj("day", days.get(0))),
                "mapDayList", mapDayList, "model3dList", arr(p, "model3dList"));
    }

    /** The product on sale, else the error the app shows quietly (its text holds 不存在 / 下架). */
    static JsonObject onSale(MallApiServer server, String productId) {
        JsonObject p = server.product(productId);
        if (p == null) {
            throw new ApiError(FAIL, "商品不存在");
        }
        if (!flag(p, "onSale", true)) {
            throw new ApiError(FAIL, "商品已下架");
        }
        return p;
    }

    static List<JsonObject> onSaleProducts(MallApiServer server) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(arr(server.db, "products"))) {
            if (flag(p, "onSale", true)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Products on sale whose name, label or category holds the word (any case), best sellers first. */
    private static List<JsonObject> matching(MallApiServer server, String word) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : onSaleProducts(server)) {
            JsonObject category = server.category(s(p, "categoryId"));
            String text = (s(p, "name") + " " + s(p, "labelStr") + " " + s(category, "name")).toLowerCase(Locale.ROOT);
            if (text.contains(w)) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject p) -> i(p, "salesVolume")).reversed());
        return out;
    }

    /** The ProductItem of lists (home, categories): images joined by commas, prices in yuan. */
    static JsonObject item(JsonObject p) {
        List<String> images = new ArrayList<>();
        arr(p, "images").forEach(e -> images.add(e.getAsString()));
        return obj("itemId", s(p, "productId"), "buyoutSend", i(p, "buyoutSend"), "name", s(p, "name"),
                "image", String.join(",", images), "minPrice", minPrice(p), "costPrice", costPrice(p),
                "sale", costPrice(p), "salesVolume", String.valueOf(i(p, "salesVolume")), "labelStr", s(p, "labelStr"),
                "model3dUrl", arr(p, "model3dList").isEmpty() ? null : arr(p, "model3dList").toString());
    }

    private static JsonObject historyItem(MallApiServer server, JsonObject p, String uid, int count, String time) {
        JsonObject category = server.category(s(p, "categoryId"));
        return obj("id", i(p, "productId"), "buyoutSend", i(p, "buyoutSend"), "productId", s(p, "productId"),
                "productName", s(p, "name"), "productImg", image(p), "productSale", minPrice(p),
                "costPrice", costPrice(p), "categoryId", i(p, "categoryId"), "categoryName", s(category, "name"),
                "uid", uid, "count", count, "createTime", time, "shopId", s(p, "shopId"));
    }

    static String image(JsonObject p) {
        JsonArray images = arr(p, "images");
        return images.isEmpty() ? "" : images.get(0).getAsString();
    }

    /** Lowest outright price over the skus, yuan. */
    static double costPrice(JsonObject p) {
        double lowest = Double.MAX_VALUE;
        for (JsonElement sku : arr(p, "skus")) {
            lowest = Math.min(lowest, d(sku.getAsJsonObject(), "costPrice"));
        }
        return lowest == Double.MAX_VALUE ? 0 : lowest;
    }

    /** The "from" price: per month over the longest lease, or the outright price when there is no lease. */
    static double minPrice(JsonObject p) {
        return perMonth(p, costPrice(p));
    }

    private static double perMonth(JsonObject p, double cost) {
        List<Integer> days = days(p);
        return days.isEmpty() ? cost : round2(cost / (days.get(days.size() - 1) / 30.0));
    }

    /** Lease lengths in days (ascending); empty for a product sold outright only. */
    static List<Integer> days(JsonObject p) {
        List<Integer> days = new ArrayList<>();
        arr(p, "days").forEach(e -> days.add(e.getAsInt()));
        return days;
    }
}
