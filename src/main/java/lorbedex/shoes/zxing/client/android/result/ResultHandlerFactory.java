/*
 * Turns a decoded Result into ZXing's typed ParsedResult, such as a URI, product or plain text, by
 * handing it to ResultParser.parseResult.
 */
package lorbedex.shoes.zxing.client.android.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import lorbedex.shoes.zxing.client.android.CaptureActivity;

/**
 * Parses a raw result into its kind (product, URL, text...).
 */
public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ParsedResult makeResultHandler(CaptureActivity activity, Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }
}
