/*
 * Starts the home screen through AppDriver.startHome and checks that it is MainActivity, that it
 * runs in SceneryEditorApp, and that its portrait button is shown.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void manifestLauncherStartsTheHomeScreen() {
        Activity home = AppDriver.startHome();
        assertEquals(MainActivity.class, home.getClass());
        assertTrue(home.getApplication() instanceof SceneryEditorApp);
        assertTrue(home.findViewById(R.id.home_portrait).isShown());
    }
}
