/*
 * Click handler that returns from the backads screen to MainActivity by starting it with clearing
 * flags and then finishing backads.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class RestartMainClickListener implements View.OnClickListener {
    final backads activity;

    RestartMainClickListener(backads activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        // setFlags replaces any earlier flags on the intent, so CLEAR_TASK is set first and
        // CLEAR_TOP is added on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // CLEAR_TOP closes activities above an existing MainActivity. It is added to the flag above.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // backads is finished after the start call, so it does not remain behind MainActivity.
        this.activity.finish();
    }
}
