package com.meltazo.lblcus.module.product;

interface HelperListener {

	/**
	 * 缩小
	 * @param pX
	 * @param pY
	 */
	public void scale(float pX , float pY);
	/**
	 * 内容偏移
	 * @param offset
	 */
	public void offset(int offset);
	public void upAlpha(float alpha);
}
