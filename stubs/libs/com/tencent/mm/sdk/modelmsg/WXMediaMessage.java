// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves: the message a share request carries.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public final class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public final void setThumbImage(Bitmap bitmap) {
        thumbData = WXImageObject.toJpeg(bitmap);
    }

    public interface IMediaObject {
    }
}
