/*
 * Response envelope made of an int errcode, a text errmsg and a list of expost_DataEntity records,
 * each a flat set of ints and strings with getters and void setters. Nothing is validated here, so
 * a caller checks errcode and errmsg before walking getData(). Both classes are Serializable, and
 * because each entry is a non-static inner class it carries a reference to an enclosing
 * expostorder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

public class expostorder implements Serializable{

    private int errcode;
    private String errmsg;
    /**
     * Null until set, so an empty list and a null list are separate cases for callers; getData()
     * returns this same list, so changes made through it change the envelope.
     */
    private List<expost_DataEntity> data;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setData(List<expost_DataEntity> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public List<expost_DataEntity> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Being non-static, code outside this class needs an enclosing instance to create one, as
     * outer.new expost_DataEntity(); serializing an entry also writes that enclosing expostorder,
     * since the hidden outer reference is an ordinary field.
     */
    public   class expost_DataEntity implements Serializable {

        private String order_no;
        private int result;
        private int pushclient_id;
        private int levelid;
        private String context;
        private int count;
        private int context_type;
        private String storename;
        private int id;
        private int type;
        private int storeid;
        /**
         * Stored as int, so it holds values only up to 2147483647; a number with a fraction or
         * beyond that range does not fit this field.
         */
        private int add_time;

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setPushclient_id(int pushclient_id) {
            this.pushclient_id = pushclient_id;
        }

        public void setLevelid(int levelid) {
            this.levelid = levelid;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setContext_type(int context_type) {
            this.context_type = context_type;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStoreid(int storeid) {
            this.storeid = storeid;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getResult() {
            return result;
        }

        public int getPushclient_id() {
            return pushclient_id;
        }

        public int getLevelid() {
            return levelid;
        }

        public String getContext() {
            return context;
        }

        public int getCount() {
            return count;
        }

        public int getContext_type() {
            return context_type;
        }

        public String getStorename() {
            return storename;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStoreid() {
            return storeid;
        }

        public int getAdd_time() {
            return add_time;
        }
    }
}
