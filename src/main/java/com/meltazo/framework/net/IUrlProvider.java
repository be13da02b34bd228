package com.meltazo.framework.net;

/**
 * Request constructors pass the result of getMethodName to getUrl to build the URL.
 */
public interface IUrlProvider {
	/**
	 * 获取请求路径
	 * 
	 * @param url
	 * @return
	 */
	public String getUrl(String url);

	/**
	 * 获取请求方法
	 * 
	 * @return
	 */
	public String getMethodName();
}
