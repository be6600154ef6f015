/*
 * Stickers are drawn in list order, the last on top, and one of them is the current sticker. Touch
 * handling is a state machine in mode. A down picks the handle or the topmost sticker under the
 * finger and copies that sticker's matrix into downMatrix. Each move rebuilds the matrix from that
 * copy plus the change over the whole gesture, so small steps don't add up errors. The listener
 * hears about a drag, pinch or flip only when it ends. Stickers added before layout are kept in
 * uncentred until onSizeChanged gives the view a size.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The transparent top layer of the editors holding the picked stickers and text snapshots. The
 * current sticker gets a frame and a flip handle at its bottom right corner; one finger drags
 * it, two fingers zoom and rotate it. A touch that misses every sticker is not consumed, so it
 * reaches the layers below.
 */
public class StickerView extends View {
    /**
     * NONE ignores moves, DRAG translates, ZOOM_ROTATE follows two fingers, and FLIP waits for an
     * up on the handle.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;
    private static final int MODE_FLIP = 3;

    /**
     * Later entries are drawn over earlier ones and are hit-tested first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; they are centred in onSizeChanged. */
    private final List<Sticker> uncentred = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable flipIcon;
    private final float iconRadius;
    /**
     * The current sticker's matrix when the gesture or its two-finger phase began.
     */
    private final Matrix downMatrix = new Matrix();
    private Sticker currentSticker;
    private StickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private int mode = MODE_NONE;
    /**
     * Set by any move that changed the matrix, so a plain tap only selects and reports no drag or
     * zoom.
     */
    private boolean moved;
    private float downX, downY;
    private float downDistance, downRotation;
    private PointF downMidPoint;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        framePaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        flipIcon = context.getDrawable(R.drawable.stk_flip);
        // This is half the handle's side and also its touch radius, e.g. 42 px at density 3.
        iconRadius = 14 * density;
    }

    /**
     * Adds the sticker centred in the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        // Before the first layout the size is 0, so centring now would place the sticker wrongly.
        if (getWidth() > 0 && getHeight() > 0) {
            centre(sticker);
        } else {
            uncentred.add(sticker);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
    }

    public void setOnStickerOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * A locked view draws no frame or handle and ignores all touches, e.g. while the result is
     * captured.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * When set, a dragged sticker's centre is kept inside the view.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    private void centre(Sticker sticker) {
        // setTranslate replaces the whole matrix, so any scale or rotation is dropped. For
        // example, a 200x100 sticker in a 1080x1920 view moves to (440, 910).
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only waiting stickers are centred here; stickers already placed keep their matrices when
        // the view is resized.
        for (Sticker sticker : uncentred) {
            centre(sticker);
        }
        uncentred.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The frame is four lines between the mapped corners, so it follows rotation and mirroring
        // where a rectangle couldn't.
        if (!locked && currentSticker != null) {
            float[] c = currentSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], framePaint);
            canvas.drawLine(c[2], c[3], c[4], c[5], framePaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], framePaint);
            canvas.drawLine(c[6], c[7], c[0], c[1], framePaint);
            // The handle sits on the mapped corner (width, height). After a flip, that corner and
            // the handle show on the other side.
            flipIcon.setBounds((int) (c[4] - iconRadius), (int) (c[5] - iconRadius),
                    (int) (c[4] + iconRadius), (int) (c[5] + iconRadius));
            flipIcon.draw(canvas);
        }
    }

    /**
     * Whether x,y is on the current sticker's flip handle.
     */
    private boolean onFlipIcon(float x, float y) {
        if (currentSticker == null) {
            return false;
        }
        float[] c = currentSticker.getMappedCorners();
        // The handle is tested at down before any sticker, so it wins even outside the sticker or
        // over another one.
        return Math.hypot(x - c[4], y - c[5]) <= iconRadius;
    }

    private Sticker findStickerAt(float x, float y) {
        // Top to bottom, so overlapping stickers give the one drawn last.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, from -180 to 180. A jump across ±180 makes
     * the difference near 360, which rotates the same as the small one.
     */
    private static float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1),
                event.getX(0) - event.getX(1)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets every touch through to the layers below.
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                if (onFlipIcon(downX, downY)) {
                    mode = MODE_FLIP;
                    return true;
                }
                Sticker hit = findStickerAt(downX, downY);
                // A miss clears the selection and returns false, so this view gets no more events
                // of the gesture.
                if (hit == null) {
                    mode = MODE_NONE;
                    if (currentSticker != null) {
                        currentSticker = null;
                        invalidate();
                    }
                    return false;
                }
                currentSticker = hit;
                // A drag always starts from the hit sticker's matrix as it was at down.
                downMatrix.set(hit.getMatrix());
                mode = MODE_DRAG;
                invalidate();
                if (listener != null) {
                    listener.onStickerSelected(hit);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third one is ignored. The matrix is
                // copied again so the pinch starts after any drag so far.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    downDistance = distance(event);
                    downRotation = rotation(event);
                    downMidPoint = new PointF((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(currentSticker.getMatrix());
                    mode = MODE_ZOOM_ROTATE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    Matrix matrix = currentSticker.getMatrix();
                    matrix.set(downMatrix);
                    // The offset is the total since down: down at (100,100) and a move at (130,90)
                    // post (30,-10) onto the copy.
                    matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    // Clamps the centre into 0..width and 0..height with one more translation; a
                    // centre at x = -20 is moved by +20.
                    if (constrained) {
                        PointF centre = currentSticker.getMappedCenter();
                        matrix.postTranslate(
                                Math.min(Math.max(centre.x, 0), getWidth()) - centre.x,
                                Math.min(Math.max(centre.y, 0), getHeight()) - centre.y);
                    }
                    moved = true;
                    invalidate();
                } else if (mode == MODE_ZOOM_ROTATE && event.getPointerCount() >= 2 && downDistance > 0) {
                    // The guard downDistance > 0 avoids dividing by zero when both fingers came
                    // down on the same point.
                    Matrix matrix = currentSticker.getMatrix();
                    matrix.set(downMatrix);
                    // Fingers 100 px apart at the second down and 150 px now give a scale of 1.5.
                    float scale = distance(event) / downDistance;
                    matrix.postScale(scale, scale, downMidPoint.x, downMidPoint.y);
                    // Scale and rotation pivot on the midpoint fixed at the second down, so moving
                    // both fingers together doesn't pan.
                    matrix.postRotate(rotation(event) - downRotation, downMidPoint.x, downMidPoint.y);
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM_ROTATE) {
                    finishZoomRotate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The flip happens only if the finger is lifted still on the handle. preScale
                // mirrors about the sticker's own centre, so it flips along the sticker's axis
                // even when rotated and stays in place.
                if (mode == MODE_FLIP && onFlipIcon(event.getX(), event.getY())) {
                    currentSticker.getMatrix().preScale(-1, 1,
                            currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
                    invalidate();
                    if (listener != null) {
                        listener.onStickerFlipped(currentSticker);
                    }
                } else if (mode == MODE_DRAG && moved && listener != null) {
                    listener.onStickerDragged(currentSticker);
                } else if (mode == MODE_ZOOM_ROTATE) {
                    finishZoomRotate();
                }
                // A drag is reported only if it moved. A pinch ended by the last finger is
                // reported as well.
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the matrix from the last move and reports nothing.
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Ends a two-finger gesture: the remaining finger does nothing until the next down.
     */
    private void finishZoomRotate() {
        mode = MODE_NONE;
        // Both callbacks fire for any two-finger change, even if only the scale or only the angle
        // changed.
        if (moved && listener != null) {
            listener.onStickerZoomed(currentSticker);
            listener.onStickerRotated(currentSticker);
        }
    }
}
