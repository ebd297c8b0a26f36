/*
 * Response bean for an order list nested as data.list. The outer object holds a DataBean, which
 * holds a list of ListBean rows. Each row describes one order by id, number, source, two status
 * values with a label, day sequence, deliverer, delivery fee, creation time and a delivery label.
 * Any level can be null when absent from whatever filled it, so readers must check data and list
 * before walking the rows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 配送订单列表
 */
public class APPPosOrderList implements Serializable {
    /**
     * Null until it is set; getData does not create an empty DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so each level can be created on its own without an enclosing
     * APPPosOrderList instance.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * The id is a primitive int, so it reads 0 when never set, while the String fields
             * stay null.
             */
            private int id;
            private String order_no;
            private String order_source;
            /**
             * order_status and ky_order_status are two separate status strings.
             * ky_order_status_label sits beside the second but is stored independently, so nothing
             * keeps the label and the code in step.
             */
            private String order_status;
            private String ky_order_status;
            private String ky_order_status_label;
            private String daySeq;
            private String deliver_name;
            /**
             * The fee is a string kept as given, so it must be parsed before use in any
             * calculation.
             */
            private String order_deliver_Fee;
            /**
             * created_at is a raw string, and no date parsing happens here.
             */
            private String created_at;
            private String delivery_id_label;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_source() {
                return order_source;
            }

            public void setOrder_source(String order_source) {
                this.order_source = order_source;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getKy_order_status() {
                return ky_order_status;
            }

            public void setKy_order_status(String ky_order_status) {
                this.ky_order_status = ky_order_status;
            }

            public String getKy_order_status_label() {
                return ky_order_status_label;
            }

            public void setKy_order_status_label(String ky_order_status_label) {
                this.ky_order_status_label = ky_order_status_label;
            }

            public String getDaySeq() {
                return daySeq;
            }

            public void setDaySeq(String daySeq) {
                this.daySeq = daySeq;
            }

            public String getDeliver_name() {
                return deliver_name;
            }

            public void setDeliver_name(String deliver_name) {
                this.deliver_name = deliver_name;
            }

            public String getOrder_deliver_Fee() {
                return order_deliver_Fee;
            }

            public void setOrder_deliver_Fee(String order_deliver_Fee) {
                this.order_deliver_Fee = order_deliver_Fee;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getDelivery_id_label() {
                return delivery_id_label;
            }

            public void setDelivery_id_label(String delivery_id_label) {
                this.delivery_id_label = delivery_id_label;
            }
        }
    }
}
