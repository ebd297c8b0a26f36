package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * socket 下单请求
 */
public class OrderSocketRequest implements Serializable {
}
