/*
 * Holds one store's record as plain strings plus two nested config objects. Every value is a
 * String, including prices, flags, counts and timestamps, so callers must parse them before any
 * arithmetic or comparison. Most setters return this for chaining, but the six for linqu, type,
 * istianshu, ispanduan, unit_price and year_price return void and end a chain. toString prints
 * only a subset of fields and masks the secret key.
 */
package cn.syrora.base;

import java.io.Serializable;

/**
 * 店铺实体类如，大部分属性仅服务端参考
 */
public class StoreData implements Serializable{
    private String id;
    private String appid;
    /**
     * toString shows this only as *** when set.
     */
    private String secretkey;
    private String store_id;
    private String status;
    private String fd;
    private String fdlogin_at;
    private String storename;//店铺名称
    private String base_store_id;//主店铺id
    private String mt;
    private String el;//是否是饿了吗店铺1，否则0
    /**
     * Kept as a String, so it has to be parsed before comparing with the current time.
     */
    private String pay_limit_date;//到期时间，时间戳
    private String pay_count;//剩余开卡天数
    private String type;//是否是连锁店
    private String year_price;//年费单价
    private String unit_price;//月单价
    private String istianshu;//到期提示天数 默认1-60天
    private String ispanduan;//是否判断套餐有效期
    private String linqu;//是否是线上关联的线上店铺,不为空即是带有外链的
    private String sf;//是否是13系统登录的,如不为空即是
    private String sf_store_id;//SF系统店铺内码

    /**
     * Two URL and queue-name pairs, one for takeaway and one for dine-in printing; none of the
     * four appears in toString.
     */
    private String wmprinturl;//外卖打印小票网址地址
    private String wmprintcopyname;//外卖打印小票队列名
    private String dcprinturl;//堂食打印小票网址地址
    private String dcprintcopyname;//堂食打印小票队列名

    /**
     * Both config types are inner, non-static classes, so each instance holds a reference to an
     * enclosing StoreData and serializing one serializes that StoreData as well.
     */
    private Mt_configEntity mt_config;//美团配置
    private El_configEntity el_config;//饿了吗配置

    public String getWmprinturl() {
        return wmprinturl;
    }

    public StoreData setWmprinturl(String wmprinturl) {
        this.wmprinturl = wmprinturl;
        return this;
    }

    public String getWmprintcopyname() {
        return wmprintcopyname;
    }

    public StoreData setWmprintcopyname(String wmprintcopyname) {
        this.wmprintcopyname = wmprintcopyname;
        return this;
    }

    public String getDcprinturl() {
        return dcprinturl;
    }

    public StoreData setDcprinturl(String dcprinturl) {
        this.dcprinturl = dcprinturl;
        return this;
    }

    public String getDcprintcopyname() {
        return dcprintcopyname;
    }

    public StoreData setDcprintcopyname(String dcprintcopyname) {
        this.dcprintcopyname = dcprintcopyname;
        return this;
    }

    public String getSf_store_id() {
        return sf_store_id;
    }

    public StoreData setSf_store_id(String sf_store_id) {
        this.sf_store_id = sf_store_id;
        return this;
    }

    public String getSf() {
        return sf;
    }

    public StoreData setSf(String sf) {
        this.sf = sf;
        return this;
    }

    public String getLinqu() {
        return linqu;
    }

    /**
     * Returns void, unlike most setters in this class, so it cannot be chained.
     */
    public void setLinqu(String linqu) {
        this.linqu = linqu;
    }

    public String getType() {
        return type;
    }

    /**
     * Also returns void and cannot be chained.
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * Named without a capital after get and set, so code that finds accessors by JavaBeans naming
     * would expect getIstianshu and may not match these methods.
     */
    public String getistianshu() {
        return istianshu;
    }

    public void setistianshu(String istianshu) {
        this.istianshu = istianshu;
    }

    public String getispanduan() {
        return ispanduan;
    }

    public void setispanduan(String ispanduan) {
        this.ispanduan = ispanduan;
    }



    /**
     * Price values stay strings; parse them before any calculation.
     */
    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }


    public String getYear_price() {
        return year_price;
    }

    public void setYear_price(String year_price) {
        this.year_price = year_price;
    }


    public String getId() {
        return id;
    }

    public StoreData setId(String id) {
        this.id = id;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public StoreData setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public StoreData setSecretkey(String secretkey) {
        this.secretkey = secretkey;
        return this;
    }


    public String getStore_id() {
        return store_id;
    }

    public StoreData setStore_id(String store_id) {
        this.store_id = store_id;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public StoreData setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getFd() {
        return fd;
    }

    public StoreData setFd(String fd) {
        this.fd = fd;
        return this;
    }

    public String getFdlogin_at() {
        return fdlogin_at;
    }

    public StoreData setFdlogin_at(String fdlogin_at) {
        this.fdlogin_at = fdlogin_at;
        return this;
    }


    public String getStorename() {
        return storename;
    }

    public StoreData setStorename(String storename) {
        this.storename = storename;
        return this;
    }

    public String getBase_store_id() {
        return base_store_id;
    }

    public StoreData setBase_store_id(String base_store_id) {
        this.base_store_id = base_store_id;
        return this;
    }

    public String getMt() {
        return mt;
    }

    public StoreData setMt(String mt) {
        this.mt = mt;
        return this;
    }

    public String getEl() {
        return el;
    }

    public StoreData setEl(String el) {
        this.el = el;
        return this;
    }

    public String getPay_limit_date() {
        return pay_limit_date;
    }

    public StoreData setPay_limit_date(String pay_limit_date) {
        this.pay_limit_date = pay_limit_date;
        return this;
    }

    public String getPay_count() {
        return pay_count;
    }

    public StoreData setPay_count(String pay_count) {
        this.pay_count = pay_count;
        return this;
    }

    /**
     * A null config is accepted, and the matching getter then returns null, so check it before
     * reading the nested fields.
     */
    public StoreData setMt_config(Mt_configEntity mt_config) {
        this.mt_config = mt_config;
        return this;
    }

    public StoreData setEl_config(El_configEntity el_config) {
        this.el_config = el_config;
        return this;
    }

    public El_configEntity getEl_config() {
        return el_config;
    }

    public Mt_configEntity getMt_config() {
        return mt_config;
    }

    /**
     * Same three string fields as El_configEntity, with advance_time kept as a String rather than
     * a number.
     */
    public class Mt_configEntity implements Serializable {
        private String auth_calltime;//是否接听下单电话
        private String auth_callrider;//是否接听配送电话
        private String advance_time;//备餐时长

        public Mt_configEntity setAuth_calltime(String auth_calltime) {
            this.auth_calltime = auth_calltime;
            return this;
        }

        public Mt_configEntity setAuth_callrider(String auth_callrider) {
            this.auth_callrider = auth_callrider;
            return this;
        }

        public Mt_configEntity setAdvance_time(String advance_time) {
            this.advance_time = advance_time;
            return this;
        }

        public String getAuth_calltime() {
            return auth_calltime;
        }

        public String getAuth_callrider() {
            return auth_callrider;
        }

        public String getAdvance_time() {
            return advance_time;
        }
    }

    /**
     * Same shape as Mt_configEntity but a separate type, so an instance of one cannot be assigned
     * to the other's field.
     */
    public class El_configEntity implements Serializable {
        private String auth_calltime;//是否接听下单电话
        private String auth_callrider;//是否接听配送电话
        private String advance_time;//备餐时长

        public El_configEntity setAuth_calltime(String auth_calltime) {
            this.auth_calltime = auth_calltime;
            return this;
        }

        public El_configEntity setAuth_callrider(String auth_callrider) {
            this.auth_callrider = auth_callrider;
            return this;
        }

        public El_configEntity setAdvance_time(String advance_time) {
            this.advance_time = advance_time;
            return this;
        }

        public String getAuth_calltime() {
            return auth_calltime;
        }

        public String getAuth_callrider() {
            return auth_callrider;
        }

        public String getAdvance_time() {
            return advance_time;
        }
    }

    /**
     * Omits the print settings, prices, linqu, sf, sf_store_id, type, istianshu, ispanduan and
     * both configs. A null secret key prints as secretkey='null' and any other value as
     * secretkey='***'.
     */
    @Override
    public String toString() {
        return "StoreData{" +
                "id='" + id + '\'' +
                ", appid='" + appid + '\'' +
                ", secretkey='" + (secretkey == null ? null : "***") + '\'' +
                ", store_id='" + store_id + '\'' +
                ", status='" + status + '\'' +
                ", fd='" + fd + '\'' +
                ", fdlogin_at='" + fdlogin_at + '\'' +
                ", storename='" + storename + '\'' +
                ", base_store_id='" + base_store_id + '\'' +
                ", mt='" + mt + '\'' +
                ", el='" + el + '\'' +
                ", pay_limit_date='" + pay_limit_date + '\'' +
                ", pay_count='" + pay_count + '\'' +
                '}';
    }
}
