/*
 * A focusable popup that closes on outside touch, whose content view is inflated from a layout
 * picked by a type code. Only type 5 has a layout. Callers reach views in the popup through
 * findContentView.
 */
package lorbedex.shoes.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import lorbedex.shoes.R;

public class ImageLongClickPopup extends PopupWindow {
    private int type;
    private LayoutInflater inflater;
    private View contentView;
    private Context context;

    public ImageLongClickPopup(Context context, int type, int width, int height) {
        super(context);
        this.context = context;
        this.type = type;
        // initView has to run before setContentView, because initView is what assigns contentView.
        initView();
        setWidth(width);
        setHeight(height);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        switch (type) {
            case 5:
                contentView = inflater.inflate(R.layout.widget_webview_longclicked_img, null);
                break;

            default:
                break;
        }
    }

    /**
     * For any type other than 5, contentView stays null, and this lookup throws
     * NullPointerException.
     */
    public View findContentView(int id) {
        return contentView.findViewById(id);
    }
}
