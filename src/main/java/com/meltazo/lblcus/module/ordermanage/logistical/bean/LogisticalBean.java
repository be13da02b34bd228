/*
 * Wraps a tracking answer as Result, which holds a Number string and a List of events, each with a
 * Time and a Status string. fastjson fills the nested static classes from those capitalised keys.
 */
package com.meltazo.lblcus.module.ordermanage.logistical.bean;

import com.meltazo.lblcus.common.bean.BaseBean;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * Express number and tracking events of an order.
 */
public class LogisticalBean extends BaseBean<LogisticalBean> {
    /**
     * Null when the answer has no Result key, so code reaching number or list must check it first.
     */
    @JSONField(name = "Result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @JSONField(name = "Number")
        private String number;
        /**
         * Events keep the order of the JSON array; nothing here sorts them by time.
         */
        @JSONField(name = "List")
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Time is a plain string and is not parsed.
             */
            @JSONField(name = "Time")
            private String time;
            @JSONField(name = "Status")
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
