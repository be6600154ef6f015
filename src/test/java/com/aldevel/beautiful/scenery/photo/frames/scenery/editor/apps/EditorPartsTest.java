/*
 * Exercises the touch layers that both editors share, the way a user would reach them. Each test
 * opens an editor through AppDriver, sends MotionEvents to the activity in screen coordinates, and
 * then reads the outcome from sticker geometry, view drawings or the saved bitmap. The helpers
 * tap, swipe and twoFingers build their events with event. tap and swipe idle the main looper
 * afterwards so posted work has run; twoFingers does not. icon locates an icon by probing a
 * sticker's hit-test method pixel by pixel, so it follows the hit area rather than the drawn
 * image.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ImageStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ScreenUtils;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ViewPosition;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The editor parts both editors use, each driven through an editor opened from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPartsTest {

    /** stk_second_*: the sticker dialog's second tab shows blue squares. */
    private static final int SQUARE_BLUE = Color.rgb(30, 136, 229);

    @Test
    public void dialogStickerShowsAndMovesZoomsRotatesFlipsByTouchUntilTheSaveLocksIt() throws Exception {
        // The photo is black, so any non-black pixel in a capture comes from the layers above it.
        Activity_Main editor = AppDriver.openEditor(R.id.home_portrait, AppDriver.photo(320, 320, Color.BLACK));
        editor.findViewById(R.id.txtbitimgview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.stikbutons1).performClick();
        // Idling lets the grid lay out its cells, so getChildAt has a child to click.
        AppDriver.idle();
        ((GridView) dialog.findViewById(R.id.stikergridview)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());

        View layer = editor.stickerView;
        // stickers is a private list read by reflection; the new sticker is at index 0, so the
        // layer must have held none before.
        Sticker sticker = ReflectionHelpers.<List<Sticker>>getField(layer, "stickers").get(0);
        PointF c = sticker.getMappedCenter();
        // A new sticker is placed at the layer's centre, within 1 px.
        assertEquals(layer.getWidth() / 2f, c.x, 1);
        assertEquals(layer.getHeight() / 2f, c.y, 1);
        // The saveLayout capture includes the photo and every layer, so the centre pixel shows the
        // square's colour.
        assertEquals(SQUARE_BLUE, AppDriver.draw(editor.saveLayout).getPixel((int) c.x, (int) c.y));

        // Touches go to the activity in screen coordinates, so y is shifted by the layer's top. x
        // is passed unchanged, which requires layer x and screen x to coincide.
        int top = ViewPosition.getViewTop(layer);
        swipe(editor, c.x, top + c.y, c.x + 50, top + c.y + 30);
        // A drag of 50 across and 30 down moves the centre by exactly that.
        assertAt(c.x + 50, c.y + 30, sticker.getMappedCenter());
        // Constrained: the centre stops at the edge.
        swipe(editor, c.x + 50, top + c.y + 30, c.x + 500, top + c.y + 30);
        // Another 450 px to the right would carry the centre past the layer, but it is held at
        // exactly the layer width, within half a pixel.
        assertEquals(layer.getWidth(), sticker.getMappedCenter().x, 0.5);
        // The drag starts 10 px left of the held centre and ends at the old centre's x, so it
        // moves the sticker back by width - 10 - c.x. On a 320 px layer the centre lands at 170,
        // not 160, and y returns to c.y. That is why c is read again.
        swipe(editor, layer.getWidth() - 10, top + c.y + 30, c.x, top + c.y);
        c = sticker.getMappedCenter();

        // The handle at the bottom right corner mirrors it: the top corners swap.
        float[] before = sticker.getMappedCorners();
        // The handle is the third x,y pair of the mapped corners.
        tap(editor, before[4], top + before[5]);
        float[] after = sticker.getMappedCorners();
        // Mirroring swaps the x values of the first two corners.
        assertEquals(before[2], after[0], 0.5);
        assertEquals(before[0], after[2], 0.5);

        // Two fingers 40 px apart across, then 80 px apart downwards: twice the size, turned 90 degrees.
        float y = top + c.y;
        // Both finger pairs have their midpoint at the centre, so the centre stays put. The span
        // grows from 40 to 80 px, a scale of 2, and turns from horizontal to vertical, 90 degrees.
        twoFingers(editor, new float[]{c.x - 20, y, c.x + 20, y}, new float[]{c.x, y - 40, c.x, y + 40});
        float[] turned = sticker.getMappedCorners();
        // The edge from the first to the second corner must measure 2 × 96 px, twice its length
        // before. Equal x values at its ends show it now runs straight down.
        assertEquals(2 * 96, Math.hypot(turned[2] - turned[0], turned[3] - turned[1]), 1);
        assertEquals(turned[0], turned[2], 1);
        assertAt(c.x, c.y, sticker.getMappedCenter());

        // The save locks the layer: no frame or handle in the capture, and touches don't move it.
        Bitmap unlocked = AppDriver.draw(layer);
        // The drawing taken just before this click still shows the selection frame and handle; the
        // click locks the layer.
        editor.findViewById(R.id.bsavbotms).performClick();
        // Just outside the corner where the handle is drawn.
        int hx = (int) (turned[4] + Math.signum(turned[4] - c.x) * 4);
        // hx and hy sit 4 px beyond the third corner, on the side away from the centre along each
        // axis. With the corner at x 230 and the centre at 160, hx is 234.
        int hy = (int) (turned[5] + Math.signum(turned[5] - c.y) * 4);
        assertNotEquals(Color.BLACK, unlocked.getPixel(hx, hy));
        // That point showed the handle before the save; in the saved result it shows only the
        // black photo.
        assertEquals(Color.BLACK, editor.resultBitmap.getPixel(hx, hy));
        editor.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, c.x, y));
        editor.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, c.x + 40, y));
        // After the save, a 40 px drag from the sticker's centre leaves it where it was.
        assertAt(c.x, c.y, sticker.getMappedCenter());
        // The save's background part runs on; wait for it, so its end doesn't reach the next test.
        FutureTask<Void> afterSave = new FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this empty task
        // completes only after the work queued ahead of it. get throws TimeoutException if that
        // takes longer than 10 s.
        AsyncTask.SERIAL_EXECUTOR.execute(afterSave);
        afterSave.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void frameStickerIsSelectedMovedFlippedTurnedAndDeletedByTouch() throws Exception {
        Activity_Main editor = AppDriver.openEditor(R.id.home_portrait, AppDriver.photo(320, 320, Color.BLACK));
        RecyclerView strip = editor.frameRecyclerView;
        // The strip item is found by its asset tag. Tapping it adds a frame sticker as the last
        // child of editorLayout, which the next lines read.
        tagged(strip, "photo_frames/thumb_frame_sticker_01.png").performClick();
        AppDriver.idle();
        ViewGroup support = editor.editorLayout;
        TextStickerView frame = (TextStickerView) support.getChildAt(support.getChildCount() - 1);
        // The sticker starts as a square one fifth of the screen width wide, centred in
        // editorLayout. On a 320 px screen, side is 64 and the rect spans cx - 32 to cx + 32.
        int side = ScreenUtils.getScreenWidth(editor) / 5;
        int cx = support.getWidth() / 2, cy = support.getHeight() / 2;
        Rect r = frame.getContentRect();
        assertEquals(new Rect(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2), r);
        int left = ViewPosition.getViewLeft(support), top = ViewPosition.getViewTop(support);

        // A new sticker starts unselected, and focusable serves as its selection flag. The tap on
        // its centre sets it.
        assertFalse(frame.isFocusable());
        tap(editor, left + cx, top + cy);
        assertTrue(frame.isFocusable());
        // The content rect moves by exactly the drag: 40 right and 30 up.
        swipe(editor, left + cx, top + cy, left + cx + 40, top + cy - 30);
        r.offset(40, -30);
        assertEquals(r, frame.getContentRect());

        Point flip = icon(frame, "isOnFlipIcon");
        // The flip icon's hit area is centred on the bottom left corner of the content rect.
        assertEquals(new Point(r.left, r.bottom), flip);
        tap(editor, left + flip.x, top + flip.y);
        // flipped is a private field, read by reflection.
        assertEquals(true, ReflectionHelpers.getField(frame, "flipped"));

        // The bottom right icon dragged straight down to twice its distance: x2, turned 45 degrees.
        Point turn = icon(frame, "isOnRotateIcon");
        // A corner of a square of side s lies 0.707 s from its centre. Dragging the bottom right
        // handle to 1.414 s straight below the centre doubles that distance and turns it from
        // down-right to straight down, 45 degrees. With side 64, the target is about 90.5 px below
        // the centre.
        swipe(editor, left + turn.x, top + turn.y, left + r.centerX(), top + r.centerY() + side * 1.414f);
        Rect turned = frame.getContentRect();
        // The content rect is the bounding box of the turned square. A side of 2s turned 45
        // degrees spans 2s × 1.414 across, about 181 px for side 64, and its centre x is
        // unchanged.
        assertEquals(2 * side * 1.414f, turned.width(), 2);
        assertEquals(r.centerX(), turned.centerX(), 1);

        Point delete = icon(frame, "isOnDeleteIcon");
        tap(editor, left + delete.x, top + delete.y);
        // The delete icon removes the sticker view from its parent.
        assertNull(frame.getParent());
    }

    @Test
    public void photoUnderTheFrameMovesAndScalesByTouchThroughTheLayersAbove() {
        Landscpframe_Main editor = AppDriver.openEditor(R.id.home_scenery, AppDriver.photo(100, 100, AppDriver.RED));
        // The photo view carries the tag "isimage" inside relStickerView, under the frame and the
        // other layers.
        View photo = editor.findViewById(R.id.relStickerView).findViewWithTag("isimage");
        assertTrue(photo instanceof ImageStickerView);
        int left = ViewPosition.getViewLeft(photo), top = ViewPosition.getViewTop(photo);
        // The drag from 50,50 to 110,90 moves the photo by 60, 40, even with layers above it. If
        // the red covered 0..100 on both axes before, it now covers 60..160 across and 40..140
        // down. So 150,130 is red, while 30,30 and 200,180 are not.
        swipe(editor, left + 50, top + 50, left + 110, top + 90);
        Bitmap moved = AppDriver.draw(photo);
        assertEquals(AppDriver.RED, moved.getPixel(150, 130));
        assertNotEquals(AppDriver.RED, moved.getPixel(30, 30));
        assertNotEquals(AppDriver.RED, moved.getPixel(200, 180));

        // Fingers 40 px apart spread to 80 about (110, 90): the photo doubles about that point.
        float y = top + 90;
        // Doubling about 110,90 sends the red area 60..160, 40..140 to 10..210, -10..190. 200,180
        // and 15,0 fall inside it; 5,100 lies left of it.
        twoFingers(editor, new float[]{left + 90, y, left + 130, y}, new float[]{left + 70, y, left + 150, y});
        Bitmap scaled = AppDriver.draw(photo);
        assertEquals(AppDriver.RED, scaled.getPixel(200, 180));
        assertEquals(AppDriver.RED, scaled.getPixel(15, 0));
        assertNotEquals(AppDriver.RED, scaled.getPixel(5, 100));
    }

    @Test
    public void aTallPhotoIsDecodedWithinTheBound() {
        // The photo is 200 × 2000, ten times taller than it is wide.
        Activity_Main editor = AppDriver.openEditor(R.id.home_portrait, AppDriver.photo(200, 2000, AppDriver.RED));
        Bitmap photo = editor.sourceBitmap;
        // The decoded height must not exceed 1440, while the integer ratio of height to width
        // stays 10; for example, 100 × 1000.
        assertTrue(photo.getHeight() <= 1440);
        assertEquals(10, photo.getHeight() / photo.getWidth());
    }

    private static void assertAt(float x, float y, PointF actual) {
        // Both coordinates must match within half a pixel.
        assertEquals(x, actual.x, 0.5);
        assertEquals(y, actual.y, 0.5);
    }

    private static View tagged(ViewGroup list, String tag) {
        // Searches only the children the list currently has, with no end bound. A tag that no
        // child carries ends in an exception once getChildAt returns null past the last child.
        for (int i = 0; ; i++) {
            if (tag.equals(list.getChildAt(i).getTag())) {
                return list.getChildAt(i);
            }
        }
    }

    /** The middle of the area where the sticker's hit test (e.g. "isOnFlipIcon") says yes. */
    private static Point icon(TextStickerView sticker, String hitTest) throws Exception {
        // The hit test is looked up by name as a public (int, int) method, so an unknown name
        // throws NoSuchMethodException.
        Method test = TextStickerView.class.getMethod(hitTest, int.class, int.class);
        Rect area = sticker.getContentRect();
        Rect hits = null;
        // Probes every pixel from 30 px outside the content rect on each side. Hits beyond that
        // margin are not seen. If nothing hits, hits stays null and the return throws.
        for (int y = area.top - 30; y <= area.bottom + 30; y++) {
            for (int x = area.left - 30; x <= area.right + 30; x++) {
                if ((Boolean) test.invoke(sticker, x, y)) {
                    if (hits == null) {
                        hits = new Rect(x, y, x, y);
                    }
                    // Rect.union(x, y) grows the box to include the point, with inclusive edges.
                    // Hits from x 10 to 20 give a centre of 15.
                    hits.union(x, y);
                }
            }
        }
        return new Point(hits.centerX(), hits.centerY());
    }

    private static void tap(Activity activity, float x, float y) {
        // Down and up at one point, then an idle so click handling has run.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
        AppDriver.idle();
    }

    private static void swipe(Activity activity, float x, float y, float toX, float toY) {
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // The first move goes to the midpoint, so the gesture arrives as two moves rather than one
        // jump.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, toY));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, toY));
        AppDriver.idle();
    }

    /** Two fingers down at from (x0, y0, x1, y1), moved to to, lifted. */
    private static void twoFingers(Activity activity, float[] from, float[] to) {
        // Putting pointer index 1 into the action bits makes POINTER_DOWN and POINTER_UP refer to
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger goes down alone, then the second joins at its from position. The move
        // carries both end positions, and the second finger lifts before the first.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from[0], from[1]));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, from));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, to));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to[0], to[1]));
    }

    /** A touch event with one finger per x,y pair. */
    private static MotionEvent event(int action, float... xy) {
        // Halving the length drops an odd trailing value.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow array order, so the second pair is id 1, matching the index bits
            // that twoFingers sets.
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Each event uses the current time as both its down time and its event time.
        long now = SystemClock.uptimeMillis();
        // Meta state, button state, device id, edge flags, source and flags are all 0, and both
        // precisions are 1.
        return MotionEvent.obtain(now, now, action, n, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
