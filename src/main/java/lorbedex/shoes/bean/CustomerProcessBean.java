/*
 * One after-sales step: result, handler name and number, and date.
 */
package lorbedex.shoes.bean;

public class CustomerProcessBean extends BaseBean {
    private String handleResult;
    private String handleName;
    private String handleNo;
    private String handleDate;

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getHandleName() {
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public String getHandleNo() {
        return handleNo;
    }

    public void setHandleNo(String handleNo) {
        this.handleNo = handleNo;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }
}
