/*
 * Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves:
 * its content service, with no content server behind it. The categories and dramas are read from
 * the setting file that DJXSdk.init names (an asset: {"categories": [...], "dramas": [{id, title,
 * coverImage, type, status, total}, ...]}). The watch history is what the drama player widget was
 * opened on (WidgetFactory), kept in memory; the stand-in's player has no favour button, so the
 * favourites stay empty. Login takes any non-empty sign parameter: there is no account server.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DramaService implements IDJXService {

    private static List<String> categories;
    private static Map<Long, DJXDrama> dramas;
    /** Dramas opened in the player, oldest first; each holds the episode reached. */
    private static final Map<Long, DJXDrama> HISTORY = new LinkedHashMap<>();
    private static boolean loggedIn;

    private static synchronized void load() {
        if (dramas != null) {
            return;
        }
        try (Reader in = new InputStreamReader(DJXSdk.context().getAssets().open(DJXSdk.settingFile()),
                StandardCharsets.UTF_8)) {
            JsonObject setting = JsonParser.parseReader(in).getAsJsonObject();
            categories = new ArrayList<>();
            setting.getAsJsonArray("categories").forEach(e -> categories.add(e.getAsString()));
            dramas = new LinkedHashMap<>();
            for (JsonElement e : setting.getAsJsonArray("dramas")) {
                JsonObject o = e.getAsJsonObject();
                DJXDrama drama = new DJXDrama();
                drama.id = o.get("id").getAsLong();
                drama.groupId = drama.id;
                drama.title = o.get("title").getAsString();
                drama.coverImage = o.get("coverImage").getAsString();
                drama.type = o.get("type").getAsString();
                drama.status = o.get("status").getAsInt();
                drama.total = o.get("total").getAsInt();
                dramas.put(drama.id, drama);
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("short-drama setting file " + DJXSdk.settingFile() + " unreadable", e);
        }
    }

    /** Records that the player opened a drama at an episode with that many episodes free. */
    static void watched(long id, int index, int freeSet) {
        load();
        DJXDrama drama = dramas.get(id);
        if (drama == null) {
            return;
        }
        DJXDrama seen = copy(drama);
        DJXDrama before = HISTORY.remove(id);
        seen.index = Math.max(index, 1);
        seen.unlockIndex = Math.max(freeSet, before == null ? 0 : before.unlockIndex);
        HISTORY.put(id, seen);
    }

    private static DJXDrama copy(DJXDrama drama) {
        DJXDrama out = new DJXDrama();
        out.id = drama.id;
        out.groupId = drama.groupId;
        out.title = drama.title;
        out.coverImage = drama.coverImage;
        out.type = drama.type;
        out.status = drama.status;
        out.total = drama.total;
        DJXDrama seen = HISTORY.get(drama.id);
        DJXDrama progress = seen != null ? seen : drama;
        out.index = progress.index;
        out.unlockIndex = progress.unlockIndex;
        out.actionTime = progress.actionTime;
        return out;
    }

    private static void answer(List<DJXDrama> all, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        // Pages count from 1 over a local list: page 2 with count 10 over 15 dramas gives rows 10
        // to 14, and a page past the end gives an empty list rather than an error.
        int from = Math.min(Math.max(page - 1, 0) * Math.max(count, 1), all.size());
        List<DJXDrama> rows = new ArrayList<>();
        for (DJXDrama drama : all.subList(from, Math.min(from + Math.max(count, 1), all.size()))) {
            rows.add(copy(drama));
        }
        DJXSdk.post(() -> callback.onSuccess(rows, new DJXOthers()));
    }

    private static List<DJXDrama> select(Predicate<DJXDrama> test) {
        load();
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama drama : dramas.values()) {
            if (test.test(drama)) {
                out.add(drama);
            }
        }
        return out;
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        List<DJXDrama> newestFirst = new ArrayList<>(HISTORY.values());
        Collections.reverse(newestFirst);
        answer(newestFirst, page, count, callback);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(new ArrayList<>(), page, count, callback);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        load();
        List<String> rows = new ArrayList<>(categories);
        DJXSdk.post(() -> callback.onSuccess(rows, new DJXOthers()));
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback) {
        // The order flag is not applied here, so dramas come in the setting file's order.
        answer(select(drama -> true), page, count, callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        // There is no recommendation here: this gives the same list, in the same order, as
        // requestAllDrama.
        answer(select(drama -> true), page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXCallback<List<DJXDrama>> callback) {
        // Ids missing from the setting file are dropped, and rows follow the file's order, not the
        // order of dramaIds.
        answer(select(drama -> dramaIds.contains(drama.id)), 1, Math.max(dramaIds.size(), 1), callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order,
                                       IDJXCallback<List<DJXDrama>> callback) {
        // The category must equal a drama's type exactly, and the order argument is not applied.
        answer(select(drama -> drama.type.equals(category)), page, count, callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        String q = query == null ? "" : query.trim();
        // A blank query matches nothing, and fuzzy search is a case-sensitive substring test on
        // the title.
        answer(select(drama -> !q.isEmpty() && (isFuzzy ? drama.title.contains(q) : drama.title.equals(q))),
                page, count, callback);
    }

    @Override
    public void login(String signParam, IDJXCallback<DJXUser> callback) {
        if (signParam == null || signParam.isEmpty()) {
            DJXError error = new DJXError();
            error.code = -1;
            error.msg = "no sign parameter";
            DJXSdk.post(() -> callback.onError(error));
            return;
        }
        loggedIn = true;
        DJXSdk.post(() -> callback.onSuccess(new DJXUser(), new DJXOthers()));
    }

    @Override
    public void logout(IDJXCallback<DJXUser> callback) {
        loggedIn = false;
        DJXSdk.post(() -> callback.onSuccess(null, new DJXOthers()));
    }

    @Override
    public boolean isLogin() {
        return loggedIn;
    }
}
