// Stand-in for the Easemob 2.x chat SDK (com.easemob), which no registry serves: result of a chat server call.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
