/*
 * Shows a layout containing a WebView and two buttons. When a network is available, the WebView
 * loads a page whose address is the decrypted value of SceneryEditorApp.encryptedConfig with a
 * fixed relative path appended. The two buttons are then given FinishClickListener and
 * RestartMainClickListener, each built with this activity.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class backads extends Activity {
	private WebView webView;
	private Button overAppsButton;
	private Button backAppsButton;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kindlelayout5);
		// Any exception while finding or configuring the WebView is swallowed, so the button setup
		// below still runs.
		try {
			this.webView = findViewById(R.id.webviewsexits);
			// Without a network, no page is loaded and the WebView only gets a transparent
			// background; its visibility is left as the layout set it.
			if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
				this.webView.getSettings().setJavaScriptEnabled(true);
				this.webView.getSettings().setLoadWithOverviewMode(true);
				this.webView.getSettings().setUseWideViewPort(true);
		        this.webView.getSettings().setDomStorageEnabled(true);
				// The decrypted base is converted with String.valueOf, so a null result would
				// produce the text "null" ahead of the appended path.
				this.webView.loadUrl(new StringBuilder(String.valueOf(SceneryEditorApp.decrypt(SceneryEditorApp.encryptedConfig))).append("Back Ads/backads.html").toString());
				this.webView.setBackgroundColor(Color.TRANSPARENT);
				this.webView.setVisibility(View.VISIBLE);
			} else {
				this.webView.setBackgroundColor(Color.TRANSPARENT);
			}
		} catch (Exception e) {}
		this.overAppsButton = findViewById(R.id.overapps);
		this.backAppsButton = findViewById(R.id.backapplications);
		this.overAppsButton.setOnClickListener(new FinishClickListener(this));
		this.backAppsButton.setOnClickListener(new RestartMainClickListener(this));
	}

}
