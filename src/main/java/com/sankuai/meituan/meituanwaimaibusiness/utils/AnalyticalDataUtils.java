/*
 * Turns text arriving from the socket into BaseSocketData, rejoining messages that arrive split
 * across several reads, and scans menu lists for a dish or suit dish by name or id. gsonData keeps
 * an unfinished fragment in the static stringBuffer between calls, so the chunks of one stream
 * have to reach it one after another in arrival order. When a chunk cannot be parsed or joined, it
 * starts AccountPresenter.socketorder on a new thread and posts a log through HttpPostXml. The
 * lookup methods catch any exception, including ones caused by null inputs, and answer null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.text.TextUtils;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.YzLog;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.BaseKuanyiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopInfo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.SuitDishGroupVo;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.SuitDishVoList;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseSocketData;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnalyticalDataUtils {
    // 拼接被拆分的socket数据
    private static StringBuffer stringBuffer = new StringBuffer();

    public static BaseSocketData gsonData(String srt) {
        try {
            if (TextUtils.isEmpty(srt)) {
                YzLog.e("------------解析data为空---" + srt);
                return null;
            }
            // Counts "action": in this chunk only, not in the buffer. A count of 0 still takes the
            // joining path, since a tail fragment carries no action key. Two or more means several
            // messages were glued together, and the chunk is dropped.
            int count = json(srt, "\"action\":");
            if (count <= 1) {
                // A chunk that is already complete is parsed on its own; a fragment left waiting
                // in the buffer can no longer be completed and goes.
                if (isAJson(srt)) {
                    stringBuffer.setLength(0);
                    BaseSocketData baseSocketData = GsonUtils.fromJson(srt, BaseSocketData.class);
                    if (baseSocketData != null) {
                        // A parsed object without an action falls through to the final return null
                        // instead of being handed on.
                        if (!TextUtils.isEmpty(baseSocketData.getAction())) {
                            baseSocketData.setJson(true);
                            baseSocketData.setJsonData(srt);
                            YzLog.e("------------解析正确---" + srt);
                            return baseSocketData;
                        }
                    }
                } else {
                    // Example: "{"action":"login"," is not whole, so it is appended; the buffer
                    // check fails, which also starts socketorder and posts a log, but the fragment
                    // stays buffered. The next chunk "data":{}} joins to a balanced object and is
                    // parsed.
                    stringBuffer.append(srt);
                    String stringBuffer_s = stringBuffer.toString();
                    if (isAJson(stringBuffer_s)) {
                        // Deleting the full length just read empties the buffer before parsing, so
                        // joined text that lacks an action is still discarded.
                        stringBuffer.delete(0, stringBuffer_s.length());
                        BaseSocketData baseSocketData2 = GsonUtils.fromJson(stringBuffer_s, BaseSocketData.class);
                        if (baseSocketData2 != null) {
                            if (!TextUtils.isEmpty(baseSocketData2.getAction())) {
                                baseSocketData2.setJson(true);
                                baseSocketData2.setJsonData(stringBuffer_s);
                                YzLog.e("------------解析正确---" + srt);
                                return baseSocketData2;
                            }
                        }
                    } else {
                        YzLog.e("isAJson------------数据结构异常");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AccountPresenter accountPresenter = AccountPresenter.getAccountPresenter();
                                accountPresenter.socketorder();
                            }
                        }).start();
                        HttpPostXml.getHttpPostXml().AppLogString2("gsonData数据结构异常拼接失败：" + srt, "拼接日志");
                    }
                }
                return null;
            } else {
                // Reached with two or more action keys in one chunk; the buffer is left as it is.
                YzLog.e("json------------数据结构异常");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AccountPresenter accountPresenter = AccountPresenter.getAccountPresenter();
                        accountPresenter.socketorder();
                    }
                }).start();
                HttpPostXml.getHttpPostXml().AppLogString2("gsonData数据结构异常拼接失败不存在action：" + srt, "拼接日志");
                return null;
            }
        } catch (Exception e) {
            // Any exception raised above gets the same reload and log treatment and ends in null.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AccountPresenter accountPresenter = AccountPresenter.getAccountPresenter();
                    accountPresenter.socketorder();
                }
            }).start();
            HttpPostXml.getHttpPostXml().AppLogString2("gsonData外层异常" + e.getMessage(), "主线程");
        }

        return null;
    }

    /**
     * Checks shape only: the text must start with {, end with } and hold as many { as }. Braces
     * inside string values count too. "{"a":1}" gives 1 and 1 and passes; "{"a":{}" gives 2 and 1
     * and fails.
     */
    private static boolean isAJson(String s) {
        int count2 = 0;
        int count3 = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '{') {
                count2++;
            }
            if (s.charAt(i) == '}') {
                count3++;
            }
        }

        if (s.startsWith("{")
                && s.endsWith("}")
                && (count2 == count3)) {
            return true;
        }
        return false;
    }

    /**
     * findText is compiled as a regular expression, so characters such as . or { in it act as
     * regex syntax. The loop counts non-overlapping matches in src and logs the running count.
     */
    public static int json(String src, String findText) {

        int jsonCount = 0;
        //定义一个Pattern对象，也叫模式
        Pattern p = Pattern.compile(findText);

        //通过Pattern找到Matcher类，也叫匹配器
        Matcher m = p.matcher(src);

        //循环操作，m每次找到一个匹配的地方
        while (m.find()) {
            jsonCount++;
            YzLog.e("count------------" + jsonCount);
        }

        YzLog.e("count------------" + jsonCount + "       findText---" + findText);
        return jsonCount;


    }

    public static ShopMenuData getKindMenuId(String kindid, ShopInfo<ShopMenuData> mShopInfo) {

        try {
            for (ShopMenuData s : mShopInfo.getData()) {
            }
            return null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps full-width quotes, brackets, comma and full stop to ASCII and removes every & and
     * space, so "宫保（大）" becomes "宫保(大)". A null name throws, since nothing here catches it.
     */
    public static String Getdishename(String name){
        YzLog.e("Getdishename  菜品名称替换前------------"+name);

        name = name.replace("“","\"");
        name = name.replace("”","\"");
        name = name.replace("（","(");
        name = name.replace("）",")");
        name = name.replace("【","[");
        name = name.replace("】","]");
        name = name.replace("，",",");
        name = name.replace("&","");
        name = name.replace("。",".");
        name = name.replace(" ","");
        return name;
    }

    /**
     * Scans every item without stopping, so with duplicate names the last match is returned. No
     * match gives null, and a null name or menu list raises an exception that is caught and turned
     * into null.
     */
    public static ShopMenuData getMenuIdByName(String name,
                                               ShopInfo<ShopMenuData> mShopInfo) {
        try {
            ShopMenuData shopMenuData = null;
            for (ShopMenuData s : mShopInfo.getData()) {
                if (name.equals(s.getName())) {
                    shopMenuData = s;
                }
            }
            return shopMenuData;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 查找菜品
     */
    public static ShopMenuData getMenuId(String mckey,
                                         ShopInfo<ShopMenuData> mShopInfo) {

        // Same full scan as getMenuIdByName, but it compares mckey with each item's id.
        try {
            ShopMenuData shopMenuData = null;
            for (ShopMenuData s : mShopInfo.getData()) {
                if (mckey.equals(s.getId())) {
                    shopMenuData = s;
                }
            }
            return shopMenuData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据套餐名字与分类名称查找套餐内容
     *
     * @param MenuId   分类名称
     * @param suitDish 套餐名称
     */
    public static SuitDishGroupVo getChMenuId(String MenuId,
                                              String suitDish,
                                              ShopInfo<ShopMenuData> mShopInfo) {

        try {
            SuitDishGroupVo suitDishGroupVo = null;
            // The break leaves only the innermost loop, so later groups and categories are still
            // scanned; the result is the first match within the last group that has one.
            for (ShopMenuData s : mShopInfo.getData()) {
                if (MenuId.equals(s.getName())) {
                    for (SuitDishVoList group : s.getList()) {
                        for (SuitDishGroupVo candidate : group.getSuitDishVoList()) {
                            if (suitDish.equals(candidate.getName())) {
                                suitDishGroupVo = candidate;
                                break;
                            }

                        }

                    }
                }
            }
            return suitDishGroupVo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //根据SuitMenuId查询

    public static KuanyiInfo getShopMenuDataBySuitDish(String name) {
        try {
            KuanyiInfo kuanyiInfo = null;
            // Reads the list held by AccountPresenter; entries with null data are skipped, and the
            // last entry whose suitMenuId equals name wins.
            List<BaseKuanyiInfo<KuanyiInfo>> mlist = AccountPresenter.getSUITMENUDETAIL_List();
            if (!mlist.isEmpty()) {
                for (BaseKuanyiInfo<KuanyiInfo> kuanyiInfo1 : mlist) {
                    if (kuanyiInfo1.getData() != null) {
                        if (name.equals(kuanyiInfo1.getData().getSuitMenuId())) {
                            kuanyiInfo = kuanyiInfo1.getData();
                        }
                    }
                }
            }
            return kuanyiInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //根据菜名查询菜品

    public static KuanyiInfo getMenuDataBySuitDish(String id) {

        try {
            KuanyiInfo kuanyiInfo = null;
            List<BaseKuanyiInfo<KuanyiInfo>> mlist = AccountPresenter.getMENU_List();
            if (!mlist.isEmpty()) {
                for (BaseKuanyiInfo<KuanyiInfo> kuanyiInfo1 : mlist) {
                    if (kuanyiInfo1.getData() != null) {
                        // The parameter named id is compared with each entry's name; as above, the
                        // last match is kept.
                        if (id.equals(kuanyiInfo1.getData().getName())) {
                            kuanyiInfo = kuanyiInfo1.getData();
                        }
                    }
                }
            }
            return kuanyiInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static void analytical(BaseSocketData baseSocketData) {

        switch (baseSocketData.getAction()) {
            case "login":

                break;
            case "loginFail":

                break;
            case "dealOrderInfo":

                break;
            case "dealKyOrderInfo":

                break;
            case "response":

                break;
            case "setConfig":

                break;
        }


    }
}
