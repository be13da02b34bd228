package com.meltazo.framework.net;

import java.util.Map;

/**
 * getBodyContentType should carry the same boundary that getBoundary returns.
 */
public interface FileRequestInterface<T> {
	/**
	 * 参数体
	 * 
	 * @return
	 */
	public Map<String, Object> getParamBody();

	/**
	 * 解析返回数据
	 * 
	 * @param json
	 * @return
	 */
	public T parseObject(String json);

	/**
	 * contentType
	 * 
	 * @return
	 */
	public String getBodyContentType();

	/**
	 * 边界
	 * 
	 * @return
	 */
	public String getBoundary();
}
