package lorbedex.shoes.zxing.client.android;

import android.net.Uri;

/**
 * Holds what a zxing://scan/ link asks for: the reply URL template ("ret") and whether the raw
 * text is wanted ("raw").
 */
final class ScanFromWebPageManager {

    private final String returnUrlTemplate;
    private final boolean returnRaw;

    ScanFromWebPageManager(Uri inputUri) {
        returnUrlTemplate = inputUri.getQueryParameter("ret");
        returnRaw = inputUri.getQueryParameter("raw") != null;
    }
}
