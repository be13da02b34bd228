// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: gets a picture from the system gallery/camera, crops it, saves a JPEG.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_PICK = 1;
    private static final int MAX_SIDE = 1280;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "没有可用的相机或相册");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null, "取消选择");
            return;
        }
        String path = save(data == null ? null : data.getData());
        if (path == null) {
            finishWith(null, "图片读取失败");
        } else {
            List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
            photos.add(new PhotoInfo(path));
            finishWith(photos, null);
        }
    }

    private void finishWith(List<PhotoInfo> photos, String errorMsg) {
        finish();
        GalleryFinal.deliver(photos, errorMsg);
    }

    private String save(Uri uri) {
        FunctionConfig config = GalleryFinal.getFunctionConfig();
        boolean crop = config != null && config.enableCrop && config.cropWidth > 0 && config.cropHeight > 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int want = crop ? Math.max(config.cropWidth, config.cropHeight) : MAX_SIDE;
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= want) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                return null;
            }
            // The crop here is always centred and scaled to exactly cropWidth by cropHeight with
            // no user input, whereas GalleryFinal opens a crop screen where the user places the
            // crop area.
            if (crop) {
                bitmap = centerCrop(bitmap, config.cropWidth, config.cropHeight);
            }
            File out = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws Exception {
        InputStream in = cameraFile != null ? new FileInputStream(cameraFile) : getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static Bitmap centerCrop(Bitmap src, int width, int height) {
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        int w = Math.min(src.getWidth(), Math.round(width / scale));
        int h = Math.min(src.getHeight(), Math.round(height / scale));
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, width, height, true);
    }
}
