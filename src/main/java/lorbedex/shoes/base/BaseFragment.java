/*
 * Base for support fragments: lazyLoad runs each time the fragment is reported visible, and toasts
 * are shown only while an activity is attached.
 */
package lorbedex.shoes.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 页面对用户可见时调用, 子类在此加载数据。
     */
    protected void lazyLoad() {
    }

    public void showToast(String msg) {
        // getActivity is null once detached, and then the toast is skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
