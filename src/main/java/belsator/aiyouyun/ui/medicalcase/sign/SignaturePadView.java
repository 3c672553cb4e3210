package belsator.aiyouyun.ui.medicalcase.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import belsator.aiyouyun.ui.minus.pen.SignView;

/**
 * The handwriting pad of medical-document signing; the same pad as the service sign-off one.
 */
public class SignaturePadView extends SignView {

    public SignaturePadView(Context context) {
        super(context);
    }

    public SignaturePadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        reset();
    }

    /**
     * The inverse of isSigned from SignView; exportBitmap returns getShot() whether or not
     * anything has been drawn.
     */
    public boolean isEmpty() {
        return !isSigned();
    }

    public Bitmap exportBitmap() {
        return getShot();
    }
}
