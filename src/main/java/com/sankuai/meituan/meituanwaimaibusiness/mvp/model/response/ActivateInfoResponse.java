/*
 * Models an activation response as plain data: top-level task fields plus two nested beans,
 * SendDataBean for the serial number and LetterTagBean for four code strings. Every scalar is a
 * String, and every class here is Serializable so the whole tree can go through Java
 * serialization. Instances are filled through the setters and read back through the getters, and
 * no method checks or converts a value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class ActivateInfoResponse implements Serializable {

    /**
     * TaskMode : 1
     * TaskState : 2
     * SendData : {"SerialNo":"APIAC2016070401"}
     * letterEnvelope : null
     * FlowNumber : 16070402
     * letterTag : {"BusinessCode":"0001","StoreCode":"1000","SiteCode":"1100","PollCode":"1120"}
     */

    private LetterTagBean letterTag;
    /**
     * From here down the fields keep capitalised names while their accessors use getTaskMode
     * style, so renaming a field does not rename its accessor.
     */
    private String TaskMode;
    private String TaskState;
    private SendDataBean SendData;
    /**
     * Typed Object because the sample shows only null; a caller must check and cast whatever it
     * holds, and Java serialization of this response fails if the held object is not Serializable.
     */
    private Object letterEnvelope;
    private String FlowNumber;

    public LetterTagBean getLetterTag() {
        return letterTag;
    }

    public void setLetterTag(LetterTagBean letterTag) {
        this.letterTag = letterTag;
    }

    public String getTaskMode() {
        return TaskMode;
    }

    public void setTaskMode(String TaskMode) {
        this.TaskMode = TaskMode;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String TaskState) {
        this.TaskState = TaskState;
    }

    public SendDataBean getSendData() {
        return SendData;
    }

    public void setSendData(SendDataBean SendData) {
        this.SendData = SendData;
    }

    public Object getLetterEnvelope() {
        return letterEnvelope;
    }

    public void setLetterEnvelope(Object letterEnvelope) {
        this.letterEnvelope = letterEnvelope;
    }

    public String getFlowNumber() {
        return FlowNumber;
    }

    public void setFlowNumber(String FlowNumber) {
        this.FlowNumber = FlowNumber;
    }

    /**
     * Static nested, so it can be created without an enclosing response; it holds the single
     * SerialNo string.
     */
    public static class SendDataBean implements Serializable {
        /**
         * SerialNo : APIAC2016070401
         */

        private String SerialNo;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }
    }

    /**
     * Static nested holder for four code strings; values are kept as text, so leading zeros such
     * as those in 0001 survive.
     */
    public static class LetterTagBean implements Serializable {
        /**
         * BusinessCode : 0001
         * StoreCode : 1000
         * SiteCode : 1100
         * PollCode : 1120
         */

        private String BusinessCode;
        private String StoreCode;
        private String SiteCode;
        private String PollCode;

        public String getBusinessCode() {
            return BusinessCode;
        }

        public void setBusinessCode(String BusinessCode) {
            this.BusinessCode = BusinessCode;
        }

        public String getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(String StoreCode) {
            this.StoreCode = StoreCode;
        }

        public String getSiteCode() {
            return SiteCode;
        }

        public void setSiteCode(String SiteCode) {
            this.SiteCode = SiteCode;
        }

        public String getPollCode() {
            return PollCode;
        }

        public void setPollCode(String PollCode) {
            this.PollCode = PollCode;
        }
    }
}
