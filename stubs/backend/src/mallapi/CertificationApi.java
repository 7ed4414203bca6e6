/*
 * Part of the mall-api stand-in (see MallApiServer): real-name certification with the ID-card OCR, the wait
 * time of the credit evaluation, the credit it grants, and the emergency contacts.
 *
 * OCR: there is no OCR engine here. An ID-card photo carries its printed lines as the JPEG's comment (COM
 * segment, UTF-8), which the user writes into the photo before uploading it (e.g. `exiftool -Comment=...`):
 * the portrait side "姓名 张三\n性别 男\n民族 汉\n出生 1990年3月7日\n住址 ...\n公民身份号码 110101199003071234",
 * the emblem side "签发机关 ...\n有效期限 2020.01.01-2040.01.01". certificationOcr reads those lines from the
 * uploaded files (the "files" map that uploadFile fills); a photo without them answers "身份证识别失败".
 * userCertificationAuth checks the request against the photos, the number's check digit, age and expiry, and
 * whether another account holds the number; a pass grants every shop the configured credit
 * (seed "certification").
 */
package mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static mallapi.MallApiServer.ApiError;
import static mallapi.MallApiServer.FAIL;
import static mallapi.MallApiServer.arr;
import static mallapi.MallApiServer.first;
import static mallapi.MallApiServer.list;
import static mallapi.MallApiServer.map;
import static mallapi.MallApiServer.money;
import static mallapi.MallApiServer.now;
import static mallapi.MallApiServer.obj;
import static mallapi.MallApiServer.s;

final class CertificationApi {

    private static final String FILE_PATH = "order/mall/components/file/";
    private static final String MOBILE = "1[3-9]\\d{9}";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private CertificationApi() {
    }

    static void register(MallApiServer server) {
        JsonObject settings = map(server.db, "certification");
        server.route("config/ope/getByTypeConfigInfo", req -> {
            JsonElement config = map(settings, "configByType").get(req.str("type", ""));
            if (config == null) {
                throw new ApiError(FAIL, "配置不存在：" + req.str("type", ""));
            }
            return config;
        });
        server.route("member/mall/userCertification/certificationOcr", req -> {
            req.needUser();
            Map<String, String> front = lines(server, req.str("frontUrl"));
            Map<String, String> back = lines(server, req.str("backUrl"));
            String name = front.get("姓名");
            String number = front.get("公民身份号码");
            if (name == null || number == null || !number.matches("\\d{17}[\\dX]")) {
                throw new ApiError(FAIL, "身份证识别失败，请上传清晰的身份证人像面照片");
            }
            String validity = back.get("有效期限");
            if (validity == null) {
                throw new ApiError(FAIL, "身份证识别失败，请上传清晰的身份证国徽面照片");
            }
            return obj("userName", name, "idCardNo", number, "limitDate", validity.substring(validity.indexOf('-') + 1),
                    "address", front.get("住址"), "nation", front.get("民族"), "sex", front.get("性别"),
                    "birth", front.get("出生"));
        });
        server.route("member/mall/userCertification/userCertificationAuth", req -> {
            JsonObject user = req.needUser();
            if (UserApi.certified(user)) {
                throw new ApiError(FAIL, "您已完成实名认证");
            }
            String name = req.str("userName", "");
            String idCard = req.str("idCard", "").toUpperCase();
            String frontUrl = req.str("idCardFrontUrl", "");
            String limitDate = req.str("limitDate", "");
            Map<String, String> front = lines(server, frontUrl);
            lines(server, req.str("idCardBackUrl", ""));
            saveContacts(server, user, req.get("userEmergencyContactDto"));
            String reason = reject(server, user, name, idCard, front, limitDate);
            int isPass = reason == null ? 1 : 0;
            if (isPass == 0) {
                // a refused attempt is kept apart: the certification (idCard and both photos) marks a certified user
                arr(user, "refusedCertifications").add(obj("idCard", idCard, "reason", reason, "createTime", now()));
            } else {
                String credit = money(Double.parseDouble(s(settings, "creditPerShop")));
                user.add("certification", obj("uid", s(user, "uid"), "userName", name, "idCard", idCard,
                        "idCardFrontUrl", frontUrl, "idCardBackUrl", req.str("idCardBackUrl"), "limitDate", limitDate,
                        "isPass", 1, "isReceive", 1, "creditAmount", credit, "latitude", req.str("latitude"),
                        "longitude", req.str("longitude"), "createTime", now()));
                JsonArray credits = arr(user, "shopCredits");
                for (JsonObject shop : list(arr(server.db, "shops"))) {
                    if (first(credits, "shopId", s(shop, "shopId")) == null) {
                        credits.add(obj("shopId", s(shop, "shopId"), "remainingCredit", credit, "totalRepayment", "0.00",
                                "unPayOrderNum", 0));
                    }
                }
            }
            return obj("uid", s(user, "uid"), "isPass", isPass, "reason", reason);
        });
        server.route("member/mall/userCertification/getUserEmergencyContactList",
                req -> arr(req.needUser(), "emergencyContacts"));
        server.route("member/mall/userCertification/updateUserEmergencyContact", req -> {
            saveContacts(server, req.needUser(), req.get("userEmergencyContactDto"));
            return "保存成功";
        });
    }

    /** Why the certification is refused, or null when it passes. */
    private static String reject(MallApiServer server, JsonObject user, String name, String idCard,
                                 Map<String, String> front, String limitDate) {
        if (!name.equals(front.get("姓名")) || !idCard.equals(front.get("公民身份号码"))
                || !idCard.matches("\\d{17}[\\dX]")) {
            return "姓名或身份证号与身份证照片不一致";
        }
        if (!checkDigitValid(idCard)) {
            return "身份证号码校验失败";
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return "身份证号码校验失败";
        }
        JsonObject settings = map(server.db, "certification");
        if (Period.between(birth, LocalDate.now()).getYears() < Integer.parseInt(s(settings, "minAge"))) {
            return "未满" + s(settings, "minAge") + "周岁，暂不支持申请";
        }
        if (!"长期".equals(limitDate)) {
            try {
                if (LocalDate.parse(limitDate.replace('.', '-')).isBefore(LocalDate.now())) {
                    return "身份证已过有效期";
                }
            } catch (DateTimeParseException e) {
                return "身份证有效期无法识别";
            }
        }
        for (JsonObject other : list(arr(server.db, "users"))) {
            if (other != user && UserApi.certified(other)
                    && idCard.equals(s(other.getAsJsonObject("certification"), "idCard"))) {
                return "该身份证已被其他账号认证";
            }
        }
        for (JsonObject contact : list(arr(user, "emergencyContacts"))) {
            if (s(contact, "phone").equals(s(user, "telephone"))) {
                return "紧急联系人不能填写本人手机号";
            }
        }
        return null;
    }

    /** GB 11643: the 18th character is the weighted sum of the first 17 digits, mod 11. */
    static boolean checkDigitValid(String idCard) {
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (idCard.charAt(k) - '0') * WEIGHTS[k];
        }
        return CHECK_DIGITS.charAt(sum % 11) == idCard.charAt(17);
    }

    /** Two contacts, each with a name, a mobile number and a relation; a kept id stays, a new one is issued. */
    private static void saveContacts(MallApiServer server, JsonObject user, JsonElement given) {
        List<JsonObject> contacts = given != null && given.isJsonArray() ? list(given.getAsJsonArray()) : List.of();
        if (contacts.size() != 2) {
            throw new ApiError(FAIL, "请填写两位紧急联系人");
        }
        JsonArray old = arr(user, "emergencyContacts");
        JsonArray saved = new JsonArray();
        for (JsonObject contact : contacts) {
            String name = s(contact, "name");
            String phone = s(contact, "phone");
            String relation = s(contact, "relation");
            if (name == null || name.isBlank() || phone == null || !phone.matches(MOBILE)
                    || relation == null || !relation.matches("[1-8]")) {
                throw new ApiError(FAIL, "紧急联系人信息不完整");
            }
            String id = s(contact, "id");
            saved.add(obj("id", id != null && first(old, "id", id) != null ? id : String.valueOf(server.nextId()),
                    "name", name.trim(), "phone", phone, "relation", Integer.parseInt(relation)));
        }
        if (s(saved.get(0).getAsJsonObject(), "phone").equals(s(saved.get(1).getAsJsonObject(), "phone"))) {
            throw new ApiError(FAIL, "两位紧急联系人的手机号不能相同");
        }
        user.add("emergencyContacts", saved);
    }

    /** The printed lines of an uploaded ID-card photo ("label value" per line, from its JPEG comment). */
    private static Map<String, String> lines(MallApiServer server, String url) {
        int at = url == null ? -1 : url.indexOf(FILE_PATH);
        String data = at < 0 ? null : s(map(server.db, "files"), url.substring(at + FILE_PATH.length()));
        if (data == null) {
            throw new ApiError(FAIL, "身份证照片不存在，请重新上传");
        }
        Map<String, String> fields = new HashMap<>();
        for (String line : jpegComment(Base64.getDecoder().decode(data)).split("\n")) {
            String[] parts = line.strip().split("[\\s:：]+", 2);
            if (parts.length == 2) {
                fields.put(parts[0], parts[1].strip());
            }
        }
        return fields;
    }

    /** The text of a JPEG's comment segments (0xFFFE) before the image data; empty when there is none. */
    private static String jpegComment(byte[] jpeg) {
        StringBuilder text = new StringBuilder();
        int at = 2;
        while (jpeg.length > 1 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8 && at + 4 <= jpeg.length
                && (jpeg[at] & 0xFF) == 0xFF && (jpeg[at + 1] & 0xFF) != 0xDA) {
            int length = ((jpeg[at + 2] & 0xFF) << 8) | (jpeg[at + 3] & 0xFF);
            if ((jpeg[at + 1] & 0xFF) == 0xFE && at + 2 + length <= jpeg.length) {
                text.append(new String(jpeg, at + 4, length - 2, StandardCharsets.UTF_8)).append('\n');
            }
            at += 2 + length;
        }
        return text.toString();
    }
}
