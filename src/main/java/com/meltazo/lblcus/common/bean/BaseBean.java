/*
 * Models a JSON response envelope: an error message, a success code, a single result and a list
 * result of the same type T, and paging totals, each mapped to its JSON key by JSONField. toString
 * renders the object back to JSON with fastjson.
 */
package com.meltazo.lblcus.common.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.android.volley.toolbox.EntityResponse;

public class BaseBean<T> extends EntityResponse<T> {

    @JSONField(name = "ErrMsg")
    protected String errMsg;

    /**
     * reObj and reList share type T, so a subclass picks one type that has to fit both the single
     * and the list result.
     */
    @JSONField(name = "ReObj")
    protected T reObj;

    @JSONField(name = "Success")
    protected int success;

    @JSONField(name = "ReList")
    protected T reList;

    @JSONField(name = "TotalCount")
    protected int totalCount;

    @JSONField(name = "TotalSum")
    protected int totalSum;

    @JSONField(name = "PageIndex")
    protected int pageIndex;

    @JSONField(name = "PageCount")
    protected int pageCount;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getReObj() {
        return reObj;
    }

    public void setReObj(T reObj) {
        this.reObj = reObj;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public T getReList() {
        return reList;
    }

    public void setReList(T reList) {
        this.reList = reList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }

    @Override
    public String toString() {
        // The output uses the JSONField names, such as ErrMsg and ReObj, rather than the Java
        // field names.
        return JSON.toJSONString(this);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pPageIndex) {
        pageIndex = pPageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pPageCount) {
        pageCount = pPageCount;
    }
}
