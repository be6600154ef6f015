package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass12;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass6;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass9;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

/**
 * My works, from the home screen: the grid, the picture screen (delete, share), the share screen
 * and the no-works screen, on PNGs placed in the save folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedWorksTest {

    private static final String FAKE_MEDIA_PROVIDER = "robolectric.installFakeMediaProvider";
    private static String fakeMediaProvider;

    private File saveDir;

    /**
     * The media store as ShadowContentResolver gives it: queries return the cursor set, or null,
     * and inserts return a Uri. Robolectric's own FakeMediaProvider (installed by default) rejects
     * every insert naming _data, as the scoped-storage platform does.
     */
    @BeforeClass
    public static void useShadowMediaStore() {
        fakeMediaProvider = System.setProperty(FAKE_MEDIA_PROVIDER, "false");
    }

    @AfterClass
    public static void restoreMediaStore() {
        if (fakeMediaProvider == null) {
            System.clearProperty(FAKE_MEDIA_PROVIDER);
        } else {
            System.setProperty(FAKE_MEDIA_PROVIDER, fakeMediaProvider);
        }
    }

    @Before
    public void setUp() {
        // Process-wide flags the screens set and read; a fresh app starts with them at 0.
        SceneryEditorApp.hideInstagram = 0;
        SceneryEditorApp.fromCreations = 0;
        saveDir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.save_path_name));
        saveDir.mkdirs();
    }

    // Job 1: the grid lists every PNG (any case, nothing else), newest first, dated.
    @Test
    public void myWorksListsEveryPngNewestFirstWithItsDate() {
        place("old.png", 100, 100, at(2021, Calendar.MARCH, 5, 14, 7));
        place("NEW.PNG", 100, 100, at(2022, Calendar.DECEMBER, 31, 9, 30));
        place("mid.Png", 100, 100, at(2021, Calendar.JULY, 9, 0, 15));
        place("photo.jpg", 100, 100, at(2023, Calendar.JANUARY, 1, 12, 0));
        place("notes.txt", 100, 100, at(2023, Calendar.JANUARY, 1, 12, 0));
        place("copy.png.bak", 100, 100, at(2023, Calendar.JANUARY, 1, 12, 0));

        Kindlenewclass9 grid = openMyWorks();

        assertEquals(View.GONE, grid.findViewById(R.id.gridtxts).getVisibility());
        assertArrayEquals(new String[]{"Dec 31 09:30 AM", "Jul 09 12:15 AM", "Mar 05 02:07 PM"},
                dates(grid));
        assertEquals(3, gridView(grid).getAdapter().getCount());
    }

    // Job 2: a tap opens that picture at full size.
    @Test
    public void tapOpensThatPictureFullSize() {
        File newer = place("b.png", 1000, 500, 2000000000000L);
        place("a.png", 60, 60, 1000000000000L);

        Kindlenewclass9 grid = openMyWorks();
        Kindlenewclass6 viewer = tap(grid, 0);

        assertEquals(newer.getAbsolutePath(), viewer.getIntent().getStringExtra("imgPath"));
        assertTrue(grid.isFinishing());
        Bitmap shown = shownBitmap(viewer, R.id.pictureshows);
        assertEquals(1000, shown.getWidth());
        assertEquals(500, shown.getHeight());
    }

    // Job 3: delete asks first; Cancle keeps the file, Okay deletes it, toasts and closes.
    @Test
    public void deleteAsksFirstThenDeletesAndTheListDropsIt() {
        File kept = place("kept.png", 80, 80, 1000000000000L);
        File doomed = place("doomed.png", 80, 80, 2000000000000L);
        MainActivity home = AppDriver.startHome();
        Kindlenewclass6 viewer = tap(openMyWorks(home), 0);

        viewer.findViewById(R.id.picdelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete the Creation..!", text(dialog.findViewById(R.id.permisiontitle)));
        assertTrue(doomed.exists());
        Button cancel = (Button) dialog.findViewById(R.id.permisonsbtns);
        assertEquals("Cancle", cancel.getText().toString());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(doomed.exists());
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.picdelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        Button okay = (Button) dialog.findViewById(R.id.btnperokays);
        assertEquals("Okay", okay.getText().toString());
        okay.performClick();
        assertFalse(doomed.exists());
        assertTrue(kept.exists());
        assertEquals("Photo Deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());

        // Back on the home screen, My works lists only the one left.
        Kindlenewclass9 grid = openMyWorks(home);
        assertEquals(1, gridView(grid).getAdapter().getCount());
        assertEquals(kept.getAbsolutePath(), tap(grid, 0).getIntent().getStringExtra("imgPath"));
    }

    // Job 4: share opens the share screen on that picture, its Instagram button hidden.
    @Test
    public void shareOpensTheShareScreenWithInstagramHidden() {
        File picture = place("work.png", 200, 100, 1000000000000L);
        Kindlenewclass6 viewer = tap(openMyWorks(), 0);

        viewer.findViewById(R.id.picshre).performClick();
        Kindlenewclass12 share = AppDriver.startNext(viewer);

        assertTrue(viewer.isFinishing());
        assertEquals(picture.getAbsolutePath(), share.getIntent().getData().getPath());
        assertEquals(View.GONE, share.findViewById(R.id.instgrems).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.facebook).getVisibility());
        assertEquals(200, shownBitmap(share, R.id.picutreshow).getWidth());
    }

    // Job 5: the picture scaled to 720; three ACTION_SEND intents with its media Uri and the store
    // link; back goes home.
    @Test
    public void shareScreenSendsThePictureThreeWaysAndBackGoesHome() {
        File picture = place("big.png", 1600, 800, 1000000000000L);
        Kindlenewclass12 share = openShareScreen();
        RoboCursor found = new RoboCursor();
        found.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID));
        found.setResults(new Object[][]{{42}});
        shadowOf(share.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found);

        Bitmap shown = shownBitmap(share, R.id.picutreshow);
        assertTrue(shown.getWidth() <= 720 && shown.getWidth() >= 360);
        assertEquals(shown.getWidth(), 2 * shown.getHeight());

        Uri media = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42");
        String link = "https://play.google.com/store/apps/details?id=" + share.getPackageName();
        int[] buttons = {R.id.facebook, R.id.whatsuos, R.id.allshers};
        String[] packages = {"com.facebook.katana", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertEquals(media, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(packages[i], sent.getPackage());
        }
        assertEquals(picture.getAbsolutePath(), found.selectionArgs[0]);
        assertEquals(MediaStore.Images.Media.DATA + "=? ", found.selection);

        share.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        share.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(share.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    // The grid re-lists on every resume: a delete drops out; an emptied, removed or unlistable
    // folder shows the message instead of the grid, and a new work brings the grid back.
    @Test
    public void resumeRelistsAndShowsTheMessageForAnEmptyOrMissingFolder() throws IOException {
        File first = place("first.png", 60, 60, 1000000000000L);
        File second = place("second.png", 60, 60, 2000000000000L);
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.home_works).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<Kindlenewclass9> controller =
                Robolectric.buildActivity(Kindlenewclass9.class, intent).setup();
        Kindlenewclass9 grid = controller.get();
        assertEquals(2, gridView(grid).getAdapter().getCount());

        controller.pause();
        assertTrue(second.delete());
        controller.resume();
        AppDriver.idle();
        assertEquals(1, gridView(grid).getAdapter().getCount());
        assertEquals(first.getAbsolutePath(), tap(grid, 0).getIntent().getStringExtra("imgPath"));

        controller.pause();
        assertTrue(first.delete());
        controller.resume();
        assertEquals(View.GONE, gridView(grid).getVisibility());
        TextView message = (TextView) grid.findViewById(R.id.gridtxts);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(grid.getString(R.string.works_none), message.getText().toString());

        // A work saved since then brings the grid back.
        controller.pause();
        place("third.png", 60, 60, 3000000000000L);
        controller.resume();
        assertEquals(View.VISIBLE, gridView(grid).getVisibility());
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(1, gridView(grid).getAdapter().getCount());

        controller.pause();
        assertTrue(new File(saveDir, "third.png").delete());
        assertTrue(saveDir.delete());
        controller.resume();
        assertEquals(View.VISIBLE, message.getVisibility());

        // A save folder that can't be listed (here a file of that name) lists nothing.
        controller.pause();
        assertTrue(saveDir.createNewFile());
        controller.resume();
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, gridView(grid).getVisibility());
    }

    // Opened as an editor opens it (not from the picture screen), Instagram shows; getMediaUri
    // inserts a media row for a file the store lacks (no cursor, or an empty one) and gives null
    // once the file is gone.
    @Test
    public void shareScreenFromAnEditorAndMediaUriInsertedOrMissing() {
        File picture = place("saved.png", 120, 60, 1000000000000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Kindlenewclass12.class)
                .setData(Uri.parse(picture.getAbsolutePath()));
        Kindlenewclass12 share = Robolectric.buildActivity(Kindlenewclass12.class, intent).setup().get();
        assertEquals(View.VISIBLE, share.findViewById(R.id.instgrems).getVisibility());

        ShadowContentResolver resolver = shadowOf(share.getContentResolver());
        resolver.setNextDatabaseIdForInserts(6); // the next insert gets id 7
        assertEquals(mediaUri(7), sendAll(share));
        assertEquals(picture.getAbsolutePath(), resolver.getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));

        RoboCursor empty = new RoboCursor();
        empty.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID));
        empty.setResults(new Object[0][]);
        resolver.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, empty);
        assertEquals(mediaUri(8), sendAll(share));

        resolver.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        assertTrue(picture.delete());
        assertNull(sendAll(share));
        assertEquals(2, resolver.getInsertStatements().size());
    }

    private static Uri mediaUri(long id) {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
    }

    private static Uri sendAll(Kindlenewclass12 share) {
        share.findViewById(R.id.allshers).performClick();
        return shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private Kindlenewclass12 openShareScreen() {
        Kindlenewclass6 viewer = tap(openMyWorks(), 0);
        viewer.findViewById(R.id.picshre).performClick();
        return AppDriver.startNext(viewer);
    }

    private Kindlenewclass9 openMyWorks() {
        return openMyWorks(AppDriver.startHome());
    }

    private static Kindlenewclass9 openMyWorks(MainActivity home) {
        home.findViewById(R.id.home_works).performClick();
        Kindlenewclass9 grid = AppDriver.startNext(home);
        AppDriver.idle();
        return grid;
    }

    private static GridView gridView(Activity grid) {
        return (GridView) grid.findViewById(R.id.gridvwforsvaes);
    }

    /** Taps the grid cell at the position and starts the picture screen it opens. */
    private static Kindlenewclass6 tap(Kindlenewclass9 grid, int position) {
        GridView view = gridView(grid);
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        return AppDriver.startNext(grid);
    }

    /** The date texts of the grid's cells, in order. */
    private static String[] dates(Activity grid) {
        GridView view = gridView(grid);
        String[] dates = new String[view.getChildCount()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = text(view.getChildAt(i).findViewById(R.id.txtnsindexs));
        }
        return dates;
    }

    private static Bitmap shownBitmap(Activity activity, int imageId) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Local time, so the grid's date text is known whatever the time zone. */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /** Writes a PNG of that size into the save folder (whatever the name) and dates it. */
    private File place(String name, int width, int height, long modified) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(saveDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertTrue(file.setLastModified(modified));
        return file;
    }
}
