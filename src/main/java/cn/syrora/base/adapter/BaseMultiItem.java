/*
 * Serializable list item carrying a view-type code for MultiItemEntity, an optional payload, a
 * second int tag, text content, and a header flag and title for section rows. Most setters return
 * the item so calls can chain. Serializing the item also serializes mData, so the payload must be
 * serializable too.
 */
package cn.syrora.base.adapter;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BaseMultiItem<T> implements Serializable, MultiItemEntity {
    /**
     * A separate tag from itemType; getItemType never reports it.
     */
    private int type;
    protected int itemType;
    public T mData;
    private String content;
    public boolean isHeader;
    public String header;

    public BaseMultiItem() {
    }

    public BaseMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiItem(int itemType, T mData) {
        this.itemType = itemType;
        this.mData = mData;
    }

    public BaseMultiItem(int itemType, T mData, int type) {
        this.itemType = itemType;
        this.mData = mData;
        this.type = type;
    }

    public BaseMultiItem(int itemType, T mData, String content) {
        this.itemType = itemType;
        this.mData = mData;
        this.content = content;
    }
    public BaseMultiItem setType(int type) {
        this.type = type;
        return this;
    }
    public int getType() {
        return type;
    }
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getContent() {
        return content;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot end a chain.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;

    }

    public BaseMultiItem<T> setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * itemType stays 0 here and in the header constructor below unless setItemType is called.
     */
    public BaseMultiItem(T mData) {
        this.isHeader = false;
        this.header = null;
        this.mData = mData;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public BaseMultiItem<T> setHeader(boolean header) {
        isHeader = header;
        return this;
    }

    /**
     * Header rows built this way carry no payload: mData is null.
     */
    public BaseMultiItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.mData = null;
    }

    public T getmData() {
        return mData;
    }

    public BaseMultiItem<T> setmData(T mData) {
        this.mData = mData;
        return this;
    }

    public String getHeader() {
        return header;
    }

    public BaseMultiItem<T> setHeader(String header) {
        this.header = header;
        return this;
    }
}
