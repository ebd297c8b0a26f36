package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 桌台信息
 */
public class TableInfo implements Serializable {
}
