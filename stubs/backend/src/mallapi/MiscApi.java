/*
 * Part of the mall-api stand-in (see MallApiServer): the anti-fraud pages, reports with evidence, file upload,
 * merchant and brand entry.
 *
 * Files: an upload (multipart, one part named "multipartFile") is stored in the data's "files" map (base64) and
 * answered with its URL on this server, order/mall/components/file/<name>, which serves the bytes back. The
 * seed's fraud screenshots and case images are files of the same map.
 * The fraud-case list answers without the envelope, as a RuoYi table {code, msg, total, rows}.
 * Merchant SMS codes: no SMS gateway here, so the code is PRINTED ON THIS SERVER'S CONSOLE; addMerchant checks it
 * (same mobile, unused, at most 5 minutes old).
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.GSON;
import static mallapi.MallApiServer.Raw;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.d;
import static mallapi.MallApiServer.flag;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class MiscApi {

    private static final String FILE_PATH = "order/mall/components/file/";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private MiscApi() {
    }

    static void register(MallApiServer server) {
        JsonObject fraud = map(server.db, "fraud");
        server.route("order/mall/liteUserOrders/findFraudNotice", req -> {
            List<String> names = new ArrayList<>();
            arr(fraud, "notice").forEach(e -> names.add(e.getAsString()));
            return String.join("，", names);
        });
        server.route("order/mall/liteUserOrders/findFraudNoticeTwo", req -> {
            String type = req.str("type", "2");
            List<String> urls = new ArrayList<>();
            list(arr(fraud, "images")).stream().filter(image -> type.equals(s(image, "type")))
                    .forEach(image -> urls.add(url(server, s(image, "file"))));
            return urls;
        });
        server.route("order/mall/liteUserOrders/find/fraud/case", req -> {
            String type = req.str("type", "1");
            int pageNum = Math.max(req.num("pageNum", 1), 1);
            int pageSize = Math.max(req.num("pageSize", 10), 1);
            List<JsonObject> cases = list(arr(fraud, "cases")).stream()
                    .filter(c -> type.equals(s(c, "informationType"))).toList();
            JsonArray rows = new JsonArray();
            cases.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).forEach(c -> rows.add(obj(
                    "id", (int) d(c, "id"), "informationContent", s(c, "informationContent"),
                    "informationType", s(c, "informationType"), "url", url(server, s(c, "file")),
                    "createTime", s(c, "createTime"))));
            JsonObject table = obj("code", 200, "msg", "查询成功", "total", cases.size(), "rows", rows);
            return new Raw("application/json; charset=UTF-8", GSON.toJson(table).getBytes(StandardCharsets.UTF_8));
        });
        server.route("order/mall/components/uploadFile", req -> {
            req.needUser();
            byte[][] file = part(req, "multipartFile");
            if (file == null || file[1].length == 0) {
                throw new ApiError(FAIL, "请选择要上传的文件");
            }
            String original = new String(file[0], StandardCharsets.UTF_8);
            int dot = original.lastIndexOf('.');
            String name = server.nextId() + (dot >= 0 ? original.substring(dot).toLowerCase() : "");
            map(server.db, "files").addProperty(name, Base64.getEncoder().encodeToString(file[1]));
            return url(server, name);
        });
        server.route(FILE_PATH, req -> {
            String name = req.path.substring(req.path.indexOf(FILE_PATH) + FILE_PATH.length());
            String data = s(map(server.db, "files"), name);
            if (data == null) {
                throw new ApiError(404, "文件不存在：" + name);
            }
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                    ? "image/jpeg" : "application/octet-stream";
            return new Raw(type, Base64.getDecoder().decode(data));
        });
        server.route("member/mall/userReport/addUserReport", req -> {
            JsonObject user = req.needUser();
            String imgs = req.str("imgs", "");
            if (imgs.isBlank()) {
                throw new ApiError(FAIL, "请上传图片！");
            }
            for (String img : imgs.split(",")) {
                int at = img.indexOf(FILE_PATH);
                if (at < 0 || s(map(server.db, "files"), img.substring(at + FILE_PATH.length())) == null) {
                    throw new ApiError(FAIL, "图片不存在，请重新上传");
                }
            }
            arr(server.db, "reports").add(obj("id", server.nextId(), "uid", s(user, "uid"),
                    "channelId", req.str("channelId"), "imgs", imgs, "userRemark", req.str("userRemark", ""),
                    "status", "待处理", "createTime", now()));
            return null;
        });
        server.route("member/info/recordEvent", req -> {
            JsonObject user = req.user();
            arr(server.db, "events").add(obj("uid", user == null ? null : s(user, "uid"), "type", req.num("type", 0),
                    "longitude", req.str("longitude"), "latitude", req.str("latitude"), "time", now()));
            return true; // non-null: RecordEventUtils' success callback takes a non-null value
        });
        server.route("tenant/investmentContact", req -> map(server.db, "investmentContact"));
        server.route("member/mall/merchantSettlement/sendSmsCodeAndCheck", req -> {
            String mobile = req.str("mobile", "");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiError(FAIL, "请输入正确的手机号");
            }
            if (MallApiServer.first(arr(server.db, "merchantApplications"), "mobile", mobile) != null) {
                throw new ApiError(FAIL, "该手机号已提交过入驻申请");
            }
            String code = String.format("%06d", server.random.nextInt(1_000_000));
            map(server.db, "merchantSmsCodes").add(mobile, obj("code", code, "sentAt", System.currentTimeMillis(), "used", false));
            System.out.println("[mall-api] merchant SMS code for " + mobile + ": " + code + " (no SMS gateway: valid 5 minutes)");
            return null;
        });
        server.route("member/mall/merchantSettlement/addMerchant", req -> {
            String mobile = req.str("mobile", "");
            int type = req.num("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiError(FAIL, "入驻类型错误");
            }
            if (req.str("name", "").isBlank()) {
                throw new ApiError(FAIL, "请输入公司名称");
            }
            if (type == 2 && (req.str("brand_name", "").isBlank() || req.str("industry", "").isBlank())) {
                throw new ApiError(FAIL, "请输入主营品牌和主营类目");
            }
            JsonObject sent = map(server.db, "merchantSmsCodes").getAsJsonObject(mobile);
            if (sent == null || flag(sent, "used", false) || !s(sent, "code").equals(req.str("code"))) {
                throw new ApiError(FAIL, "验证码错误，请重新输入");
            }
            if (System.currentTimeMillis() - (long) d(sent, "sentAt") > CODE_LIFETIME_MS) {
                throw new ApiError(FAIL, "验证码已过期，请重新获取");
            }
            sent.addProperty("used", true);
            arr(server.db, "merchantApplications").add(obj("id", server.nextId(), "uid", req.str("uid", ""),
                    "channelId", req.str("channelId"), "type", type, "name", req.str("name"), "mobile", mobile,
                    "brandName", req.str("brand_name"), "industry", req.str("industry"), "status", "审核中",
                    "createTime", now()));
            return null;
        });
    }

    /** The URL on this server of a stored file. */
    static String url(MallApiServer server, String name) {
        return "http://127.0.0.1:" + server.port() + "/mall-api/" + FILE_PATH + name;
    }

    /** The file name and the bytes of the multipart part with this name, or null when there is none. */
    private static byte[][] part(MallApiServer.Req req, String name) {
        int at = req.contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + req.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = req.raw;
        for (int start = indexOf(raw, boundary, 0); start >= 0; ) {
            int next = indexOf(raw, boundary, start + boundary.length);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + name + "\"")) {
                    int f = headers.indexOf("filename=\"");
                    String fileName = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                    byte[] body = Arrays.copyOfRange(raw, headersEnd + 4, next - 2);
                    return new byte[][]{fileName.getBytes(StandardCharsets.UTF_8), body};
                }
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
