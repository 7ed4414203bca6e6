/*
 * Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx), which no registry serves:
 * its content service, with no content server behind it. Every list of dramas or categories is
 * empty, and there is no account to sign in to, so login fails and isLogin stays false.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.ArrayList;
import java.util.List;

final class DramaService implements IDJXService {

    private static <T> void answerEmpty(IDJXCallback<List<T>> callback) {
        DJXSdk.post(() -> callback.onSuccess(new ArrayList<>(), new DJXOthers()));
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order,
                                       IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answerEmpty(callback);
    }

    @Override
    public void login(String signParam, IDJXCallback<DJXUser> callback) {
        DJXError error = new DJXError();
        error.code = -1;
        error.msg = "no account service";
        DJXSdk.post(() -> callback.onError(error));
    }

    @Override
    public void logout(IDJXCallback<DJXUser> callback) {
        DJXSdk.post(() -> callback.onSuccess(null, new DJXOthers()));
    }

    @Override
    public boolean isLogin() {
        return false;
    }
}
