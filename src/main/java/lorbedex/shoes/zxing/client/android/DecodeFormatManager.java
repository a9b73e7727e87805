/*
 * Turns a scan request, given as an Intent's extras or a URI's query, into the set of barcode
 * formats to decode. Both public entry points split a comma separated SCAN_FORMATS value into
 * names. They pass those names, with SCAN_MODE, to one private method, where a list of names wins
 * and the mode is the fallback. The shared format sets are built once at class load, and the
 * static block completes ONE_D_FORMATS.
 */
package lorbedex.shoes.zxing.client.android;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads the barcode formats a scan request asks for, by SCAN_FORMATS (a comma separated list of
 * format names) or SCAN_MODE (PRODUCT_MODE, ONE_D_MODE, QR_CODE_MODE, DATA_MATRIX_MODE).
 */
final class DecodeFormatManager {

    /**
     * Splits on a bare comma with no trimming, so "QR_CODE, EAN_8" yields " EAN_8", which valueOf
     * rejects.
     */
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    /**
     * The formats PRODUCT_MODE selects; the static block also adds them to ONE_D_FORMATS.
     */
    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);
    private static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    static {
        // Runs once at class load, after both fields are set, so ONE_D_MODE covers 5 + 6 = 11
        // formats.
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    }

    private DecodeFormatManager() {
    }

    static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
        List<String> scanFormats = null;
        String scanFormatsString = intent.getStringExtra("SCAN_FORMATS");
        if (scanFormatsString != null) {
            // An empty extra splits into one empty name, which valueOf rejects, so the mode
            // decides.
            scanFormats = Arrays.asList(COMMA_PATTERN.split(scanFormatsString));
        }
        return parseDecodeFormats(scanFormats, intent.getStringExtra("SCAN_MODE"));
    }

    static Set<BarcodeFormat> parseDecodeFormats(Uri inputUri) {
        List<String> formats = inputUri.getQueryParameters("SCAN_FORMATS");
        // Only a single value is split on commas; repeated SCAN_FORMATS parameters are used as
        // given, one name each.
        if (formats != null && formats.size() == 1 && formats.get(0) != null) {
            formats = Arrays.asList(COMMA_PATTERN.split(formats.get(0)));
        }
        return parseDecodeFormats(formats, inputUri.getQueryParameter("SCAN_MODE"));
    }

    /**
     * Null when the request names no known format or mode: then every format is scanned.
     */
    private static Set<BarcodeFormat> parseDecodeFormats(Iterable<String> scanFormats, String decodeMode) {
        if (scanFormats != null) {
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            // The catch sits outside the loop, so one unknown name discards the whole list and
            // control falls through to the mode.
            try {
                for (String format : scanFormats) {
                    formats.add(BarcodeFormat.valueOf(format));
                }
                // An empty list returns an empty set here, before the mode is looked at.
                return formats;
            } catch (IllegalArgumentException iae) {
                // ignore it then
            }
        }
        if ("PRODUCT_MODE".equals(decodeMode)) {
            return PRODUCT_FORMATS;
        } else if ("ONE_D_MODE".equals(decodeMode)) {
            return ONE_D_FORMATS;
        } else if ("QR_CODE_MODE".equals(decodeMode)) {
            // The single-format modes build a new read-only set on each call, while the two shared
            // sets are returned as they are.
            return Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));
        } else if ("DATA_MATRIX_MODE".equals(decodeMode)) {
            return Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.DATA_MATRIX));
        }
        // Also reached when the list held an unknown name and no mode matched.
        return null;
    }
}
