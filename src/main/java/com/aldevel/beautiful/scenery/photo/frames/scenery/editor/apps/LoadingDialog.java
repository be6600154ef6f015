/*
 * Modal, non-cancelable overlay that plays a frame animation and can show a message. The dialog
 * and its views are built once in the constructor, and then show and hide start and stop it.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDialog {

    private Dialog dialog;
    private ImageView imageView;
    private AnimationDrawable animation;
    private Context context;
    private TextView textView;


    public LoadingDialog(Context context) {
        this.context = context;
        this.initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        this.dialog = new Dialog(this.context, android.R.style.Theme_Translucent);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated through the context cast to Activity, so the context passed in
        // must be an Activity.
        this.dialog.setContentView(((Activity) this.context).getLayoutInflater().inflate(R.layout.kindlelayout38, null));

        this.dialog.setCancelable(false);

        this.imageView = this.dialog.findViewById(R.id.imgcutinndex);
        this.textView = this.dialog.findViewById(R.id.txtcutids);
        // The layout's image must hold an AnimationDrawable, or this cast throws.
        this.animation = (AnimationDrawable) this.imageView.getDrawable();

        // With the image view as callback, each animation frame redraws that view.
        // setVisible(true, true) restarts the animation from its first frame.
        this.animation.setCallback(this.imageView);
        this.animation.setVisible(true, true);
    }

    public void show() {
        // The isShowing check keeps a repeated call from showing the dialog a second time.
        if (this.animation != null && !this.dialog.isShowing()) {
            this.animation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String message) {
        if (this.textView != null) {
            // The message view is made visible only when a message is set.
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(message);
        }
    }

    public void hide() {
        // The animation is stopped before the dialog is dismissed, so frames are not advanced
        // while the dialog is hidden.
        if (this.animation != null) {
            this.animation.stop();
        }
        this.dialog.dismiss();
    }

}
