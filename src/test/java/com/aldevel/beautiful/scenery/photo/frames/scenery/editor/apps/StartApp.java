package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, prints its
 * visible controls and saves a picture of it as target/start-home.png. With -Dphoto=PATH it also
 * plays the gallery's part: taps the editor button (-Deditor=portrait, the default, or scenery),
 * hands PATH back to the picker, and saves the editor that opens as target/start-editor.png.
 * Not part of the test run; started by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        MainActivity home = AppDriver.startHome();
        show(home, "target/start-home.png");
        String photo = System.getProperty("photo");
        if (photo == null || photo.isEmpty()) {
            return;
        }
        boolean scenery = "scenery".equals(System.getProperty("editor"));
        home.findViewById(scenery ? R.id.home_scenery : R.id.home_portrait).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        System.out.println("picker asked for: " + chooser.getAction() + " " + chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        Intent opened = shadowOf(home).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(AppDriver.activityClass(opened), opened).setup().get();
        AppDriver.idle();
        show(editor, "target/start-editor.png");
    }

    private static void show(Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": visible controls");
        list(root);
        Bitmap picture = AppDriver.draw(root);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + new File(png).getAbsolutePath());
    }

    private static void list(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() || view instanceof TextView) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
