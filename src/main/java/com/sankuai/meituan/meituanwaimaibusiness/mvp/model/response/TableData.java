package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 桌台
 */
public class TableData implements Serializable {
}
