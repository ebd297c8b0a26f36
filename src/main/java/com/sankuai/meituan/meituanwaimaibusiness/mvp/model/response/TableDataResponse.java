package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 桌台列表
 */
public class TableDataResponse implements Serializable {
}
