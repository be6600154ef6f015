/*
 * Draws one bitmap through a matrix that touch gestures change: the first finger drags, a second
 * finger starts a pinch that scales about the two fingers' midpoint, and lifting one of two
 * fingers returns to dragging with the remaining finger. setOffset moves the picture's corner
 * without changing its scale, and setImage swaps the bitmap under the current transform. init must
 * run before the first touch, because every press reports this view to the stored listener.
 * Nothing is drawn until a bitmap has been set.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.Imgfitsctren;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerListener;

/**
 * The user's photo, the bottom layer under the frame: one finger drags it, two fingers pinch-scale
 * it about their midpoint.
 */
public class ImageStickerView extends View {

    /**
     * Gesture state: DRAG after the first finger goes down, ZOOM once another lands, DRAG again
     * when one lifts, and NONE after up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Maps bitmap coordinates to view coordinates; drags and pinches accumulate in it, and it is
     * never reset.
     */
    private final Matrix matrix = new Matrix();
    private StickerListener listener;
    private Bitmap bitmap;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    /**
     * Finger spacing at the previous zoom step; each move scales by the ratio of the new spacing
     * to it.
     */
    private float lastDistance;

    public ImageStickerView(Context context) {
        super(context);
    }

    /** The frame is not needed: the photo starts at its own size. */
    public void init(StickerListener listener, Imgfitsctren frame) {
        this.listener = listener;
    }

    /** Replaces the picture, keeping its position and scale. */
    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Places the picture's top-left corner at x,y. */
    public void setOffset(int x, int y) {
        // Maps the bitmap origin through the current matrix to find where the corner is now, then
        // translates by the difference, so scale is kept; for example, with the corner at (30,40),
        // setOffset(100,100) shifts it by (70,60).
        float[] p = {0, 0};
        matrix.mapPoints(p);
        matrix.postTranslate(x - p[0], y - p[1]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reports the press before any movement, so the listener learns of the selection
                // even on a plain tap.
                listener.onImageStickerSelected(this);
                mode = MODE_DRAG;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = MODE_ZOOM;
                lastDistance = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // A post-translation moves in view pixels, so the picture follows the finger
                    // one-to-one at any scale.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                } else if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float distance = spacing(event);
                    // A zero spacing on either side would give a zero or infinite factor, so that
                    // step is skipped; for example, a spacing going from 100 to 150 scales by 1.5
                    // about the midpoint.
                    if (lastDistance > 0 && distance > 0) {
                        float scale = distance / lastDistance;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        invalidate();
                    }
                    // Updated even on a skipped step, so the next step measures from the current
                    // spacing.
                    lastDistance = distance;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays carries on dragging from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                mode = MODE_DRAG;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        // Every event is consumed so that the view receives the rest of the gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // Only pointers 0 and 1 are measured, whatever the number of fingers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
