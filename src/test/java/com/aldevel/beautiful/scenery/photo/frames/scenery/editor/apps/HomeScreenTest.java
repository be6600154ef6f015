/*
 * Checks each home screen action end to end. The tests click its buttons and answer the intents it
 * starts, then read started intents, dialogs, logs and network state through Robolectric's
 * shadows. Photo choices go out as a chooser started for a result; a test answers it with
 * receiveResult and then looks for the editor that home starts. AdSdk replaces
 * InterstitialAd.setAdListener so a test can fire the close callback, and adLogs counts ad
 * requests under the "Ads" log tag. setNetwork changes what later reads of the active network see,
 * so it must run before the screen that reads it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass27;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.creations.Kindlenewclass9;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The home screen's jobs (issue 3), run from the launcher, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.AdSdk.class, instrumentedPackages = "com.google.android.gms.ads")
public class HomeScreenTest {

    /**
     * Plays the ad SDK's part the stand-in leaves out: keeps the listener, so a test can close an
     * ad.
     */
    @Implements(InterstitialAd.class)
    public static class AdSdk {
        /**
         * This field is static so the listener the app hands over reaches the test. Each
         * setAdListener call replaces it, and nothing here clears it between tests.
         */
        static AdListener listener;

        @Implementation
        protected void setAdListener(AdListener adListener) {
            listener = adListener;
        }
    }

    /**
     * The log message counted once per interstitial load request.
     */
    private static final String INTERSTITIAL = "interstitial load requested";

    // Job 1
    @Test
    public void portraitButtonOpensThePortraitEditorOnTheGalleryPhoto() {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.home_portrait).performClick();
        // The chooser is the next intent started for a result, and the gallery request sits inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        File photo = AppDriver.photo(8, 8, AppDriver.RED);
        // Returning the photo's file URI with RESULT_OK plays the user's gallery pick.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Main.class.getName(), editor.getComponent().getClassName());
    }

    // Job 2, through the camera
    @Test
    public void sceneryButtonOpensTheSceneryEditorOnTheCameraShot() {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.home_scenery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        // The camera's output file is located from the chooser before answering. The camera answer
        // carries no data, so the editor can only open on this file.
        File shot = pendingShot(chooser);
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Null data is how a camera result arrives.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Landscpframe_Main.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(shot), editor.getData());
    }

    // Job 3
    @Test
    public void cancelledShotLosesItsFileAndAPickerErrorChangesNothing() {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.home_portrait).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        File shot = pendingShot(chooser);
        shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // A cancel deletes the empty file prepared for the camera.
        assertFalse(shot.exists());
        assertNoScreenStarted(home);

        home.findViewById(R.id.home_portrait).performClick();
        chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        // The URI points at a file that was never written, so the picked photo cannot be read.
        File missing = new File(home.getFilesDir(), "missing.png");
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        assertNoScreenStarted(home);
        // That error neither opens a screen nor finishes home.
        assertFalse(home.isFinishing());
    }

    // Job 4
    @Test
    public void myWorksOpensTheWorksOrTheEmptyScreenWhoseButtonGoesHome() throws IOException {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.home_works).performClick();
        // startNext builds the screen that home started. With nothing saved, it is
        // Kindlenewclass27.
        Kindlenewclass27 none = AppDriver.startNext(home);
        assertEquals(Kindlenewclass27.class, none.getClass());
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its text, works_start.
        none.getWindow().getDecorView().findViewsWithText(buttons, none.getString(R.string.works_start),
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        // The button starts home and finishes its own screen.
        assertTrue(none.isFinishing());

        // One file in the save folder is enough to get the works list; it holds a single byte, not
        // an image.
        saveWorks("work.png");
        home.findViewById(R.id.home_works).performClick();
        assertEquals(Kindlenewclass9.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 5
    @Test
    public void backAsksBeforeExitingNoStaysYesEnds() {
        MainActivity home = AppDriver.startHome();
        AppDriver.pressBack(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In the exit dialog, permisonsbtns closes it and leaves home running.
        dialog.findViewById(R.id.permisonsbtns).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        AppDriver.pressBack(home);
        dialog = ShadowDialog.getLatestDialog();
        // btnperokays closes the dialog and finishes home.
        dialog.findViewById(R.id.btnperokays).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    // Job 6
    @Test
    public void storagePermissionIsAskedAndARefusalIsExplained() {
        MainActivity home = AppDriver.startHome();
        // The permission request is made while home starts, before any dialog is shown.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(ShadowDialog.getLatestDialog());

        // A refusal brings up a dialog with permisonsbtns hidden, so btnperokays is the only way
        // out, and it leaves home running.
        answer(home, request, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.permisonsbtns).getVisibility());
        dialog.findViewById(R.id.btnperokays).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    // Job 7
    @Test
    public void moreOpensTheBackAdsPageWhoseButtonsCloseOrGoHome() {
        // Set before start, so the page reads a connected network.
        setNetwork(NetworkInfo.State.CONNECTED);
        MainActivity home = AppDriver.startHome();
        backads more = openMore(home);
        String url = shadowOf(webView(more)).getLastLoadedUrl();
        assertTrue(url != null && url.endsWith("Back Ads/backads.html"));
        // overapps closes the page without starting anything.
        more.findViewById(R.id.overapps).performClick();
        assertTrue(more.isFinishing());
        assertNoScreenStarted(more);

        more = openMore(home);
        more.findViewById(R.id.backapplications).performClick();
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // backapplications returns home with FLAG_ACTIVITY_CLEAR_TOP set, so activities above an
        // existing home are cleared.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(more.isFinishing());
    }

    // Job 8
    @Test
    public void interstitialIsAskedAtStartAndAfterEachCloseAndTheBannerFoldsOffline() {
        // No active network at all.
        setNetwork(null);
        MainActivity home = AppDriver.startHome();
        // Offline, the banner container has zero height and no banner is requested, yet the
        // interstitial is still requested once at start.
        assertEquals(0, home.findViewById(R.id.mainLayout1).getLayoutParams().height);
        assertEquals(0, adLogs("banner load requested"));
        assertEquals(1, adLogs(INTERSTITIAL));

        // Each close asks for the next interstitial, so one plus two closes gives 3 requests.
        AdSdk.listener.onAdClosed();
        AdSdk.listener.onAdClosed();
        assertEquals(3, adLogs(INTERSTITIAL));
    }

    // Rules

    @Test
    public void pickerCallbackTakesTheFirstOfSeveralPhotosAndDeletesOnlyACameraShot() {
        MainActivity home = AppDriver.startHome();
        File first = AppDriver.photo(4, 4, AppDriver.RED);
        File second = AppDriver.photo(4, 4, AppDriver.RED);
        PhotoPickerCallback callback = new PhotoPickerCallback(home);
        // With two gallery files, only the first opens an editor.
        callback.onImagesPicked(Arrays.asList(first, second), EasyImage.ImageSource.GALLERY, 0);
        assertEquals(Uri.fromFile(first), shadowOf(home).getNextStartedActivity().getData());

        home.findViewById(R.id.home_portrait).performClick();
        File shot = pendingShot(shadowOf(home).getNextStartedActivityForResult().intent);
        // A gallery cancel leaves the pending camera file in place; only a camera cancel deletes
        // it.
        callback.onCanceled(EasyImage.ImageSource.GALLERY, 0);
        assertTrue(shot.exists());
        callback.onCanceled(EasyImage.ImageSource.CAMERA, 0);
        assertFalse(shot.exists());
        // Nothing pending any more: no file to delete, no failure.
        callback.onCanceled(EasyImage.ImageSource.CAMERA, 0);
    }

    @Test
    public void pickedPhotoGoesToTheLastTappedEditor() {
        MainActivity home = AppDriver.startHome();
        File photo = AppDriver.photo(4, 4, AppDriver.RED);
        Intent data = new Intent().setData(Uri.fromFile(photo));
        // Both taps come before any answer, so the result goes to the portrait editor, the one
        // tapped last.
        home.findViewById(R.id.home_scenery).performClick();
        home.findViewById(R.id.home_portrait).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, data);
        assertEquals(Activity_Main.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAConnectedOrConnectingNetworkLoadsAds() {
        // CONNECTING counts as online: the banner gets a height, one banner is requested and the
        // page loads.
        setNetwork(NetworkInfo.State.CONNECTING);
        MainActivity home = AppDriver.startHome();
        assertTrue(home.findViewById(R.id.mainLayout1).getLayoutParams().height > 0);
        assertEquals(1, adLogs("banner load requested"));
        assertTrue(shadowOf(webView(openMore(home))).getLastLoadedUrl().endsWith("Back Ads/backads.html"));

        // The network is read again each time the page opens, so a change after start takes
        // effect. Disconnected or absent, the WebView loads nothing.
        setNetwork(NetworkInfo.State.DISCONNECTED);
        assertNull(shadowOf(webView(openMore(home))).getLastLoadedUrl());
        setNetwork(null);
        assertNull(shadowOf(webView(openMore(home))).getLastLoadedUrl());
    }

    // Helpers

    /** The empty file the chooser's camera choice would write into. */
    private static File pendingShot(Intent chooser) {
        // The camera intent is the chooser's first initial intent. The last segment of its output
        // URI names the file, which is looked for under cacheDir/home_picker.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "home_picker"),
                output.getLastPathSegment());
    }

    /** Only system intents (the chooser, the permission request) were started, no screen. */
    private static void assertNoScreenStarted(Activity activity) {
        // Drains every started intent; each must lack a component, as implicit ones such as the
        // chooser do. Any explicit screen start fails the assertion.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    private static void answer(MainActivity home, ShadowActivity.PermissionsRequest request, int result) {
        // Every requested permission gets the same answer, and onRequestPermissionsResult is
        // called directly with the request's own code.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static backads openMore(MainActivity home) {
        home.findViewById(R.id.home_more).performClick();
        // The result is the backads screen that home started, as built by AppDriver.startNext.
        return AppDriver.startNext(home);
    }

    private static WebView webView(backads more) {
        return (WebView) more.findViewById(R.id.webviewsexits);
    }

    /** The active network in the given state, or none for null. */
    private static void setNetwork(NetworkInfo.State state) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // DetailedState.valueOf(state.name()) needs a DetailedState of the same name, which
        // CONNECTED, CONNECTING and DISCONNECTED have. The info describes an available Wi-Fi
        // network.
        shadowOf(manager).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** How many times the app asked the ad stand-in for the given thing. */
    private static int adLogs(String message) {
        int count = 0;
        // Counts exact message matches among every "Ads" log entry recorded so far in the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    private static void saveWorks(String... names) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The works folder is save_path_name under external storage, the same folder the portrait
        // editor's save writes to in PortraitEditorTest.
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.save_path_name));
        folder.mkdirs();
        for (String name : names) {
            // Each file holds a single byte.
            Files.write(new File(folder, name).toPath(), new byte[]{1});
        }
    }
}
