// Stand-in for TakePhoto's TImage (a taken or picked picture).
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The stand-in does not compress: the original path. */
    public String getCompressPath() {
        return originalPath;
    }
}
