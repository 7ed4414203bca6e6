/*
 * Stand-in for mPaaS OneLogin's ICallback (com.mpaas.onelogin.sdk.interfaces), which no registry serves:
 * the result of a one-click login attempt, as the SDK's listeners in the tree and the login screen use it.
 * onResponse "9000" is a verified number, "9001"/"9002" the user's choice of another way; onError a failure.
 */
package com.mpaas.onelogin.sdk.interfaces;

public interface ICallback {

    void onResponse(String code, String message);

    void onError(String code, String message);
}
