/*
 * Saves a clerk by posting the whole User as request_data, and chooses between the add and update
 * topics from the user's status.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;
import lorbedex.shoes.utils.StringUtils;

/**
 * @Title: ClerkSaveTask
 * @Description: 员工录入/员工修改
 */

public class ClerkSaveTask extends AbstractHttpTask {
    private int mode;
    private User user;

    public ClerkSaveTask(Context context, User user) {
        super(context);
        this.user = user;
        this.mode = mode;
        params.put("request_data", user);
    }

    /**
     * The status is read from the stored user each time getTopic runs, not at construction; for
     * example null, empty or "3" gives shoprs/addclerk, while "1" gives shoprs/updateclerk, and
     * "3".equals keeps a null status from throwing.
     */
    @Override
    public String getTopic() {
        //status为空或为3时添加员工，否则修改员工
        return StringUtils.isEmpty(user.getStatus()) || "3".equals(user.getStatus()) ? "shoprs/addclerk" : "shoprs/updateclerk";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public String parseResponse(String response) {
        return response;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
