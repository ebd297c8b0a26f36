/*
 * Wraps a single order number two levels deep (json, then nameValuePairs, then order_no), so
 * reading it takes getJson().getNameValuePairs().getOrder_no() with a null check at each step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class GetnameValuePairs implements Serializable{
    private JsonEntity json;

    public void setJson(JsonEntity json) {
        this.json = json;
    }
    public JsonEntity getJson() {
        return json;
    }

    /**
     * Inner, non-static class: an instance can only be created through an enclosing
     * GetnameValuePairs, as in outer.new JsonEntity(), and it holds a reference to that outer
     * object.
     */
    public class JsonEntity implements Serializable {
        private NameValuePairsEntity nameValuePairs;

        public void setNameValuePairs(NameValuePairsEntity nameValuePairs) {
            this.nameValuePairs = nameValuePairs;
        }
        public NameValuePairsEntity getNameValuePairs() {
            return nameValuePairs;
        }

        public class NameValuePairsEntity implements Serializable {
            /**
             * 云订单号
             */
            private String order_no;

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_no() {
                return order_no;
            }
        }
    }
}
