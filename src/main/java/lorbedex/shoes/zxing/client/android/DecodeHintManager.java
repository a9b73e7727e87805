/*
 * Builds the decoder's hint map from a scan request by looking up each DecodeHintType by its name,
 * as an Intent extra or a URI query parameter. Types that isSetElsewhere names are skipped in both
 * paths. Intent values are kept only if they already have the hint's value type. URI strings are
 * converted into flags, strings or comma separated int lists. Both methods return null instead of
 * an empty map.
 */
package lorbedex.shoes.zxing.client.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads decode hints from a scan request: an extra or query parameter named after a
 * DecodeHintType (e.g. TRY_HARDER, PURE_BARCODE, ALLOWED_LENGTHS). Formats, character set and the
 * result point callback are set elsewhere.
 */
final class DecodeHintManager {

    /**
     * Splits int list hints, e.g. ALLOWED_LENGTHS=8,13.
     */
    private static final Pattern COMMA = Pattern.compile(",");

    private DecodeHintManager() {
    }

    static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            if (isSetElsewhere(hintType) || !extras.containsKey(hintType.name())) {
                continue;
            }
            Object value = extras.get(hintType.name());
            // Void-typed hints are pure flags, so the key's presence stores TRUE whatever its
            // value.
            if (hintType.getValueType().equals(Void.class)) {
                hints.put(hintType, Boolean.TRUE);
            } else if (hintType.getValueType().isInstance(value)) {
                hints.put(hintType, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    static Map<DecodeHintType, Object> parseDecodeHints(Uri inputUri) {
        // A URI without a query has no hint parameters, so the per-type loop is skipped.
        if (inputUri.getQuery() == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            String value = isSetElsewhere(hintType) ? null : inputUri.getQueryParameter(hintType.name());
            if (value == null) {
                continue;
            }
            Class<?> valueType = hintType.getValueType();
            if (valueType.equals(Void.class) || valueType.equals(Boolean.class)) {
                // A flag given without a value ("?TRY_HARDER") is set.
                boolean flag = value.isEmpty() || "1".equals(value) || "true".equalsIgnoreCase(value);
                if (flag || valueType.equals(Boolean.class)) {
                    hints.put(hintType, valueType.equals(Void.class) ? Boolean.TRUE : Boolean.valueOf(flag));
                }
            } else if (valueType.equals(String.class)) {
                hints.put(hintType, value);
            } else if (valueType.equals(int[].class)) {
                try {
                    // Each element is trimmed, so "8, 13" gives {8, 13}; one non-numeric element
                    // drops the whole hint.
                    String[] parts = COMMA.split(value);
                    int[] array = new int[parts.length];
                    for (int i = 0; i < parts.length; i++) {
                        array[i] = Integer.parseInt(parts[i].trim());
                    }
                    hints.put(hintType, array);
                } catch (NumberFormatException e) {
                    // skip a malformed list
                }
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    /**
     * These three hints are never read from the request, in either parsing path.
     */
    private static boolean isSetElsewhere(DecodeHintType hintType) {
        return hintType == DecodeHintType.CHARACTER_SET
                || hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                || hintType == DecodeHintType.POSSIBLE_FORMATS;
    }
}
