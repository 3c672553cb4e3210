/*
 * Collects finger strokes into one Path and paints it with a round-capped black stroke.
 * onTouchEvent grows the path and asks for a redraw, onDraw paints it, reset empties it, and
 * getShot renders the same path onto a new white bitmap. The signed flag is set by every move or
 * lift and cleared only by reset, so isSigned tells whether anything was drawn since the last
 * clear.
 */
package belsator.aiyouyun.ui.minus.pen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A handwriting pad: finger strokes are drawn as smoothed black lines, and getShot turns them into
 * a bitmap on a white background the size of the view.
 */
public class SignView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    private boolean signed;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is three dp turned into pixels, e.g. density 2.0 gives a 6 px line.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke away.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment ends halfway between the previous and current points, with the
                // previous point as control, so segments join smoothly; e.g. last (10,10) and now
                // (20,30) give control (10,10) and end (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without moving still leaves a dot.
                path.lineTo(x, y);
                signed = true;
                break;
            default:
                // Other actions, such as cancel, go to the default handling and skip the
                // last-point update and the redraw.
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void reset() {
        path.reset();
        signed = false;
        invalidate();
    }

    public boolean isSigned() {
        return signed;
    }

    public Bitmap getShot() {
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws on a zero size, as it
        // would be before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
