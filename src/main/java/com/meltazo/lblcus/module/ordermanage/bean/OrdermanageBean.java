/*
 * Response binding that overrides BaseBean's paging accessors so the page count and page index
 * come from its own fields, which fastjson fills from the PageCount and PageIndex JSON keys.
 */
package com.meltazo.lblcus.module.ordermanage.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrdermanageBean extends BaseBean<List<OrdermanageBean>> {
    @JSONField(name = "PageCount")
    private int PageCount;
    @JSONField(name = "PageIndex")
    private int PageIndex;
    
	/**
	 * Each override reads or writes only this class's fields, not any field BaseBean may hold.
	 */
	@Override
	public int getPageCount() {
		return PageCount;
	}
	@Override
	public void setPageCount(int pageCount) {
		this.PageCount = pageCount;
	}
	@Override
	public int getPageIndex() {
		return PageIndex;
	}
	@Override
	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}
}
