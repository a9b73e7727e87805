// Stand-in for the Pgyer SDK's AppBean (com.pgyersdk), under its shrunk name: the newer version on offer.
package com.pgyersdk.h;

public class a {

    private final String downloadURL;

    public a(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    /** getDownloadURL */
    public String a() {
        return downloadURL;
    }
}
