/*
 * Supplies ParamsBean as the type argument of BaseOrderInfo, so this message carries an order_no
 * and a type string as its parameters.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo;
import java.io.Serializable;

/**
 * socket 外卖订单状态消息
 */
public class WmOrderStatusResponse extends BaseOrderInfo<WmOrderStatusResponse.ParamsBean> {

    /**
     * Because ParamsBean is static, it can be created without a WmOrderStatusResponse around it.
     */
    public static class ParamsBean implements Serializable {
        private String order_no;
        private String type;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
