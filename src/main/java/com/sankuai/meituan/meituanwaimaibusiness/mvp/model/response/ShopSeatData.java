package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 门店座位
 */
public class ShopSeatData implements Serializable {
}
