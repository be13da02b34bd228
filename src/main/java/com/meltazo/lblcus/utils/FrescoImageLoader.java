package com.meltazo.lblcus.utils;

import android.content.Context;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal's image loader; Fresco is set up by App.
 */
public class FrescoImageLoader implements ImageLoader {
	private transient Context context;

	public FrescoImageLoader(Context context) {
		this.context = context;
	}
}
