package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 门店支付方式
 */
public class ShopPayType implements Serializable {
}
