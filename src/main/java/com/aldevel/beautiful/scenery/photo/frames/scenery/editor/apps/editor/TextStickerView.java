/*
 * Draws one bitmap through a matrix, with a flip flag applied only at draw time and text
 * attributes kept for callers to read back. Touches are handled only while the view is focusable.
 * ACTION_DOWN hit-tests the corner icons and then the picture body and picks a mode, which the
 * following moves use to translate it or to rotate and scale it about its centre. The public isOn*
 * tests take parent coordinates and shift them by getLeft/getTop, so an outer touch handler can
 * make the same tests. setBitmap resets the matrix and the flip and waits for onSizeChanged to
 * centre the picture when there is no size yet. Hit tests, bounds and touch handling all read the
 * bitmap, so setBitmap must come first.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.R;

/**
 * A movable picture over the photo. While it is focusable it shows a frame and corner icons:
 * delete (top left), edit (top right, editable stickers only), flip (bottom left) and
 * rotate/scale (bottom right). Hit tests take coordinates in the parent's space.
 */
public class TextStickerView extends View {

    /**
     * Set on ACTION_DOWN, read by ACTION_MOVE, and cleared on up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE = 2;

    /**
     * Fixed at construction; when it is false, the edit icon is neither drawn nor hit-tested.
     */
    private final boolean editable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Translation, scale and rotation accumulate here; the flip is kept out so that corner
     * positions and hit tests ignore it.
     */
    private final Matrix matrix = new Matrix();
    private final Bitmap deleteIcon;
    private final Bitmap rotateIcon;
    private final Bitmap flipIcon;
    private final Bitmap editIcon;
    /** Half the side of an icon's square, in pixels. */
    private final int iconHalf;

    private Bitmap bitmap;
    /**
     * Records a centring request made before layout, for onSizeChanged to carry out.
     */
    private boolean centerPending;
    private boolean flipped;
    private int mode = MODE_NONE;
    /**
     * Touch state of the previous move: the drag point, and the angle in degrees and distance from
     * the picture's centre for rotation; each move applies only the change.
     */
    private float lastX;
    private float lastY;
    private float lastAngle;
    private float lastDistance;

    /**
     * Plain stored attributes; nothing in this class draws or changes behaviour from them.
     */
    private boolean editing;
    private String text = "";
    private String color = "";
    private String font = "";
    private int align = 1;
    private int shadow = 0;

    public TextStickerView(Context context, boolean editable) {
        super(context);
        this.editable = editable;
        float density = getResources().getDisplayMetrics().density;
        // 14 dp converted to pixels; at density 2 this is 28, which gives each icon a 56 px
        // square, and it is also the minimum radius for scaling.
        iconHalf = (int) (14 * density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        // The icons are decoded once per view and drawn stretched to the icon square.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tsv_delete);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tsv_rotate);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tsv_flip);
        editIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tsv_edit);
    }

    /**
     * Shows the picture at its own size; with center it goes to the middle of the view, once the
     * view has a size.
     */
    public void setBitmap(Bitmap bitmap, boolean center) {
        this.bitmap = bitmap;
        // The previous placement and flip are discarded, so the new picture starts untransformed
        // at the top left.
        matrix.reset();
        flipped = false;
        centerPending = center;
        // Before layout getWidth returns 0, so centring is left to onSizeChanged.
        if (center && getWidth() > 0) {
            centerBitmap();
        }
        invalidate();
    }

    private void centerBitmap() {
        // setTranslate replaces the whole matrix, so any scale or rotation is lost; for example, a
        // 400x300 view and a 100x50 bitmap put the corner at (150,125).
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        centerPending = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (centerPending) {
            centerBitmap();
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Redraws because focus decides whether the frame and icons appear.
        invalidate();
    }

    /** Tints the picture's shape with the colour. */
    public void applyTextColor(int color) {
        // SRC_IN keeps the picture's alpha and replaces its colour, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /**
     * The picture's corners in this view's space: top left, top right, bottom right, bottom left.
     * The flip mirrors only the drawing, so the icons keep their corners.
     */
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // The point order fixes the corner indexes that onCorner and onDraw use: 0 top left, 1 top
        // right, 2 bottom right, 3 bottom left.
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A copy is used, so the flip affects only this drawing and not the stored matrix that the
        // hit tests use.
        Matrix drawMatrix = new Matrix(matrix);
        if (flipped) {
            // preScale mirrors in bitmap space about the bitmap's centre, so the picture flips in
            // place, even when rotated.
            drawMatrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
        canvas.drawBitmap(bitmap, drawMatrix, paint);
        if (!isFocusable()) {
            return;
        }
        float[] c = corners();
        // A path through the mapped corners follows rotation, which an axis-aligned rectangle
        // would not.
        Path path = new Path();
        path.moveTo(c[0], c[1]);
        path.lineTo(c[2], c[3]);
        path.lineTo(c[4], c[5]);
        path.lineTo(c[6], c[7]);
        path.close();
        canvas.drawPath(path, framePaint);
        drawIcon(canvas, deleteIcon, c[0], c[1]);
        if (editable) {
            drawIcon(canvas, editIcon, c[2], c[3]);
        }
        drawIcon(canvas, rotateIcon, c[4], c[5]);
        drawIcon(canvas, flipIcon, c[6], c[7]);
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        canvas.drawBitmap(icon, null, new RectF(x - iconHalf, y - iconHalf, x + iconHalf, y + iconHalf), null);
    }

    /** Whether local point x,y lies on the icon at corner number index (0..3, see corners()). */
    private boolean onCorner(int index, float x, float y) {
        float[] c = corners();
        // The hit box is square, not round; with iconHalf 28 and the corner at (100,100), x and y
        // from 72 to 128 both hit.
        return Math.abs(x - c[2 * index]) <= iconHalf && Math.abs(y - c[2 * index + 1]) <= iconHalf;
    }

    public boolean isOnDeleteIcon(int x, int y) {
        // Subtracts the view's position in its parent; with left 50, a touch at x 120 is tested as
        // local 70.
        return onCorner(0, x - getLeft(), y - getTop());
    }

    public boolean isOnEditIcon(int x, int y) {
        return editable && onCorner(1, x - getLeft(), y - getTop());
    }

    public boolean isOnRotateIcon(int x, int y) {
        return onCorner(2, x - getLeft(), y - getTop());
    }

    public boolean isOnFlipIcon(int x, int y) {
        return onCorner(3, x - getLeft(), y - getTop());
    }

    /** The picture's axis-aligned bounds in the parent's space. */
    public Rect getContentRect() {
        // mapRect gives the axis-aligned box around the transformed picture, so for a rotated
        // picture it is larger than the picture itself.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        Rect rect = new Rect();
        r.round(rect);
        rect.offset(getLeft(), getTop());
        return rect;
    }

    /** Whether local point x,y lies on the picture itself (rotation included). */
    private boolean onPicture(float x, float y) {
        // Maps the touch back into bitmap space, so rotated and scaled pictures are hit exactly;
        // the flip can be ignored because mirroring about the centre covers the same rectangle.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while unfocusable leaves the touch to other views.
        if (!isFocusable()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_NONE;
                // The order decides overlaps on a small picture: delete wins over rotate, edit and
                // flip, and any icon wins over the body.
                if (onCorner(0, x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (onCorner(2, x, y)) {
                    mode = MODE_ROTATE;
                    // Records the starting angle and distance from the centre, so the first move
                    // applies only the change since the press.
                    float[] m = centre();
                    lastAngle = angle(m, x, y);
                    lastDistance = distance(m, x, y);
                    return true;
                }
                // The press is consumed without a mode, so later moves in this gesture change
                // nothing here.
                if (editable && onCorner(1, x, y)) {
                    // The activity opens the editor from its dispatchTouchEvent.
                    return true;
                }
                if (onCorner(3, x, y)) {
                    // The flip toggles on the press; with no mode set, the rest of the gesture is
                    // ignored.
                    flipped = !flipped;
                    invalidate();
                    return true;
                }
                if (onPicture(x, y)) {
                    mode = MODE_DRAG;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                // Returning false on a down means this view receives no further events from that
                // gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_ROTATE) {
                    // Scaling and rotating about the centre leave it fixed, so recomputing it on
                    // each move gives the same pivot.
                    float[] m = centre();
                    float a = angle(m, x, y);
                    float d = distance(m, x, y);
                    // Near the centre the scale would collapse, so it is left as it is there.
                    if (d > iconHalf && lastDistance > iconHalf) {
                        // Scales by the ratio of distances: moving from 100 px to 150 px from the
                        // centre enlarges by 1.5; lastDistance changes only when a scale is
                        // applied.
                        matrix.postScale(d / lastDistance, d / lastDistance, m[0], m[1]);
                        lastDistance = d;
                    }
                    // atan2 jumps by 360 degrees when the finger crosses the left side of the
                    // centre, and a 360 degree rotation looks the same, so no correction is
                    // needed.
                    matrix.postRotate(a - lastAngle, m[0], m[1]);
                    lastAngle = a;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    /** The picture's centre in this view's space. */
    private float[] centre() {
        float[] m = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(m);
        return m;
    }

    private static float angle(float[] centre, float x, float y) {
        // Gives degrees, the unit that postRotate takes; because the y axis points down, positive
        // angles turn clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
    }

    private static float distance(float[] centre, float x, float y) {
        return (float) Math.hypot(x - centre[0], y - centre[1]);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEdit(boolean editing) {
        // Only a flag for callers; it changes neither drawing nor touch handling.
        this.editing = editing;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Only stored; the bitmap shown is not rebuilt from it.
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getShadow() {
        return shadow;
    }

    public void setShadow(int shadow) {
        this.shadow = shadow;
    }
}
