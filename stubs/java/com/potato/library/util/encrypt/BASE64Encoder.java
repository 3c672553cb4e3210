// Stand-in for the potato library's Base64 encoder (the app maker's own, unpublished library).
package com.potato.library.util.encrypt;

import android.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
