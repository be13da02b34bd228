/*
 * Declares a pluggable way to fill views: an ImageView from a URL string or a resource id, a view
 * background from a resource id, Bitmap or Drawable, and a TextView's text.
 */
package com.meltazo.lblcus.common.plugin;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface UIPlugin {

    public void setImage(ImageView imageView, String url);

    public void setImage(ImageView imageView, int res);

    public void setBackground(View view, int res);

    public void setBackground(View view, Bitmap res);

    public void setBackground(View view, Drawable res);

    /**
     * 通用 设置文字的插件
     */
    public void setText(TextView tv, String content);
}
