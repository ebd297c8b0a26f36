package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 菜单详情
 */
public class MenuDetailDataResponse implements Serializable {
}
