/*
 * Multipart form of OtherMethodRequest, whose content type names a boundary that getBoundary
 * returns unchanged for whatever writes the body.
 */
package com.meltazo.framework.net;

import com.android.volley.toolbox.EntityResponse;

import java.util.Map;
import java.util.UUID;

public abstract class ImageRequest<T extends EntityResponse<T>> extends OtherMethodRequest<T> implements FileRequestInterface<T> {
	public ImageRequest(int method, IUrlProvider paramsProvider, IEvent event, Class cls) {
		super(method, paramsProvider, event, cls);
	}

	@Override
	public Map<String, Object> getParamBody() {
		return null;
	}

	@Override
	protected void deliverResponse(T response) {
		super.deliverResponse(response);
	}

	/**
	 * Built once per class load, so every ImageRequest in the process shares one boundary:
	 * "------WebKit" followed by a random UUID.
	 */
	private static final String BOUNDARY = "------WebKit" + UUID.randomUUID().toString();

	@Override
	public String getBodyContentType() {
		return "multipart/form-data;BOUNDARY=" + BOUNDARY;
	}

	@Override
	public String getBoundary() {
		return BOUNDARY;
	}

}
