/*
 * String helpers that count substrings and rebuild an address from a separated string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.text.TextUtils;

public class KYUtility {
    /**
     * counting sub string
     */
    public static int countStr(String str, String target) {
        // Counts non-overlapping matches recursively, e.g. ("a--b", "-") gives 2 and ("aaa", "aa")
        // gives 1.
        if(str.indexOf(target) == -1){
            return 0;
        }else{
            return 1 + countStr(str.substring(str.indexOf(target)+target.length()), target);
        }
    }

    // 将以 "-" 或 "+" 分隔的打印机串还原为地址，跳过含 "KY" 的段
    public static  String GetMTELip(String shopkey) {
        String s = "";
        if (TextUtils.isEmpty(shopkey))
            return "";
        if (KYUtility.countStr(shopkey, "-") > 3) {
            String ips[] = shopkey.split("-");
            if (ips != null && ips.length > 3) {
                s = "";
                for (String ip : ips) {
                    if (!ip.contains("KY"))
                        s += ip + ".";
                }
                YzLog.e("解密打印机" + s);
            }
            if (s.length() > 0)
                return s.substring(0, s.length() - 1);
        }else if (KYUtility.countStr(shopkey, "+") > 3) {
            String ips[] = shopkey.split("\\+");
            if (ips != null && ips.length > 3) {
                s = "";
                for (String ip : ips) {
                    if (!ip.contains("KY"))
                        s += ip + ":";
                }
                YzLog.e("解密打印机" + s);
            }
            if (s.length() > 0)
                return s.substring(0, s.length() - 1);
        }
        return s;
    }
}
