package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 菜单
 */
public class MenuData implements Serializable {
}
