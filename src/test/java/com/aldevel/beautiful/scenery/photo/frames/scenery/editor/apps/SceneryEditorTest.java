/*
 * Robolectric tests that drive the scenery editor activity through its real views. Each test opens
 * it from the home screen's scenery button with a made photo, then taps buttons, strip items and
 * dialog cells. It checks drawn pixels, child counts, toasts, dialogs and started intents. The
 * helpers tap and touch run AppDriver.idle after acting, so work posted by a click has finished
 * before anything is asserted. Native graphics mode makes drawn views hold real colours that can
 * be compared.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass12;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.ColorAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FilterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scenery frame editor (Landscpframe_Main), opened from the home screen with a made photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneryEditorTest {

    /**
     * Used only as the colour of the right half in the flip test; it differs from AppDriver.RED,
     * so a mirrored photo shows up in the pixels.
     */
    private static final int BLUE = Color.rgb(30, 30, 200);

    private static Landscpframe_Main open(File photo) {
        return AppDriver.openEditor(R.id.home_scenery, photo);
    }

    /**
     * The default photo is 200 by 150 and all red, so the point 100,75 that several tests probe is
     * its centre.
     */
    private static Landscpframe_Main open() {
        return open(AppDriver.photo(200, 150, AppDriver.RED));
    }

    private static void tap(View view) {
        view.performClick();
        AppDriver.idle();
    }

    /** A finger down and up at x,y of the window, sent through the activity as the system does. */
    private static void touch(Landscpframe_Main editor, int x, int y) {
        // Both events share the same down time and the up event is stamped 50 ms later;
        // dispatching through the activity rather than to one view lets the window's hit testing
        // pick which view receives them.
        long now = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    private static int[] onScreen(View view) {
        // Screen offsets turn a point relative to a view into the window point that touch sends.
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    /** The strip's item whose tag (an asset path) contains name, scrolled into view. */
    private static View stripItem(RecyclerView strip, String name) {
        // A RecyclerView only has children for the rows in view, so it scrolls one position at a
        // time and idles so layout creates them. String.valueOf turns a null tag into "null"
        // instead of throwing. The first child whose tag contains name wins, so a prefix like
        // "thumb_frame_sticker_" matches any item with it.
        for (int position = 0; position < strip.getAdapter().getItemCount(); position++) {
            strip.scrollToPosition(position);
            AppDriver.idle();
            for (int i = 0; i < strip.getChildCount(); i++) {
                if (String.valueOf(strip.getChildAt(i).getTag()).contains(name)) {
                    return strip.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no strip item " + name);
    }

    private static void showFilters(Landscpframe_Main editor) {
        tap(editor.findViewById(R.id.filteeffectbuttons));
    }

    /**
     * The view is drawn afresh on each call, so the pixel reflects its current state; x and y are
     * relative to the view's top-left corner.
     */
    private static int pixel(View view, int x, int y) {
        return AppDriver.draw(view).getPixel(x, y);
    }

    /**
     * Decodes the resource itself to get the expected colour, so the test holds whatever the frame
     * artwork looks like.
     */
    private static int drawableColour(Landscpframe_Main editor, int resId, int x, int y) {
        return BitmapFactory.decodeResource(editor.getResources(), resId).getPixel(x, y);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the cell at position of the dialog's grid, which must be showing. */
    private static void tapCell(Dialog dialog, int gridId, int position) {
        GridView grid = (GridView) dialog.findViewById(gridId);
        // Idling first lets the grid lay out its cells; asserting it is shown makes a tap on a
        // hidden tab's grid fail instead of clicking silently.
        AppDriver.idle();
        assertTrue(grid.isShown());
        // Grid children are numbered from the first visible cell, so subtracting
        // getFirstVisiblePosition maps an adapter position to a child; with nothing scrolled,
        // position 9 is child 9.
        tap(grid.getChildAt(position - grid.getFirstVisiblePosition()));
    }

    private static void pickerOk() {
        // The latest alert dialog is taken to be the colour picker that the preceding cell tap
        // opened.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** Whether the colours differ by at most 8 in each channel (drawing a sticker filters it). */
    private static boolean near(int expected, int actual) {
        // Example: expected 0x2196f3, which is 33,150,243, and actual 30,152,240 passes. Alpha
        // must be exactly 255, so a partly transparent pixel fails even when its channels are
        // close.
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8
                && Color.alpha(actual) == 255;
    }

    private static int backgroundOf(View view) {
        // Throws ClassCastException if the background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensThePhotoUnderFrameOneOrToastsForAnUndecodableFile() throws Exception {
        Landscpframe_Main editor = open();
        View frame = editor.findViewById(R.id.framlayout_save);
        // The corner shows frame one's artwork and the centre shows the red photo, so the frame
        // lies over the photo without covering its middle.
        assertEquals(drawableColour(editor, R.drawable.scanryframe1, 1, 1), pixel(frame, 1, 1));
        assertEquals(AppDriver.RED, pixel(frame, 100, 75));
        assertEquals("isimage", ((ViewGroup) editor.findViewById(R.id.relStickerView)).getChildAt(0).getTag());

        // The file has a picture's name but text content, so decoding it fails regardless of the
        // extension.
        File notAPicture = new File(editor.getFilesDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        Landscpframe_Main none = open(notAPicture);
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        assertNull(none.stickerView);
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.relStickerView)).getChildCount());
        assertTrue(none.isFinishing());
        // Focus and touches find no views to use.
        none.onWindowFocusChanged(true);
        // The test passes only if the focus change and touch above return without throwing on the
        // empty editor.
        touch(none, 10, 10);
    }

    @Test
    public void eachFrameButtonSetsItsOwnFrameOverThePhoto() {
        Landscpframe_Main editor = open();
        // The frame button shows the frame panel and hides the strip, checked before any frame is
        // chosen.
        tap(editor.findViewById(R.id.framebutonimf));
        assertTrue(editor.findViewById(R.id.frame_visible).isShown());
        assertEquals(View.GONE, editor.frameRecyclerView.getVisibility());
        View frame = editor.findViewById(R.id.framlayout_save);
        String pkg = editor.getPackageName();
        // Counting down from 20 makes every tap change the frame, because frame one is already
        // showing when the editor opens.
        for (int n = 20; n >= 1; n--) {
            // Ids and drawables are looked up by name; a missing name gives id 0 and the tap fails
            // on a null view.
            tap(editor.findViewById(editor.getResources().getIdentifier("pic_frame_" + n, "id", pkg)));
            int drawable = editor.getResources().getIdentifier("scanryframe" + n, "drawable", pkg);
            assertEquals("frame " + n, drawableColour(editor, drawable, 1, 1), pixel(frame, 1, 1));
            assertEquals(AppDriver.RED, pixel(frame, 100, 75));
        }
    }

    @Test
    public void aFilterOverlaysThePhotoAndTheFirstRestoresIt() {
        Landscpframe_Main editor = open();
        View photo = editor.findViewById(R.id.relStickerView);
        showFilters(editor);
        assertTrue(editor.frameRecyclerView.isShown());
        assertEquals(View.GONE, editor.findViewById(R.id.frame_visible).getVisibility());
        assertTrue(editor.frameRecyclerView.getAdapter() instanceof FilterAdapter);
        // The filter strip has five items, the first of which restores the unfiltered photo.
        assertEquals(5, editor.frameRecyclerView.getAdapter().getItemCount());
        tap(stripItem(editor.frameRecyclerView, "piceffect_pics_00002"));
        int filtered = pixel(photo, 100, 75);
        assertNotEquals(AppDriver.RED, filtered);
        tap(stripItem(editor.frameRecyclerView, "piceffect_pics_00003"));
        assertNotEquals(filtered, pixel(photo, 100, 75));
        tap(stripItem(editor.frameRecyclerView, "piceffect_pics_00001"));
        // After the first filter, the centre is exactly the photo's red again, not merely close to
        // it.
        assertEquals(AppDriver.RED, pixel(photo, 100, 75));
    }

    @Test
    public void flipMirrorsThePhotoAndKeepsTheFilter() {
        Bitmap halves = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        halves.eraseColor(AppDriver.RED);
        // Columns 100 to 199 turn blue, so the left half stays red and the right half is blue.
        for (int y = 0; y < 150; y++) {
            for (int x = 100; x < 200; x++) {
                halves.setPixel(x, y, BLUE);
            }
        }
        Landscpframe_Main editor = open(AppDriver.write(halves, "halves.png"));
        View photo = editor.findViewById(R.id.relStickerView);
        showFilters(editor);
        tap(stripItem(editor.frameRecyclerView, "piceffect_pics_00002"));
        int left = pixel(photo, 20, 75);
        int right = pixel(photo, 180, 75);
        // The filter must visibly change blue, or the swap below could not tell a kept filter from
        // a lost one.
        assertNotEquals(BLUE, right);
        tap(editor.findViewById(R.id.flipbutingview));
        assertEquals(View.GONE, editor.frameRecyclerView.getVisibility());
        // Mirroring 200 columns sends x 20 to x 179; the test samples 180, which lies in the same
        // uniform half, so the exact column does not matter.
        assertEquals(right, pixel(photo, 20, 75));
        assertEquals(left, pixel(photo, 180, 75));
    }

    @Test
    public void stripThumbnailsAddFrameAndImageStickersAtHalfTheScreenWidth() {
        Landscpframe_Main editor = open();
        // Each prefix is one kind of thumbnail that should add a sticker layer.
        String[] added = {"frame_sticker_", "sticker_type_text_", "snap_", "sticker_type_love_",
                "sticker_type_sparkle_", "sticker_type_sticker_"};
        for (String name : added) {
            int before = editor.editorLayout.getChildCount();
            View thumb = stripItem(editor.frameRecyclerView, "thumb_" + name);
            tap(thumb);
            // Each tap adds exactly one child, placed last at index before.
            assertEquals(name, before + 1, editor.editorLayout.getChildCount());
            TextStickerView sticker = (TextStickerView) editor.editorLayout.getChildAt(before);
            assertEquals(thumb.getTag(), sticker.getTag());
            Rect content = sticker.getContentRect();
            // The sticker's content is 160 by 160, half of the 320 pixel screen width the test
            // name refers to.
            assertEquals(160, content.width());
            assertEquals(160, content.height());
        }
        int before = editor.editorLayout.getChildCount();
        tap(stripItem(editor.frameRecyclerView, "thumb_photoframe_"));
        // A photo-frame thumbnail adds no sticker layer.
        assertEquals(before, editor.editorLayout.getChildCount());
        // The stickers lie over each other: the upper one alone takes a tap.
        TextStickerView upper = (TextStickerView) editor.editorLayout.getChildAt(before - 1);
        Rect content = upper.getContentRect();
        int[] origin = onScreen(editor.editorLayout);
        // The tap lands at the centre of the last sticker, which covers the others at the same
        // place.
        touch(editor, origin[0] + content.centerX(), origin[1] + content.centerY());
        assertTrue(upper.isFocusable());
        assertEquals(upper, editor.editorLayout.getChildAt(before - 1));
        // Child 1 is the first sticker added; child 0 was already in the layout before any
        // thumbnail was tapped.
        assertFalse(editor.editorLayout.getChildAt(1).isFocusable());
    }

    @Test
    public void theStickerDialogTabsSwitchTheGridAndATapAddsTheSticker() {
        Landscpframe_Main editor = open();
        tap(editor.findViewById(R.id.anialbutonsd));
        Dialog stickers = dialog();
        assertTrue(stickers.isShowing());
        GridView grid = (GridView) stickers.findViewById(R.id.stikergridview);
        // The grid opens on the first sticker set.
        assertEquals(R.drawable.stk_first_1, grid.getAdapter().getItem(0));
        // Tabs and expected first items pair by index; tabs 2, 3 and 4 all start with
        // stk_fourth_1.
        int[] tabs = {R.id.stikbutons1, R.id.stikbutons5, R.id.stikbutons2, R.id.stikbutons3, R.id.stikbutons4};
        int[] firsts = {R.drawable.stk_second_1, R.drawable.stk_third_1, R.drawable.stk_fourth_1,
                R.drawable.stk_fourth_1, R.drawable.stk_fourth_1};
        for (int i = 0; i < tabs.length; i++) {
            tap(stickers.findViewById(tabs[i]));
            assertEquals(firsts[i], grid.getAdapter().getItem(0));
        }
        tap(stickers.findViewById(R.id.stikbutonsbird));
        assertEquals(R.drawable.stk_first_1, grid.getAdapter().getItem(0));
        tap(stickers.findViewById(R.id.stikbutons1));
        tapCell(stickers, R.id.stikergridview, 0);
        assertFalse(stickers.isShowing());
        StickerView layer = editor.stickerView;
        // The new sticker sits at the layer's centre, so its middle pixel should match the
        // artwork's pixel 48,48 within the near tolerance.
        assertTrue(near(drawableColour(editor, R.drawable.stk_second_1, 48, 48),
                pixel(layer, layer.getWidth() / 2, layer.getHeight() / 2)));
    }

    @Test
    public void theTextDialogTypesStylesAndAddsTheTextAsASticker() {
        Landscpframe_Main editor = open();
        tap(editor.findViewById(R.id.txtbitimgview));
        Dialog text = dialog();
        assertTrue(text.isShowing());
        // With empty text, OK only toasts and leaves the dialog open.
        tap(text.findViewById(R.id.okaycolors));
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());

        editor.previewText.setText("Hi");
        Typeface before = editor.previewText.getTypeface();
        tap(text.findViewById(R.id.txtstyles));
        // The style grid offers 39 typefaces; cell 1 gives one different from the default.
        assertEquals(39, ((GridView) text.findViewById(R.id.gridvietxts)).getAdapter().getCount());
        tapCell(text, R.id.gridvietxts, 1);
        assertNotEquals(before, editor.previewText.getTypeface());
        tap(text.findViewById(R.id.txtcolor));
        tapCell(text, R.id.gridcoloes, 3);
        assertEquals(Color.BLACK, editor.previewText.getCurrentTextColor());
        tap(text.findViewById(R.id.backtxtcolor));
        assertTrue(text.findViewById(R.id.linkabkers).isShown());
        tapCell(text, R.id.gridbaclcolor, 9);
        assertEquals(Color.parseColor("#2196f3"), backgroundOf(editor.previewText));
        tap(text.findViewById(R.id.okaycolors));
        assertFalse(text.isShowing());
        StickerView layer = editor.stickerView;
        // The text's blue background must show near the left edge of the sticker layer after OK
        // adds it.
        assertTrue(near(Color.parseColor("#2196f3"), pixel(layer, 4, layer.getHeight() / 2)));
    }

    @Test
    public void aFrameStickersEditIconShowsTheColourStripAndASwatchRecoloursIt() {
        Landscpframe_Main editor = open();
        tap(stripItem(editor.frameRecyclerView, "thumb_frame_sticker_"));
        TextStickerView sticker = (TextStickerView) editor.editorLayout.getChildAt(1);
        int[] origin = onScreen(editor.editorLayout);
        Rect content = sticker.getContentRect();
        // The first touch selects the sticker, so its corner icons become active.
        touch(editor, origin[0] + content.centerX(), origin[1] + content.centerY());
        assertTrue(sticker.isFocusable());
        // The top right corner of the content rectangle is where the edit icon is touched, which
        // replaces the strip's adapter with 35 colour swatches.
        touch(editor, origin[0] + content.right, origin[1] + content.top);
        assertTrue(editor.frameRecyclerView.getAdapter() instanceof ColorAdapter);
        assertEquals(35, editor.frameRecyclerView.getAdapter().getItemCount());
        AppDriver.idle();
        View swatch = editor.frameRecyclerView.getChildAt(3);
        int[] at = onScreen(swatch);
        touch(editor, at[0] + swatch.getWidth() / 2, at[1] + swatch.getHeight() / 2);
        // Each swatch's tag is a colour string, and the sticker's centre must take that colour
        // exactly.
        assertEquals(Color.parseColor((String) swatch.getTag()), pixel(sticker, content.centerX(), content.centerY()));
    }

    @Test
    public void saveWritesATrimmedPngOpensTheShareScreenAndFinishes() throws Exception {
        Landscpframe_Main editor = open();
        View frame = editor.findViewById(R.id.framlayout_save);
        tap(editor.findViewById(R.id.bsavbotms));
        // Saving finishes asynchronously, so this polls for up to 10 seconds, sleeping 20 ms and
        // idling each round so posted steps run.
        long deadline = System.currentTimeMillis() + 10000;
        while (!editor.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppDriver.idle();
        }
        assertTrue(editor.isFinishing());
        assertEquals("Saving photo in your My Works", ShadowToast.getTextOfLatestToast());
        File saved = new File(editor.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "SceneryPhotoFrames"), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture is shorter than the frame view, so the save trims it rather than
        // copying the whole view.
        assertTrue(png.getHeight() < frame.getHeight());
        assertEquals(drawableColour(editor, R.drawable.scanryframe1, 1, 1), png.getPixel(1, 1));
        assertEquals(AppDriver.RED, png.getPixel(100, 75));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Kindlenewclass12.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getPath(), share.getData().getPath());
    }

    @Test
    public void backAsksFirstNoStaysYesGoesHome() {
        Landscpframe_Main editor = open();
        // Counting shown dialogs before and after checks that one back press opens exactly one
        // question.
        int shown = ShadowDialog.getShownDialogs().size();
        AppDriver.pressBack(editor);
        // One press, one question.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to go back ?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());

        // The second back comes as a key event, so both routes to the question are covered.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(editor.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colourMarkersOpenThePickerOrClearAndTheBarsSetAlpha() {
        Landscpframe_Main editor = open();
        tap(editor.findViewById(R.id.txtbitimgview));
        Dialog text = dialog();
        tap(text.findViewById(R.id.txtcolor));
        tapCell(text, R.id.gridcoloes, 0);
        // OK accepts whatever colour the picker holds, which is expected to be red here.
        pickerOk();
        assertEquals(Color.RED, editor.previewText.getCurrentTextColor());

        tap(text.findViewById(R.id.backtxtcolor));
        tapCell(text, R.id.gridbaclcolor, 1);
        pickerOk();
        assertEquals(Color.RED, backgroundOf(editor.previewText));
        ((SeekBar) text.findViewById(R.id.opocitycolors)).setProgress(128);
        assertEquals(Color.argb(128, 255, 0, 0), backgroundOf(editor.previewText));
        tapCell(text, R.id.gridbaclcolor, 0);
        assertEquals(Color.TRANSPARENT, backgroundOf(editor.previewText));
        // Clearing the background also resets the opacity bar to full, 255.
        assertEquals(255, ((SeekBar) text.findViewById(R.id.opocitycolors)).getProgress());

        tap(text.findViewById(R.id.shocilors));
        // The shadow panel and the background panel replace each other; only one is shown.
        assertTrue(text.findViewById(R.id.outlinbackcolors).isShown());
        assertFalse(text.findViewById(R.id.linkabkers).isShown());
        tapCell(text, R.id.gridcolids, 1);
        pickerOk();
        assertEquals(Color.RED, editor.previewText.getShadowColor());
        ((SeekBar) text.findViewById(R.id.shkbarids)).setProgress(100);
        assertEquals(Color.argb(100, 255, 0, 0), editor.previewText.getShadowColor());
        tapCell(text, R.id.gridcolids, 0);
        assertEquals(0, editor.previewText.getShadowColor());
    }

    @Test
    public void theLineButtonCyclesLeftRightCentre() {
        Landscpframe_Main editor = open();
        tap(editor.findViewById(R.id.txtbitimgview));
        View line = dialog().findViewById(R.id.lintxts);
        // Four taps go left, right, centre and back to left, so the cycle repeats after three.
        int[] cycle = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int gravity : cycle) {
            tap(line);
            // The mask keeps only the horizontal bits, so any vertical gravity does not affect the
            // comparison.
            assertEquals(gravity, editor.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }
}
