package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment;

import cn.syrora.net.protocol.YzResponse;

import com.google.gson.reflect.TypeToken;

// Gson type token for the bind response YzResponse<String>.
class LinQuLoginDialogFragment$1 extends TypeToken<YzResponse<String>> {
    /**
     * Holds the creating fragment. Gson reads only the type.
     */
    final LinQuLoginDialogFragment fragment;

    LinQuLoginDialogFragment$1(LinQuLoginDialogFragment fragment){
        this.fragment = fragment;
    }

}
