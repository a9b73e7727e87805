package lorbedex.shoes.zxing.client.android;

/**
 * Where the scan request came from.
 */
enum IntentSource {

    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE

}
