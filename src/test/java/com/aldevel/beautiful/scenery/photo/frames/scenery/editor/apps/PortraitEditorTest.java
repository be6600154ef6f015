/*
 * Tests Activity_Main, the portrait editor, through its views. Each test makes a photo file and
 * opens the editor on it from the home screen. It then clicks buttons or dispatches touches in
 * screen coordinates and judges the outcome from drawn pixels, view tags, dialogs, toasts and
 * started intents. The bottom strip, frameRecyclerView, is shared: sticker folder buttons, filters
 * and the frame sticker's colour swatches each refill it, and tapItem finds entries by asset tag.
 * Stickers are TextStickerView children of editorLayout with the newest last, which lastSticker
 * relies on. Most clicks are followed by AppDriver.idle, so posted work has run before pixels are
 * read.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass12;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FilterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The portrait editor (Activity_Main), opened from the home screen with a photo made here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitEditorTest {

    /**
     * The right half's colour in the flip test, so the two sides of a mirror can be told apart.
     */
    private static final int BLUE = Color.rgb(30, 30, 200);

    @Test
    public void opensWithThePhotoUnderTheFrame() {
        Activity_Main editor = open(AppDriver.photo(640, 400, AppDriver.RED));
        ViewGroup save = editor.findViewById(R.id.framlayout_save);
        // The photo layer is the first child of the saved frame layout, and that layer's first
        // child, tagged "isimage", holds the photo.
        assertEquals(R.id.relStickerView, save.getChildAt(0).getId());
        assertEquals("isimage", ((ViewGroup) save.getChildAt(0)).getChildAt(0).getTag());
        Bitmap shot = AppDriver.draw(save);
        // Scaled to the screen width (320x200); it shows through the frame's middle.
        assertEquals(AppDriver.RED, shot.getPixel(280, 100));
        // Points at 160,250, below the 200 px tall photo, and at 1,1 must not show red.
        assertNotEquals(AppDriver.RED, shot.getPixel(160, 250));
        assertNotEquals(AppDriver.RED, shot.getPixel(1, 1));
    }

    @Test
    public void anUndecodableFileGivesTheToastAndNoEditor() throws IOException {
        // A file of plain text bytes, which cannot be decoded as an image.
        File bad = new File(Environment.getExternalStorageDirectory(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not a picture".getBytes());
        }
        Activity_Main editor = open(bad);
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        // On failure, nothing is added to the photo layer, the save button gets no click listener,
        // and the editor finishes.
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.relStickerView)).getChildCount());
        assertFalse(editor.findViewById(R.id.bsavbotms).hasOnClickListeners());
        assertTrue(editor.isFinishing());
        // Focus and touches find no views to use.
        editor.onWindowFocusChanged(true);
        // The check is that the test reaches its end: focus and a touch on an editor with no
        // layers must not throw.
        touch(editor, 10, 10);
    }

    @Test
    public void theStripListsEachFolderAndAddsTheTappedSticker() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        RecyclerView strip = editor.frameRecyclerView;
        // getChildCount covers only laid-out items, so only the visible thumbnails are checked.
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertTrue(tag(strip.getChildAt(i)).startsWith("photo_frames/thumb_"));
        }
        int layers = editor.editorLayout.getChildCount();
        // Tapping a photo-frame thumbnail leaves the number of editorLayout children unchanged.
        tapItem(editor, "thumb_photoframe_");
        assertEquals(layers, editor.editorLayout.getChildCount());
        int[] buttons = {R.id.sparkleimgviw, R.id.stimainsirs, R.id.combitomsd, R.id.filteeffectbuttons};
        // Each button refills the strip from the folder at the same index. The emoji entry matches
        // only its frame_sticker_ files.
        String[] folders = {"sticker_sparkle/", "sticker_main/", "sticker_comic/", "sticker_emoji/frame_sticker_"};
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            AppDriver.idle();
            String name = tag(strip.getChildAt(0));
            assertTrue(name, name.startsWith(folders[i]));
            strip.getChildAt(0).performClick();
            AppDriver.idle();
            TextStickerView sticker = lastSticker(editor);
            // The added sticker carries its asset name as its tag, and its longest side is a fifth
            // of the 320 px screen, 64 px.
            assertEquals(name, sticker.getTag());
            Rect r = sticker.getContentRect();
            assertEquals(320 / 5, Math.max(r.width(), r.height()));
            // Only frame stickers carry the edit icon.
            assertEquals(i == 3, sticker.isOnEditIcon(r.right, r.top));
        }
        // The frames button swaps the strip for the row of frame buttons, which change nothing.
        ViewGroup save = editor.findViewById(R.id.framlayout_save);
        Bitmap before = AppDriver.draw(save);
        editor.findViewById(R.id.framebutonimf).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.frame_visible)).getChildAt(0);
        assertTrue(row.isShown());
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).performClick();
        }
        AppDriver.idle();
        // The four stickers added by the loop remain after the row's clicks: layers + 4.
        assertEquals(layers + 4, editor.editorLayout.getChildCount());
        // sameAs compares size and every pixel with the capture taken before the frames button was
        // clicked.
        assertTrue(before.sameAs(AppDriver.draw(save)));
        // The stickers lie over each other: the upper one alone takes a tap.
        TextStickerView upper = lastSticker(editor);
        Rect r = upper.getContentRect();
        // The tap at the upper sticker's centre selects only that sticker. It stays last, and the
        // first added sticker, at index layers, stays unselected.
        touch(editor, r.centerX(), top(editor.editorLayout) + r.centerY());
        assertTrue(upper.isFocusable());
        assertSame(upper, lastSticker(editor));
        assertFalse(editor.editorLayout.getChildAt(layers).isFocusable());
    }

    @Test
    public void aFilterTapBlendsItsOverlayOverThePhoto() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        showFilters(editor);
        View first = editor.frameRecyclerView.getChildAt(0);
        assertTrue(editor.frameRecyclerView.getAdapter() instanceof FilterAdapter);
        // Five filters. The first, tagged piceffect_pics_00001.jpg, shows a thumbnail.
        assertEquals(5, editor.frameRecyclerView.getAdapter().getItemCount());
        assertEquals("photofiltter/piceffect_pics_00001.jpg", tag(first));
        assertNotNull(((ImageView) first).getDrawable());
        tapItem(editor, "pics_00002");
        // pics_00002.png is #ff8c00 at 40 % over the red photo: about #de4a12.
        int blended = photoPixel(editor, 100, 150);
        assertEquals(222, Color.red(blended), 2);
        assertEquals(74, Color.green(blended), 2);
        assertEquals(18, Color.blue(blended), 2);
    }

    @Test
    public void filtersReplaceEachOtherAndTheFirstGivesThePlainPhotoBack() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        showFilters(editor);
        tapItem(editor, "pics_00003");
        int third = photoPixel(editor, 100, 150);
        tapItem(editor, "pics_00002");
        tapItem(editor, "pics_00003");
        // Re-applying the third filter after the second gives the same pixel as applying it alone,
        // so each filter starts from the unfiltered photo rather than stacking.
        assertEquals(third, photoPixel(editor, 100, 150));
        tapItem(editor, "pics_00001");
        // The first filter restores the photo's own red.
        assertEquals(AppDriver.RED, photoPixel(editor, 100, 150));
    }

    @Test
    public void flipMirrorsThePhotoAndKeepsTheFilter() {
        Bitmap halves = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        halves.eraseColor(AppDriver.RED);
        Canvas canvas = new Canvas(halves);
        // Columns 0..99 stay red and 100..199 become BLUE, so a mirror swaps the colours at x 10
        // and x 190.
        canvas.clipRect(100, 0, 200, 300);
        canvas.drawColor(BLUE);
        Activity_Main editor = open(AppDriver.write(halves, "halves.png"));
        editor.findViewById(R.id.flipbutingview).performClick();
        assertEquals(BLUE, photoPixel(editor, 10, 150));
        assertEquals(AppDriver.RED, photoPixel(editor, 190, 150));
        showFilters(editor);
        tapItem(editor, "pics_00002");
        int filteredBlue = photoPixel(editor, 10, 150);
        // The filtered left side is no longer pure blue.
        assertNotEquals(BLUE, filteredBlue);
        editor.findViewById(R.id.flipbutingview).performClick();
        // Flipping back moves that filtered colour to x 190, and x 10 is not plain red, so the
        // filter survives both flips.
        assertEquals(filteredBlue, photoPixel(editor, 190, 150));
        assertNotEquals(AppDriver.RED, photoPixel(editor, 10, 150));
    }

    @Test
    public void theStickerDialogSwitchesTabsAndAddsTheTappedSticker() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        editor.findViewById(R.id.txtbitimgview).performClick();
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.stikergridview);
        // The dialog opens on the first tab.
        assertEquals(R.drawable.stk_first_1, grid.getAdapter().getItem(0));
        int[] tabs = {R.id.stikbutons1, R.id.stikbutons5, R.id.stikbutons2, R.id.stikbutonsbird, R.id.stikbutons3,
                R.id.stikbutons4};
        // The expected first item for each tab in turn; the last three tabs all start with
        // stk_first_1.
        int[] firsts = {R.drawable.stk_second_1, R.drawable.stk_third_1, R.drawable.stk_fourth_1,
                R.drawable.stk_first_1, R.drawable.stk_first_1, R.drawable.stk_first_1};
        for (int i = 0; i < tabs.length; i++) {
            dialog.findViewById(tabs[i]).performClick();
            assertEquals(firsts[i], grid.getAdapter().getItem(0));
        }
        AppDriver.idle();
        View stickers = editor.findViewById(R.id.stickerimtviews);
        // Before any pick, the sticker layer is fully transparent at 160,154; after one, that
        // point must be opaque.
        assertEquals(0, AppDriver.draw(stickers).getPixel(160, 154));
        // The second cell, index 1.
        grid.getChildAt(1).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertEquals(255, Color.alpha(AppDriver.draw(stickers).getPixel(160, 154)));
    }

    @Test
    public void theTextDialogStylesThePreviewAndOkAddsIt() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        Dialog dialog = textDialog(editor);
        EditText preview = dialog.findViewById(R.id.pictureedits);
        preview.setText("Hello");
        GridView fonts = tab(dialog, R.id.txtstyles, R.id.gridvietxts);
        // The font grid has 39 entries; tab has already checked that it is shown.
        assertEquals(39, fonts.getAdapter().getCount());
        Typeface typeface = preview.getTypeface();
        fonts.getChildAt(2).performClick();
        // The third font gives the preview a different Typeface object.
        assertNotSame(typeface, preview.getTypeface());
        tab(dialog, R.id.txtcolor, R.id.gridcoloes).getChildAt(5).performClick();
        // Cell 5 of the text colour grid is #f44336.
        assertEquals(Color.parseColor("#f44336"), preview.getCurrentTextColor());
        tab(dialog, R.id.backtxtcolor, R.id.gridbaclcolor).getChildAt(9).performClick();
        // Cell 9 of the background grid is #2196f3, and choosing it shows the opacity controls.
        assertEquals(Color.parseColor("#2196f3"), ((ColorDrawable) preview.getBackground()).getColor());
        assertTrue(dialog.findViewById(R.id.outlinbackcolors).isShown());
        ((SeekBar) dialog.findViewById(R.id.opocitycolors)).setProgress(100);
        // The opacity bar's progress becomes the background's alpha, so 100 gives argb(100, 0x21,
        // 0x96, 0xf3).
        assertEquals(Color.argb(100, 0x21, 0x96, 0xf3), ((ColorDrawable) preview.getBackground()).getColor());
        tab(dialog, R.id.shocilors, R.id.gridcolids).getChildAt(3).performClick();
        // Cell 3 of the shadow grid is black, and choosing it shows the shadow bar.
        assertEquals(Color.BLACK, preview.getShadowColor());
        assertTrue(dialog.findViewById(R.id.bckcolors).isShown());
        ((SeekBar) dialog.findViewById(R.id.shkbarids)).setProgress(80);
        // As with the background, progress 80 becomes the shadow colour's alpha.
        assertEquals(Color.argb(80, 0, 0, 0), preview.getShadowColor());
        View stickers = editor.findViewById(R.id.stickerimtviews);
        assertEquals(0, AppDriver.draw(stickers).getPixel(160, 154));
        // OK with text closes the dialog and paints a sticker where the layer was empty.
        dialog.findViewById(R.id.okaycolors).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertNotEquals(0, AppDriver.draw(stickers).getPixel(160, 154));
    }

    @Test
    public void okWithoutTextIsRefusedAndTheLineButtonCyclesCentreLeftRight() {
        Dialog dialog = textDialog(open(AppDriver.photo(200, 300, AppDriver.RED)));
        // With the preview empty, OK only shows the toast and keeps the dialog open.
        dialog.findViewById(R.id.okaycolors).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        EditText preview = dialog.findViewById(R.id.pictureedits);
        // Starting from centre, each press moves to the next alignment: left, right, centre, then
        // left again.
        int[] expected = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int gravity : expected) {
            dialog.findViewById(R.id.lintxts).performClick();
            // Masking drops the vertical gravity bits.
            assertEquals(gravity, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void markerSwatchesOpenThePickerOrClear() {
        Dialog dialog = textDialog(open(AppDriver.photo(200, 300, AppDriver.RED)));
        EditText preview = dialog.findViewById(R.id.pictureedits);
        // #123123 (first) opens the picker for the text colour; its OK applies the picked colour.
        tab(dialog, R.id.txtcolor, R.id.gridcoloes).getChildAt(0).performClick();
        // OK with nothing moved in the picker yields Color.RED.
        pickerOk(dialog);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        // For background and shadow, #f2f1f0 (second) opens the picker and #123123 clears,
        // also after the bar was moved; each pick puts the bar back to 255.
        GridView back = tab(dialog, R.id.backtxtcolor, R.id.gridbaclcolor);
        back.getChildAt(1).performClick();
        pickerOk(dialog);
        assertEquals(Color.RED, ((ColorDrawable) preview.getBackground()).getColor());
        SeekBar opacity = dialog.findViewById(R.id.opocitycolors);
        opacity.setProgress(100);
        back.getChildAt(0).performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) preview.getBackground()).getColor());
        assertEquals(255, opacity.getProgress());
        GridView shadow = tab(dialog, R.id.shocilors, R.id.gridcolids);
        shadow.getChildAt(1).performClick();
        pickerOk(dialog);
        assertEquals(Color.RED, preview.getShadowColor());
        SeekBar shadowBar = dialog.findViewById(R.id.shkbarids);
        shadowBar.setProgress(80);
        shadow.getChildAt(0).performClick();
        // A cleared shadow is 0, fully transparent.
        assertEquals(0, preview.getShadowColor());
        assertEquals(255, shadowBar.getProgress());
    }

    @Test
    public void aFrameStickersEditIconShowsTheColourStripWhoseSwatchesRecolourIt() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        TextStickerView sticker = editFrameSticker(editor);
        Rect r = sticker.getContentRect();
        // After the edit icon, the strip holds colour swatches: #ffffff first, #d4d4d4 second.
        View swatch = editor.frameRecyclerView.getChildAt(1);
        assertEquals("#d4d4d4", swatch.getTag());
        // A touch in the strip keeps the sticker selected, so the swatch recolours it.
        touch(editor, swatch.getLeft() + 5, top(editor.frameRecyclerView) + 5);
        // The sticker's centre pixel takes the swatch's colour.
        assertEquals(Color.parseColor("#d4d4d4"), AppDriver.draw(sticker).getPixel(r.centerX(), r.centerY()));
        // A touch elsewhere drops the selection: the next swatch recolours nothing.
        touch(editor, 30, top(editor.editorLayout) + 30);
        assertFalse(sticker.isFocusable());
        // Clicking the #ffffff swatch with no sticker selected leaves the sticker at #d4d4d4.
        editor.frameRecyclerView.getChildAt(0).performClick();
        assertEquals(Color.parseColor("#d4d4d4"), AppDriver.draw(sticker).getPixel(r.centerX(), r.centerY()));
    }

    @Test
    public void saveWritesTheTrimmedFrameAndOpensTheShareScreen() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        View save = editor.findViewById(R.id.framlayout_save);
        // The layout's size is read before the save so the PNG can be compared with it.
        int width = save.getWidth();
        int height = save.getHeight();
        editor.findViewById(R.id.bsavbotms).performClick();
        Intent share = null;
        // Polls for up to 10 s, idling the looper on each pass, until the save starts the share
        // screen.
        for (long end = SystemClock.uptimeMillis() + 10000; share == null && SystemClock.uptimeMillis() < end; ) {
            AppDriver.idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(Kindlenewclass12.class.getName(), share.getComponent().getClassName());
        // The share intent carries a file URI whose path is the saved PNG.
        File saved = new File(share.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                editor.getString(R.string.save_path_name)), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The frame is opaque to its edges, so the trim keeps every row and column.
        assertEquals(width, png.getWidth());
        assertEquals(height, png.getHeight());
        // The photo pixel at 100,150 survives into the file.
        assertEquals(AppDriver.RED, png.getPixel(100, 150));
        assertEquals("Saving photo in your My Works", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksFirstNoStaysYesGoesHome() {
        Activity_Main editor = open(AppDriver.photo(200, 300, AppDriver.RED));
        // Dialogs shown earlier count toward the total, so only the difference is checked.
        int shown = ShadowDialog.getShownDialogs().size();
        AppDriver.pressBack(editor);
        // One press, one question.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to go back ?", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());
        // No dismisses the question and starts nothing.
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Yes starts home and finishes the editor.
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    /** Opens the editor; the home screen's picker intent is taken off the started list. */
    private static Activity_Main open(File photo) {
        return AppDriver.openEditor(R.id.home_portrait, photo);
    }

    private static int photoPixel(Activity_Main editor, int x, int y) {
        // Draws only the photo view, the first child of relStickerView, so the frame and stickers
        // above it can't colour the pixel.
        return AppDriver.draw(((ViewGroup) editor.findViewById(R.id.relStickerView)).getChildAt(0)).getPixel(x, y);
    }

    private static String tag(View view) {
        // Strip items carry their asset path as a String tag.
        return (String) view.getTag();
    }

    private static void showFilters(Activity_Main editor) {
        // rainbowimgview fills the strip with filters.
        editor.findViewById(R.id.rainbowimgview).performClick();
        AppDriver.idle();
    }

    private static void tapItem(Activity_Main editor, String name) {
        RecyclerView strip = editor.frameRecyclerView;
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Matches by substring against laid-out items only and clicks the first match. If
            // nothing matches, it fails with the name.
            if (tag(strip.getChildAt(i)).contains(name)) {
                strip.getChildAt(i).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    private static TextStickerView lastSticker(Activity_Main editor) {
        // The newest sticker is the last child; any other view type there throws
        // ClassCastException.
        return (TextStickerView) editor.editorLayout.getChildAt(editor.editorLayout.getChildCount() - 1);
    }

    /**
     * Adds the first emoji frame sticker, touches it to select it, then touches its edit icon.
     */
    private static TextStickerView editFrameSticker(Activity_Main editor) {
        editor.findViewById(R.id.filteeffectbuttons).performClick();
        AppDriver.idle();
        editor.frameRecyclerView.getChildAt(0).performClick();
        AppDriver.idle();
        TextStickerView sticker = lastSticker(editor);
        Rect r = sticker.getContentRect();
        // Touches are in screen coordinates, so content-rect y values are shifted by the layout's
        // top on screen.
        int top = top(editor.editorLayout);
        touch(editor, r.centerX(), top + r.centerY());
        // The first touch selects the sticker; the second lands on its top right corner, where the
        // edit icon sits.
        touch(editor, r.right, top + r.top);
        // The strip now holds swatches, white first.
        assertEquals("#ffffff", tag(editor.frameRecyclerView.getChildAt(0)));
        return sticker;
    }

    private static int top(View view) {
        int[] location = new int[2];
        // getLocationOnScreen fills x then y; only y is returned.
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** A finger down and up at x,y on the screen, through the activity. */
    private static void touch(Activity_Main editor, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t; the up comes 50 ms later, with meta state 0.
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    private static Dialog textDialog(Activity_Main editor) {
        editor.findViewById(R.id.anialbutonsd).performClick();
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shown must be the one held in the editor's textDialog field.
        assertSame(editor.textDialog, dialog);
        return dialog;
    }

    private static GridView tab(Dialog dialog, int button, int grid) {
        dialog.findViewById(button).performClick();
        AppDriver.idle();
        GridView view = dialog.findViewById(grid);
        // Fails unless the tab's grid is shown after idling.
        assertTrue(view.isShown());
        return view;
    }

    /** Presses OK in the colour picker that is showing over the text dialog. */
    private static void pickerOk(Dialog textDialog) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Ensures a new dialog has opened over the text dialog.
        assertNotSame(textDialog, picker);
        ((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
