/*
 * Bundles the pieces needed for an order's invoice in one Serializable holder: a list of
 * Invoice.Invoicer entries, the total, order and service-bill beans and the pay list taken from
 * BaseOrderinfo.DataBean, plus a qrCode string. It only stores and returns references; every
 * setter returns void and every field is null until set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseOrderinfo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Invoice;

import java.io.Serializable;
import java.util.List;

/*
 * 对订单的发票的详细管理
 */
public class InvoiceOrderInfo implements Serializable {
    /**
     * Kept and returned by reference, so a caller that changes the list changes the holder's
     * content as well.
     */
    private List<Invoice.Invoicer> orderData;
    private BaseOrderinfo.DataBean.TotalPayVoBean totalPayVo;
    private BaseOrderinfo.DataBean.OrderVoBean orderVo;
    private BaseOrderinfo.DataBean.ServiceBillVoBean serviceBillVo;
    private List<BaseOrderinfo.DataBean.PayVoListBean> payVoList;
    /**
     * Plain text stored as given; nothing here generates, encodes or checks it.
     */
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<Invoice.Invoicer> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<Invoice.Invoicer> orderData) {
        this.orderData = orderData;
    }

    public BaseOrderinfo.DataBean.TotalPayVoBean getTotalPayVo() {
        return totalPayVo;
    }

    public void setTotalPayVo(BaseOrderinfo.DataBean.TotalPayVoBean totalPayVo) {
        this.totalPayVo = totalPayVo;
    }

    public BaseOrderinfo.DataBean.OrderVoBean getOrderVo() {
        return orderVo;
    }

    public void setOrderVo(BaseOrderinfo.DataBean.OrderVoBean orderVo) {
        this.orderVo = orderVo;
    }

    public BaseOrderinfo.DataBean.ServiceBillVoBean getServiceBillVo() {
        return serviceBillVo;
    }

    public void setServiceBillVo(BaseOrderinfo.DataBean.ServiceBillVoBean serviceBillVo) {
        this.serviceBillVo = serviceBillVo;
    }

    public List<BaseOrderinfo.DataBean.PayVoListBean> getPayVoList() {
        return payVoList;
    }

    public void setPayVoList(List<BaseOrderinfo.DataBean.PayVoListBean> payVoList) {
        this.payVoList = payVoList;
    }
}
