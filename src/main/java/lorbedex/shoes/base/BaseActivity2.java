package lorbedex.shoes.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host support fragments; kept in AppManager like BaseActivity.
 */
public class BaseActivity2 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
