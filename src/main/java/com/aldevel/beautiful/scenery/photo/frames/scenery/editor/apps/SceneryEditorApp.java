/*
 * Application class that starts Universal Image Loader when the process starts. It holds static
 * settings and state that the screens share: default output size, file names, storage paths, and
 * flags for the creations and share screens. It also offers a connectivity check and a helper that
 * decrypts Base64 DES text with desKey.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SceneryEditorApp extends Application {

	public static int modeNone = 0;
	public static int modeOne = 1;
	
	/**
	 * decrypt builds its DES key from the UTF-8 bytes of this string. DESKeySpec uses the first 8
	 * bytes and throws InvalidKeyException if fewer than 8 are given.
	 */
	public static String desKey = "YOUR_DES_KEY";
	/**
	 * Default output size in pixels, 1080 wide by 1920 high.
	 */
	public static int defaultWidth = 1080;
	public static int defaultHeight = 1920;
	public static int sampleSize = 1;
	public static int rotation = 0;
	
	@SuppressLint("SdCardPath")
	public static String sharePath = "file:///sdcard/DCIM/share.png";
	public static String tempImageName = "temp.jpg";
	public static String tempPngName = "temps.png";
	
	public static int quality = 1;
	
	public static String lastSavedPath = "";
	public static String musicImageName = "MUS.png";
	public static String moreAppsUrl = "market://search?q=pub:Sample+Studio";
	public static String folderName = "Picframecollage";
	public static  String encryptedConfig = "oeUYZpNczXl4tsOuK/PV/6YzdZ+XtBxGXrEZjKOaAuzPambJefxKAcPfSQ4Goz+v";
	public static String pngExtension = ".png";
	public static int counter = 0;
	public static String pendingText = "";
	public static boolean adsEnabled = true;
	
	/**
	 * Computed once at class load from public external storage. Only the path string is built; no
	 * directory is created here.
	 */
	public static final String effectsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
			+ File.separator + "Effects";
	
	/**
	 * Ends with a separator, so a file name can be appended directly.
	 */
	public static final String cacheDir = Environment.getExternalStorageDirectory() + File.separator +
			"studiocollages" + File.separator + "samplestudiocollages" + File.separator + "cache" + File.separator;
	
	public static String cachedValue;

	/** Set to 1 when a saved work is opened or shared from the creations screens. */
	public static int fromCreations = 0;
	/** 1 hides the Instagram button of the share screen. */
	public static int hideInstagram = 0;
	/** Path of the creation on show, the one a delete removes. */
	public static String imagePath;
	/** Reset to 0 after each save. */
	public static int saveCount = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		// Universal Image Loader needs its one-time init before any screen loads an image with it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * Returns true only when there is an active network that is connected or connecting. No active
	 * network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	// Decrypts a Base64 DES string with desKey; on failure the input is returned unchanged.
	public static String decrypt(String string) {
		try {
			DESKeySpec keySpec = new DESKeySpec(desKey.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);
			// Malformed Base64 makes Base64.decode throw IllegalArgumentException. None of the
			// catches below handle it, so it reaches the caller instead of returning the input.
			byte[] encrypedPwdBytes = Base64.decode(string, Base64.DEFAULT);
			// With only the algorithm name, the provider's default mode and padding for DES are
			// used.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decrypedValueBytes = (cipher.doFinal(encrypedPwdBytes));
			// new String decodes with the platform default charset, which is UTF-8 on Android.
			string = new String(decrypedValueBytes);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}
		// Each caught failure leaves string as the original argument, so callers cannot tell a
		// failed decrypt from plain text.
		return string;
	}

}
