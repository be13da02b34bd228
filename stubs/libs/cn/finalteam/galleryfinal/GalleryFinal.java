// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: opens PhotoPickActivity for one photo.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;
    private static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    /**
     * Both entry points reach the system camera or gallery screen through this method, unlike
     * GalleryFinal, whose gallery choice shows its own grid of photos.
     */
    private static void open(int code, OnHanlderResultCallback cb, boolean camera) {
        requestCode = code;
        callback = cb;
        Intent intent = new Intent(coreConfig.context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }

    static FunctionConfig getFunctionConfig() {
        return coreConfig.functionConfig;
    }

    static void deliver(List<PhotoInfo> photos, String errorMsg) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (photos != null) {
            cb.onHanlderSuccess(requestCode, photos);
        } else {
            cb.onHanlderFailure(requestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
