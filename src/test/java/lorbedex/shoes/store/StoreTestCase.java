package lorbedex.shoes.store;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;

import static org.junit.Assert.assertEquals;

/** Reading list rows and dialogs of the stock, shop, transfer and after-sales screens. */
abstract class StoreTestCase extends ServerTestCase {

    /** The number of items of a list, without its header and footer rows. */
    static int items(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view of item i, as the list draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text a view of the screen shows. */
    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the confirm dialog showing last. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
    }

    /** The clerk signs in on another phone: the token the app holds is replaced. */
    void signInElsewhere(String phone, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/shoprs/clerkLogin").openConnection();
        http.setDoOutput(true);
        JSONObject data = new JSONObject();
        data.put("phone", phone);
        data.put("password", password);
        JSONObject body = new JSONObject();
        body.put("request_data", data);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            assertEquals("S000000", JSON.parseObject(in.useDelimiter("\\A").next()).getString("response_code"));
        }
    }
}
