/*
 * Common fields shared by every bean in this package, which are all Serializable through it.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

/**
 * 接口返回的公共外层: response_code, response_msg 和 response_data (JSON 文本)。
 * Beans read from response_data extend it; some override repFlag, repMsg and totalRecord.
 */
public class BaseBean implements Serializable {

    /**
     * Underscored names kept as they are, matching the keys of the response envelope.
     */
    private String response_code;
    private String response_msg;
    /**
     * Text that still holds JSON; it is parsed into a bean separately.
     */
    private String response_data;

    /**
     * Defaults to 0 when not set.
     */
    private int repFlag;
    private String repMsg;
    /**
     * Defaults to 0 when not set.
     */
    private int totalRecord;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }

    public int getRepFlag() {
        return repFlag;
    }

    public void setRepFlag(int repFlag) {
        this.repFlag = repFlag;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
