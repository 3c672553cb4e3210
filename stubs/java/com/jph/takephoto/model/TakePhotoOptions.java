// Stand-in for TakePhoto's TakePhotoOptions (kept as given; the stand-in rotates nothing).
package com.jph.takephoto.model;

public class TakePhotoOptions {
    public boolean correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
