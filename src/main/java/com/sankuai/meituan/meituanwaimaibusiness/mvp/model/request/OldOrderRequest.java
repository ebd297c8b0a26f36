/*
 * Serializable bean with plain getters and setters for a task id, a type, seat, area and entity
 * ids, and an untyped content payload. It only holds these values and checks none of them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * 旧版下单请求
 */
public class OldOrderRequest implements Serializable {
    private String taskId;
    private String type;
    private String seatId;
    private String areaId;
    private String entityId;
    /**
     * The field is typed Object, so Java serialisation succeeds only if whatever is stored here is
     * itself Serializable.
     */
    private Object content;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
