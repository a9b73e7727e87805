// Stand-in for the shop's backend server: the clerk's password reset (get a code, check it, set a new password).
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * Password reset of a clerk: shoprs/codeGainUpdate makes a code for the phone, shoprs/checkverificationcode
 * checks it, shoprs/passwordUpdate checks it again, sets the new password and spends the code.
 */
final class LoginTopics {

    private LoginTopics() {
    }

    static void register(final StubServer server) {
        server.on("shoprs/codeGainUpdate", false, call -> {
            clerkOfPhone(server, call.param("phone"));
            server.newCode(call.param("phone"));
            return null;
        });
        server.on("shoprs/checkverificationcode", false, call -> {
            clerkOfPhone(server, call.param("phone"));
            checkCode(server, call, false);
            return null;
        });
        server.on("shoprs/passwordUpdate", false, call -> {
            JSONObject clerk = clerkOfPhone(server, call.param("phone"));
            String password = call.param("newpassword");
            if (password.isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "请输入密码");
            }
            checkCode(server, call, true);
            clerk.put("password", password);
            return null;
        });
    }

    /** The clerk registered with the phone; fails when there is none. */
    private static JSONObject clerkOfPhone(StubServer server, String phone) {
        if (phone.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入手机号");
        }
        JSONObject clerk = server.find("clerks", "phone", phone, "该手机号未注册");
        return clerk;
    }

    /** The request's verificationCode must be the last code made for its phone; use spends it. */
    private static void checkCode(StubServer server, StubServer.Call call, boolean use) {
        String code = call.param("verificationCode");
        if (code.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入验证码");
        }
        if (!server.checkCode(call.param("phone"), code, use)) {
            throw new StubServer.Failure(StubServer.FAILURE, "验证码错误");
        }
    }
}
