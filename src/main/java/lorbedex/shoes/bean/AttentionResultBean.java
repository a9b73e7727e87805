/*
 * Carries a result flag and message in its own fields, overriding BaseBean's accessors for them.
 */
package lorbedex.shoes.bean;

public class AttentionResultBean extends BaseBean{
    /**
     * Package-private, so same-package code can read these fields without the accessors.
     */
    int repFlag;
    String repMsg;

    @Override
    public int getRepFlag() {
        return repFlag;
    }

    @Override
    public void setRepFlag(int repFlag) {
        this.repFlag = repFlag;
    }

    @Override
    public String getRepMsg() {
        return repMsg;
    }

    @Override
    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }
}
