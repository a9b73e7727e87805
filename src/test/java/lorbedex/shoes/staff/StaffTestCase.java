package lorbedex.shoes.staff;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reading the rows, texts and dialogs of the staff and attendance screens. */
abstract class StaffTestCase extends ServerTestCase {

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

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's requests have answered (their loading dialogs close). */
    static void settle() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Taps the row of the list in the dialog showing last (the pickers over a dictionary). */
    static void pickInDialog(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.m_listView);
        shadowOf(list).performItemClick(position);
    }

    /** Taps a view of the dialog showing last, once it is on the screen (ButterKnife's click guard needs that). */
    static void tapInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clerk signs in on another phone: the token this app holds is replaced. */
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
        assertEquals(200, http.getResponseCode());
    }
}
