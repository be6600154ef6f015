/*
 * Runs a photo editor screen. It decodes the image file named by the launching intent, shows it as
 * an image sticker beneath a frame view, and lets the user lay frames, stickers, text and blended
 * overlay filters over it before saving. onCreate finds the views and hands this activity to many
 * small listener classes, which call back into its package-level methods. The loader methods fill
 * one horizontal strip (frameRecyclerView) from asset folders, and picks there go to
 * addFrameSticker, addSticker or applyPicEffect. The editMode field decides what the menu and back
 * key do: 0 is the plain toolbar, 1 the text panel opened by the touch dispatcher, and 3 an effect
 * session that is committed or rolled back. Saving draws saveLayout into a bitmap for
 * SavePhotoTask, while saveToStorage trims transparent edges from resultBitmap and writes a PNG.
 */
package com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.ColorAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FilterAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.FontAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.ui.adapter.ThumbnailAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapLoader;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.bitmap.util.BitmapScaler;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.EditorColorListener;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ImageStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ScreenUtils;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.TextStickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.editor.ViewPosition;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.imgaviewtouchview.StickerViewFactory;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ColorSwatchAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.DrawableSticker;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.FontGridAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.Photokindlesticer12;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.ShadowColorGridAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerCategory;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerGridAdapter;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerListener;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.StickerView;
import com.aldevel.beautiful.scenery.photo.frames.scenery.editor.apps.sticker.TextColorGridAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Editor screen: frames, filters, stickers and text over the chosen photo.
 */
public class Activity_Main extends Activity implements EditorColorListener, StickerListener {

    /**
     * Font files addressed relative to the assets root, as Typeface.createFromAsset expects. The
     * extension case differs between entries (.ttf, .TTF, .otf) and has to match the packaged file
     * names, since asset lookups are case-sensitive.
     */
    String[] fontTypeFaces = {
            "fonts/luv01.ttf",
            "fonts/luv02.otf",
            "fonts/luv03.TTF",
            "fonts/luv04.otf",
            "fonts/luv05.ttf",
            "fonts/luv06.otf",
            "fonts/luv07.TTF",
            "fonts/luv08.ttf",
            "fonts/luv09.ttf",
            "fonts/luv10.ttf",
            "fonts/luv11.otf",
            "fonts/luv12.ttf",
            "fonts/luv13.ttf",
            "fonts/luv14.otf",
            "fonts/luv15.ttf",
            "fonts/luv16.ttf",
            "fonts/luv17.ttf",
            "fonts/luv18.otf",
            "fonts/luv19.ttf",
            "fonts/luv20.ttf",
            "fonts/luv21.ttf",
            "fonts/luv22.ttf",
            "fonts/luv23.ttf",
            "fonts/luv24.ttf",
            "fonts/luv25.otf",
            "fonts/luv26.ttf",
            "fonts/luv27.ttf",
            "fonts/luv28.ttf",
            "fonts/luv29.otf",
            "fonts/luv30.otf",
            "fonts/luv31.ttf",
            "fonts/luv32.ttf",
            "fonts/luv33.otf",
            "fonts/luv34.otf",
            "fonts/luv35.ttf",
            "fonts/luv36.ttf",
            "fonts/luv37.ttf",
            "fonts/luv38.ttf",
            "fonts/luv39.ttf"
    };

    /**
     * Container that captureFrame renders into the saved bitmap. onWindowFocusChanged gives it the
     * frame view's width and height, so the capture lines up with the frame.
     */
    FrameLayout saveLayout;
    RelativeLayout rootLayout;
    /**
     * Passed to the image sticker's init in addImageSticker. Its laid-out size drives the sizes of
     * the sticker and save layouts.
     */
    Imgfitsctren frameImageView;
    /**
     * Has to hold a bitmap by the time saveToStorage runs, since that method trims and compresses
     * it with no null check.
     */
    Bitmap resultBitmap;

    /**
     * Set to true when the save item is chosen from the menu in mode 0. It is false at start-up
     * and is set back to false on the menu's home item and on back in mode 0.
     */
    private boolean saveRequested;
    /**
     * onPrepareOptionsMenu shows the loader item while this is true, and shows the save/crop item
     * only once it turns false.
     */
    private boolean showLoader = true;
    // current editing mode
    private int editMode = 0;

    /**
     * editorLayout holds the TextStickerView children that the touch dispatcher hit-tests and that
     * the menu and edit helpers walk. textLayout is the text-entry panel; while it is visible, the
     * dispatcher skips its own sticker handling.
     */
    RelativeLayout editorLayout, textLayout;

    /**
     * Screen width in pixels. It caps the photo's width and sizes the square image sticker, and it
     * is the base for sticker sizes (one fifth) and the mask size (two fifths).
     */
    private int screenWidth;

    private ImageView framesButton;
    private ImageView flipButton;// flip
    private ImageView emojiButton;// emoji stickers
    private ImageView filterButton;// filter effect
    private ImageView sparkleButton;// sparkle
    private ImageView mainStickerButton;// main stickers
    private ImageView textButton;// text
    private ImageView comicButton;// comic stickers
    private ImageView clipartButton;// clipart stickers

    private ImageView saveButton;
    /**
     * Text entry for the sticker being edited. TextChangeWatcher is attached in onCreate, and
     * applyTextStyle fills the field when editing starts.
     */
    EditText textInput;
    Dialog textDialog;
    private ImageView shadowButton;// shadow

    /**
     * Receives the DrawableSticker built in onStickerSelected. It is unlocked in onCreate and
     * again in onRestart.
     */
    StickerView stickerView;
    // buttons of the text dialog
    ImageView keyboardButton, styleButton, colorButton, backColorButton, shapeButton,
            lineTextButton, okayButton;
    /**
     * Preview inside the text dialog. The text, background and shadow colour callbacks and
     * onFontSelected style it, so showTextEditorDialog must have run before any of them is called.
     */
    Photokindlesticer12 previewText;
    /**
     * Last non-empty text passed to applyTextStyle. The menu's confirm path in mode 1 calls equals
     * on it, so it has to be set before that item is chosen.
     */
    String currentText;
    /**
     * textColor and textFont keep the last non-empty colour and font given to applyTextStyle.
     * Confirming the text panel from the menu copies both onto the sticker being edited.
     */
    private String textColor;
    private String textFont;
    /**
     * Set on ACTION_DOWN when a sticker or one of its icons took the touch. It is read on the
     * matching ACTION_UP to decide whether the selection is cleared.
     */
    private boolean touchConsumed;

    // sticker layout
    private RelativeLayout stickerLayout;
    /**
     * Rebuilt by each showStickerDialog call. onStickerSelected dismisses it, so at least one
     * showStickerDialog call is needed before that callback.
     */
    private Dialog stickerDialog;
    private GridView stickerGrid;
    /**
     * Grids and rows inside the text dialog, looked up by showTextEditorDialog. They stay null
     * until that dialog is first shown.
     */
    GridView frameGrid, colorGrid, backColorGrid, colorIdGrid;
    LinearLayout outlineBackColors;
    LinearLayout backColors;
    StickerGridAdapter stickerGridAdapter;
    FontGridAdapter fontGridAdapter;
    TextColorGridAdapter textColorAdapter;
    ColorSwatchAdapter backColorAdapter;
    ShadowColorGridAdapter shadowColorAdapter;
    private ImageView stickerButton1, stickerButton5, stickerButton2, stickerButton3, stickerButton4,
            birdStickerButton;

    private ImageView alignButton;// align
    private Drawable doneIcon, saveIcon;
    /**
     * Colour applied with PorterDuff SRC_ATOP to the done icon and the menu loader icon. SRC_ATOP
     * keeps each icon's alpha outline and paints the colour inside it.
     */
    private int tintColor;
    private SeekBar opacitySeekBar, shadowSeekBar;
    RecyclerView frameRecyclerView, optionsRecyclerView;
    /**
     * Last background and shadow colours chosen for the preview text. Picking the "#123123" swatch
     * stores Color.TRANSPARENT instead.
     */
    int textBackgroundColor, textShadowColor;

    private LinearLayout buttonLayout;
    /**
     * Decoded from a resource with bounds of 300 by 300, then scaled to a square two fifths of the
     * screen width. A 1080-pixel-wide screen gives 432 by 432.
     */
    private Bitmap maskBitmap;
    /**
     * tapPending and lastTapTime form the double-tap test in dispatchTouchEvent. A pending tap
     * counts only if the next touch comes within 300 ms.
     */
    private boolean tapPending = false;
    /**
     * Live effect settings. When an effect session (mode 3) ends, onOptionsItemSelected and
     * onKeyDown copy them to the saved set below on confirm, or back from it on cancel.
     */
    private int effectOffset = 0, effectLevel = 6, effectValue = 0;
    LoadingDialog loadingDialog;

    String savedPath;
    /**
     * Created and loaded in onCreate. showInterstitialAd shows it only once it has loaded, and
     * otherwise starts another load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Either may be null, so the lifecycle methods check before pausing, resuming or destroying
     * them. dialogAdView is replaced on each showStickerDialog call.
     */
    private AdView bannerAdView, dialogAdView;
    /**
     * The decoded photo, scaled to at most screen width; it is never overwritten by a filter. Each
     * filter is blended against it rather than against the last result, so picks replace one
     * another instead of stacking. A null value marks a failed start-up, which dispatchTouchEvent
     * and onWindowFocusChanged check before touching views.
     */
    Bitmap sourceBitmap;
    /**
     * The overlay the last filter pick decoded (null for none); the flip applies it again.
     */
    Bitmap effectBitmap;
    /**
     * Set by loadFontList from the font_typefaces listing, with each entry prefixed in place by
     * the folder name.
     */
    private String[] fontPaths;
    /**
     * A value containing "pics_00001" is treated by applyPicEffect as the unfiltered photo.
     */
    String currentFilter = "piceffect_pics_00001";
    ImageButton picFrame1, picFrame2, picFrame3, picFrame4, picFrame5, picFrame6, picFrame7, picFrame8, picFrame9,
            picFrame10, picFrame11, picFrame12, picFrame13, picFrame14, picFrame15, picFrame16, picFrame17,
            picFrame18;
    HorizontalScrollView stickerPanelView;
    int alignMode = 1;

    private long lastTapTime;
    /**
     * The dispatcher compares the strip's current adapter with this reference to tell whether the
     * colour swatches are on screen.
     */
    private ColorAdapter colorAdapter;
    FilterAdapter filterAdapter;
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * Scratch array shared by every loader. Each call overwrites it first with the raw folder
     * listing, then with the filtered paths carrying the folder prefix. If the listing throws, the
     * previous panel's array stays here and is filtered again under the new rule.
     */
    String[] assetPaths;
    // colour palette
    String[] colorCodes = {
            "#ffffff", "#d4d4d4", "#828282", "#515A5A", "#444444", "#000000", "#873600",
            "#9C640C", "#9A7D0A", "#1D8348", "#0E6655", "#1A5276", "#2980B9", "#5B2C6F", "#F08080",
            "#7B241C", "#CB4335", "#e60012", "#499157", "#f44444", "#d38f23", "#0099cc", "#f9d1fa",
            "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55", "#00cc9e",
            "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"
    };

    /**
     * Saved copies of the live effect settings, with the same defaults. Cancelling before any
     * confirm puts back 6, 0, 0, 0, 0, 6 and 0.
     */
    private int savedEffectLevel = 6, savedEffectValue = 0, savedEffectOffset = 0, savedEffectIndex = 0,
            savedEffectExtra = 0, savedEffectStrength = 6, savedEffectMode = 0, effectIndex = 0, effectExtra = 0,
            effectStrength = 6, effectMode = 0;

    /**
     * Builds the editor around the photo named by the intent's data URI. If decoding fails, a toast
     * is shown and the editor ends; no view is looked up and no listener attached.
     */
    @Override
    @SuppressLint({"ShowToast", "CutPasteId"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portaitlayour);

        // AD LOAD
        interstitialAd = new InterstitialAd(this);
        // The ad unit comes from a string resource, and the close listener receives this activity.
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ActivityMainAdCloseListener(this));
        // Must follow the construction above, because loadInterstitialAd calls
        // interstitialAd.isLoaded().
        loadInterstitialAd();

        Intent intent = getIntent();
        saveRequested = false;
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Only the path part of the intent's data URI is used, as a file path. getData() has to be
        // non-null.
        String imagePath = new File(intent.getData().getPath()).getAbsolutePath();

        // A null result leads to the toast and finish below, and all view setup is skipped.
        sourceBitmap = BitmapLoader.decodeFile(imagePath, 1440, false);
        if (sourceBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A wider photo is scaled down to screen width, keeping the aspect ratio with integer
            // math. For example, 2000 by 1500 on a 1080-pixel screen becomes 1080 by 810.
            if (sourceBitmap.getWidth() > screenWidth) {
                sourceBitmap = BitmapScaler.scale(sourceBitmap, screenWidth,
                        (screenWidth * sourceBitmap.getHeight()) / sourceBitmap.getWidth());
            }
            doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // uses of the same resource.
            doneIcon.mutate();
            doneIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);

            saveIcon = ContextCompat.getDrawable(this, R.drawable.saveicon2);
            saveIcon.mutate();

            editorLayout = (RelativeLayout) findViewById(R.id.relEditorSupport);
            stickerLayout = (RelativeLayout) findViewById(R.id.relStickerView);
            maskBitmap = BitmapLoader.decodeResource(this, new int[]{300, 300}, R.drawable.btn_mask);
            maskBitmap = BitmapScaler.scale(maskBitmap, (screenWidth * 2) / 5, (screenWidth * 2) / 5);
            saveLayout = (FrameLayout) findViewById(R.id.framlayout_save);
            frameRecyclerView = (RecyclerView) findViewById(R.id.frmrecyviews);
            // frameImageView and stickerLayout must be looked up before addImageSticker, which
            // passes the first to the sticker and adds the sticker to the second.
            frameImageView = (Imgfitsctren) findViewById(R.id.imgEditorFrames);
            rootLayout = (RelativeLayout) findViewById(R.id.rlatie);
            addImageSticker(sourceBitmap);

            frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            stickerView = (StickerView) findViewById(R.id.stickerimtviews);
            stickerView.setBackgroundColor(Color.TRANSPARENT);
            // Unlocked here; onRestart unlocks it again.
            stickerView.setLocked(false);
            stickerView.setConstrained(true);
            framesButton = (ImageView) findViewById(R.id.framebutonimf);
            // Each listener object receives this activity and calls back into it. Which panel a
            // button opens is decided inside those classes.
            framesButton.setOnClickListener(new ShowFramePanelListener(this));

            flipButton = (ImageView) findViewById(R.id.flipbutingview);
            flipButton.setOnClickListener(new ActivityMainFlipClickListener(this));
            emojiButton = (ImageView) findViewById(R.id.filteeffectbuttons);
            emojiButton.setOnClickListener(new ShowEmojiPanelListener(this));
            filterButton = (ImageView) findViewById(R.id.rainbowimgview);
            filterButton.setOnClickListener(new ShowOverlayPanelListener(this));

            sparkleButton = (ImageView) findViewById(R.id.sparkleimgviw);
            sparkleButton.setOnClickListener(new ShowSparklePanelListener(this));
            mainStickerButton = (ImageView) findViewById(R.id.stimainsirs);
            mainStickerButton.setOnClickListener(new ShowMainStickerPanelListener(this));
            // textButton's listener is attached further down, together with clipartButton's.
            textButton = (ImageView) findViewById(R.id.anialbutonsd);

            comicButton = (ImageView) findViewById(R.id.combitomsd);
            comicButton.setOnClickListener(new ShowComicPanelListener(this));
            clipartButton = (ImageView) findViewById(R.id.txtbitimgview);

            saveButton = (ImageView) findViewById(R.id.bsavbotms);

            // text layout
            textLayout = (RelativeLayout) findViewById(R.id.relativeText);
            optionsRecyclerView = (RecyclerView) findViewById(R.id.recycleColor);

            textInput = (EditText) findViewById(R.id.mainTxtEditText);

            stickerPanelView = (HorizontalScrollView) findViewById(R.id.frame_visible);
            picFrame1 = (ImageButton) findViewById(R.id.pic_frame_1);
            picFrame2 = (ImageButton) findViewById(R.id.pic_frame_2);
            picFrame3 = (ImageButton) findViewById(R.id.pic_frame_3);
            picFrame4 = (ImageButton) findViewById(R.id.pic_frame_4);
            picFrame5 = (ImageButton) findViewById(R.id.pic_frame_5);
            picFrame6 = (ImageButton) findViewById(R.id.pic_frame_6);
            picFrame7 = (ImageButton) findViewById(R.id.pic_frame_7);
            picFrame8 = (ImageButton) findViewById(R.id.pic_frame_8);
            picFrame9 = (ImageButton) findViewById(R.id.pic_frame_9);
            picFrame10 = (ImageButton) findViewById(R.id.pic_frame_10);
            picFrame11 = (ImageButton) findViewById(R.id.pic_frame_11);
            picFrame12 = (ImageButton) findViewById(R.id.pic_frame_12);
            picFrame13 = (ImageButton) findViewById(R.id.pic_frame_13);
            picFrame14 = (ImageButton) findViewById(R.id.pic_frame_14);
            picFrame15 = (ImageButton) findViewById(R.id.pic_frame_15);
            picFrame16 = (ImageButton) findViewById(R.id.pic_frame_16);
            picFrame17 = (ImageButton) findViewById(R.id.pic_frame_17);
            picFrame18 = (ImageButton) findViewById(R.id.pic_frame_18);


            ImageView keyboardTab = (ImageView) findViewById(R.id.txtKeyboard);
            keyboardTab.setOnClickListener(new ShowInputListener(this));

            textInput.addTextChangedListener(new TextChangeWatcher(this));
            ImageView fontTab = (ImageView) findViewById(R.id.txtTypeFace);
            fontTab.setOnClickListener(new ShowListClickListener(this));

            ImageView colorTab = (ImageView) findViewById(R.id.txtColor);
            colorTab.setOnClickListener(new ShowTextColorListListener(this));


            // Operations on stickers in stickerView are reported to a StickerEventListener that
            // holds this activity.
            stickerView.setOnStickerOperationListener(new StickerEventListener(this));
            //file save
            saveButton.setOnClickListener(new SaveImageListener(this));
            textButton.setOnClickListener(new ClosePanelListener(this));
            clipartButton.setOnClickListener(new HidePanelsListener(this));
            //frame load

            picFrame1.setOnClickListener(new PlaceholderClickListener(this));

            // Every frame button gets a listener instance of its own. picFrame17 and shadowButton
            // both use ToggleShadowClickListener.
            picFrame2.setOnClickListener(new SecondPlaceholderClickListener(this));

            picFrame3.setOnClickListener(new ThirdPlaceholderClickListener(this));

            picFrame4.setOnClickListener(new EmptyClickListener(this));

            picFrame5.setOnClickListener(new NoOpClickListenerF(this));

            picFrame6.setOnClickListener(new NoOpClickListenerI(this));

            picFrame7.setOnClickListener(new NoOpClickListenerJ(this));

            picFrame8.setOnClickListener(new NoOpClickListenerK(this));

            picFrame9.setOnClickListener(new NoOpClickListenerH(this));

            picFrame10.setOnClickListener(new NoOpClickListenerM(this));

            picFrame11.setOnClickListener(new NoOpClickListenerN(this));

            picFrame12.setOnClickListener(new NoOpClickListenerO(this));

            picFrame13.setOnClickListener(new NoOpClickListenerP(this));


            picFrame14.setOnClickListener(new NoOpClickListenerQ(this));

            picFrame15.setOnClickListener(new NoOpClickListenerR(this));

            picFrame16.setOnClickListener(new ToggleAlignClickListener(this));

            picFrame17.setOnClickListener(new ToggleShadowClickListener(this));

            picFrame18.setOnClickListener(new NoOpClickListenerG(this));
            // alignButton and shadowButton keep their state in their view tags as Integer values:
            // align 1 to 3, shadow 0 or 1. toggleAlign, toggleShadow and the menu's confirm path
            // read these tags, so they must be set before those reads, for example by a sticker
            // edit copying its values in.
            alignButton = (ImageView) findViewById(R.id.txtAlign);
            alignButton.setOnClickListener(new AlignmentToggleListener(this));

            shadowButton = (ImageView) findViewById(R.id.txtSHadow);
            shadowButton.setOnClickListener(new ToggleShadowClickListener(this));
            buttonLayout = (LinearLayout) findViewById(R.id.linbutonlyaouter);

            //SCAN ALL THE FRAMES IN ASSETs
            loadFrameList();
        }
    }

    /**
     * Cycles alignButton's tag 1 → 2 → 3 → 1. The comparisons box the literals to Integer, so a
     * tag of any other type or value is left as it is, and a null tag throws.
     */
    final void toggleAlign() {
        if (alignButton.getTag().equals(1)) {
            alignButton.setTag(2);

        } else if (alignButton.getTag().equals(2)) {
            alignButton.setTag(3);

        } else if (alignButton.getTag().equals(3)) {
            alignButton.setTag(1);

        }

    }

    /**
     * Flips shadowButton's tag between 0 and 1. As in toggleAlign, other values are left unchanged
     * and a null tag throws.
     */
    final void toggleShadow() {
        if (shadowButton.getTag().equals(0)) {
            shadowButton.setTag(1);

        } else if (shadowButton.getTag().equals(1)) {
            shadowButton.setTag(0);

        }
    }

    /**
     * Must run after each new ThumbnailAdapter is made, because the click listener is set on that
     * instance. Every loader calls it right after replacing the adapter.
     */
    private void attachThumbnailListener() {
        thumbnailAdapter.setOnItemClickListener(new ItemClickListenerTexture(this));

    }

    /**
     * filterAdapter must already exist when this is called. The item listener receives this
     * activity.
     */
    final void attachFilterListener() {
        filterAdapter.setOnItemClickListener(new ItemClickListenerFilter(this));


    }

    /**
     * Inflates the menu, then tints the loader icon and starts its animation. If tinting throws
     * IllegalStateException, the error is logged and the animation still starts. The cast requires
     * the icon to be an Animatable drawable.
     */
    @SuppressLint("PrivateResource")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem loaderItem = menu.findItem(R.id.menu_loader);
        Drawable drawable = loaderItem.getIcon();

        if (drawable != null) {
            try {
                drawable.mutate();
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);

                loaderItem.setIcon(drawable);

            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());

            }
            ((Animatable) loaderItem.getIcon()).start();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only one of the two items is visible at a time, chosen by showLoader.
        menu.findItem(R.id.menu_crop).setVisible(!showLoader);
        menu.findItem(R.id.menu_loader).setVisible(showLoader);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Routes menu picks by editMode. In every non-zero mode the handler ends by returning to mode
     * 0 and re-enabling the toolbar, whichever item was chosen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (editMode == 0) {

            // In mode 0 the crop item saves the composition and home leaves the screen; other
            // items are left to super.
            if (item.getItemId() == R.id.menu_crop) {
                saveRequested = true;
                saveCroppedBitmap();

            } else if (item.getItemId() == android.R.id.home) {
                saveRequested = false;

                finish();


            }
        } else if (editMode == 1) {
            if (item.getItemId() == R.id.menu_crop) {
                // An empty currentText leaves the sticker being edited untouched, although the
                // panel still closes below.
                if (!currentText.equals("")) {
                    for (int i = 0; i < editorLayout.getChildCount(); i++) {
                        try {
                            // Only the first sticker found in edit state takes the panel's values;
                            // the break ends the walk there. A failure on one child is logged and
                            // the walk continues.
                            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                                if (((TextStickerView) editorLayout.getChildAt(i)).isEditing()) {
                                    ((TextStickerView) editorLayout.getChildAt(i)).setEdit(false);
                                    ((TextStickerView) editorLayout.getChildAt(i)).setText(currentText);

                                    ((TextStickerView) editorLayout.getChildAt(i)).setColor(textColor);

                                    ((TextStickerView) editorLayout.getChildAt(i)).setFont(textFont);

                                    ((TextStickerView) editorLayout.getChildAt(i)).setAlign((int) alignButton.getTag());

                                    ((TextStickerView) editorLayout.getChildAt(i)).setShadow((int) shadowButton.getTag());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());

                        }
                    }
                }
            } else if (item.getItemId() == android.R.id.home) {
                stopAllTextEdits();
            }
            // Reached for either item, so both confirm and home close the text panel and hide the
            // keyboard.
            textLayout.setVisibility(View.GONE);

            editMode = 0;

            setButtonsClickable(true);
            hideKeyboard();
        } else if (editMode == 2) {
            item.getItemId();
            editMode = 0;

            setButtonsClickable(true);
        } else if (editMode == 3) {
            if (item.getItemId() == R.id.menu_crop) {
                // Confirm: the live effect settings become the saved ones.
                savedEffectLevel = effectLevel;
                savedEffectValue = effectValue;
                savedEffectOffset = effectOffset;
                savedEffectIndex = effectIndex;
                savedEffectExtra = effectExtra;
                savedEffectStrength = effectStrength;
                savedEffectMode = effectMode;
            } else {
                // Any other item cancels, and the live settings return to the last confirmed
                // values.
                effectLevel = savedEffectLevel;
                effectValue = savedEffectValue;
                effectOffset = savedEffectOffset;
                effectIndex = savedEffectIndex;
                effectExtra = savedEffectExtra;
                effectStrength = savedEffectStrength;
                effectMode = savedEffectMode;
            }
            // Leaving effect mode shows the toolbar row and the strip again.
            buttonLayout.setVisibility(View.VISIBLE);
            frameRecyclerView.setVisibility(View.VISIBLE);

            editMode = 0;

            setButtonsClickable(true);
        }

        // super's result is returned in every mode, so even handled items report Activity's
        // default answer.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back in mode 0 shows the exit dialog. In modes 1 to 3 it only leaves the mode and returns
     * false without calling super. The press is therefore not tracked, and onBackPressed is not
     * reached on key up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            if (editMode == 0) {
                saveRequested = false;
                onBackPressed();
                // Handled here: super would track the key and call onBackPressed again on key up.
                return true;
            } else if (editMode == 1) {
                // Back from the text panel takes every text sticker out of edit state without
                // copying the panel's values, unlike the menu's confirm.
                stopAllTextEdits();

                editMode = 0;
                textLayout.setVisibility(View.GONE);

                setButtonsClickable(true);
                return result;
            } else if (editMode == 2) {
                editMode = 0;

                setButtonsClickable(true);
                return result;
            } else if (editMode == 3) {
                // Back from an effect session acts as a cancel, with the same rollback as the
                // menu's non-confirm branch.
                effectLevel = savedEffectLevel;
                effectValue = savedEffectValue;
                effectOffset = savedEffectOffset;
                effectIndex = savedEffectIndex;
                effectExtra = savedEffectExtra;
                effectStrength = savedEffectStrength;
                effectMode = savedEffectMode;
                editMode = 0;
                buttonLayout.setVisibility(View.VISIBLE);
                frameRecyclerView.setVisibility(View.VISIBLE);

                setButtonsClickable(true);
                return result;
            }
        }

        // Other keys, and back with any other editMode value, get the default handling.
        result = super.onKeyDown(keyCode, event);
        return result;
    }

    /**
     * Captures the composition on the UI thread and hands it to the background save task. The same
     * path runs after the storage permission is granted.
     */
    private void saveCroppedBitmap() {
        Bitmap bitmap = captureFrame();


        runSaveTask(bitmap);

    }

    /**
     * Draws saveLayout and its children into a new ARGB_8888 bitmap of the layout's current size.
     * The layout must already be laid out, because a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    final Bitmap captureFrame() {
        Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        saveLayout.draw(canvas);

        return bitmap;

    }

    /**
     * Request 102 retries the save once the first requested permission is granted. A denial or an
     * empty result does nothing.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCroppedBitmap();

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Creates the photo layer. StickerViewFactory type 0 is cast to ImageStickerView, sized to a
     * screenWidth-by-screenWidth square at offset 0,0, and tagged "isimage". updateStickerImages
     * later swaps its image when a filter is picked.
     */
    private void addImageSticker(Bitmap bitmap) {

        ImageStickerView imageSticker = (ImageStickerView) StickerViewFactory.create(0, this);
        imageSticker.init(this, frameImageView);
        imageSticker.setImage(bitmap);
        imageSticker.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));
        imageSticker.setOffset(0, 0);
        stickerLayout.addView(imageSticker);
        imageSticker.setTag("isimage");
    }

    /**
     * Maps a filter entry to its overlay asset by string edits, so "photofiltter/piceffect_a.jpg"
     * becomes "photofiltter/a.png". replace changes every "jpg" in the string, not just the
     * extension.
     */
    final void applyPicEffect(String fname) {
        if (fname.contains("pics_00001")) {

            effectBitmap = null;
            updateStickerImages(null);

        } else {
            effectBitmap = BitmapLoader.decodeAsset(this, new int[]{512, 512}, fname.replace("piceffect_", "").replace("jpg", "png"));
            updateStickerImages(effectBitmap);

        }
    }

    /**
     * Re-images every ImageStickerView in stickerLayout. With an overlay it blends the overlay
     * over sourceBitmap; without one it puts sourceBitmap back. A failure on one child is logged
     * and the loop continues.
     */
    final void updateStickerImages(Bitmap filteredBitmap) {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            try {
                if (stickerLayout.getChildAt(i) instanceof ImageStickerView) {
                    if (filteredBitmap != null) {
                        ((ImageStickerView) stickerLayout.getChildAt(i)).setImage(
                                BitmapScaler.blend(this, sourceBitmap, filteredBitmap));
                    } else {
                        ((ImageStickerView) stickerLayout.getChildAt(i)).setImage(sourceBitmap);
                    }

                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());

            }
        }
    }

    /**
     * Adds a frame chosen in the strip as a new TextStickerView that fills editorLayout between
     * the top and bottom of imgSubColor. The full asset path is the thumbnail path with "thumb_"
     * removed, so "photo_frames/thumb_a.png" loads "photo_frames/a.png". The view keeps the
     * thumbnail path as its tag.
     */
    final void addFrameSticker(String fname) {
        TextStickerView t = new TextStickerView(this, true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.imgSubColor);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imgSubColor);
        editorLayout.addView(t, lp);
        // decodeAsset's result is used without a null check, so the named asset has to decode.
        Bitmap img = BitmapLoader.decodeAsset(this, new int[]{512, 512}, fname.replace("thumb_", ""));
        // The longer side is scaled to a fifth of the screen width and the other side kept in
        // proportion, multiplying before dividing. On a 1080-pixel screen, 400 by 200 becomes 216
        // by 108, and 200 by 400 becomes 108 by 216.
        if (img.getWidth() >= img.getHeight()) {
            img = BitmapScaler.scale(img, screenWidth / 5, (screenWidth / 5) *
                    img.getHeight() / img.getWidth());

        } else {
            img = BitmapScaler.scale(img, (screenWidth / 5) * img.getWidth() / img.getHeight(), screenWidth / 5);

        }
        t.setBitmap(img, true);

        t.setTag(fname);
    }

    /**
     * Same as addFrameSticker, but the path is used unchanged and the view is built with false.
     */
    final void addSticker(String fpath) {
        TextStickerView t = new TextStickerView(this, false);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.imgSubColor);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imgSubColor);
        editorLayout.addView(t, lp);
        // Unlike addFrameSticker, the path that is decoded is the same one stored as the tag.
        Bitmap img = BitmapLoader.decodeAsset(this, new int[]{512, 512}, fpath);
        if (img.getWidth() >= img.getHeight()) {
            img = BitmapScaler.scale(img, screenWidth / 5, (screenWidth / 5) *
                    img.getHeight() / img.getWidth());

        } else {
            img = BitmapScaler.scale(img, (screenWidth / 5) * img.getWidth() / img.getHeight(), screenWidth / 5);

        }
        t.setBitmap(img, true);

        t.setTag(fpath);
    }

    /**
     * Deselects every text sticker. The focusable flag serves as the selection marker:
     * dispatchTouchEvent counts delete, rotate, edit and flip icon hits only on a focusable
     * sticker.
     */
    private void clearTextFocus() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            try {
                if (editorLayout.getChildAt(i) instanceof TextStickerView) {

                    editorLayout.getChildAt(i).setFocusable(false);

                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());

            }
        }
    }

    /**
     * Takes every text sticker out of edit state, so none is left editing when the panel closes
     * without a confirm.
     */
    private void stopAllTextEdits() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            try {
                if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                    ((TextStickerView) editorLayout.getChildAt(i)).setEdit(false);


                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());

            }
        }
    }


    /**
     * Hit-tests the text stickers in editorLayout before normal dispatch, handling selection, icon
     * touches and double-tap editing. It then passes the event to super in every case, and any
     * exception thrown there turns the result into false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A photo that did not decode left the views unset (see onCreate): plain dispatch only.
        if (sourceBitmap != null && textLayout.getVisibility() == View.GONE) {
            // Only ACTION_DOWN does hit-testing. The finger position is moved into editorLayout's
            // coordinates by subtracting the left and top that ViewPosition reports for it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchConsumed = false;
                int evX = (int) ev.getX() - ViewPosition.getViewLeft(editorLayout);

                int evY = (int) ev.getY() - ViewPosition.getViewTop(editorLayout);

                // Children are walked from last to first, so the sticker drawn on top is checked
                // first.
                for (int i = editorLayout.getChildCount() - 1; i >= 0; i--) {
                    try {
                        if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                            TextStickerView tsv = (TextStickerView) editorLayout.getChildAt(i);
                            // Icon hits count only on the selected sticker. They set touchConsumed
                            // and end the walk.
                            if (tsv.isOnDeleteIcon(evX, evY) && tsv.isFocusable()) {
                                touchConsumed = true;
                                break;
                            }
                            if (tsv.isOnRotateIcon(evX, evY) && tsv.isFocusable()) {
                                touchConsumed = true;
                                break;
                            }
                            if (tsv.isOnEditIcon(evX, evY) && tsv.isFocusable()) {
                                touchConsumed = true;
                                // A sticker with no text gets the colour swatches in the strip
                                // instead of the text panel.
                                if (tsv.getText().equals("")) {
                                    tsv.setEdit(true);
                                    // The swatch adapter is sized to the strip's current height.
                                    // While it is set, the ACTION_UP check below keeps the
                                    // selection for lifts inside the strip.
                                    colorAdapter = new ColorAdapter(colorCodes, this, frameRecyclerView.getHeight());
                                    frameRecyclerView.setAdapter(colorAdapter);
                                    colorAdapter.setOnItemClickListener(new ColorSelectListener(this));
                                } else {
                                    // Opens the text panel: mode 1, sticker in edit state, panel
                                    // shown, options list hidden. The sticker's align and shadow
                                    // tags and its text style are copied in, so a confirm writes
                                    // them back unchanged unless edited.
                                    editMode = 1;
                                    tsv.setEdit(true);
                                    textLayout.setVisibility(View.VISIBLE);
                                    optionsRecyclerView.setVisibility(View.GONE);
                                    textInput.setVisibility(View.VISIBLE);

                                    alignButton.setTag(tsv.getAlign());

                                    textInput.requestFocus();
                                    if (alignButton.getTag().equals(1)) {
                                    } else if (alignButton.getTag().equals(2)) {
                                    } else if (alignButton.getTag().equals(3)) {
                                    }
                                    shadowButton.setTag(tsv.getShadow());

                                    if (shadowButton.getTag().equals(0)) {
                                    } else if (shadowButton.getTag().equals(1)) {
                                    }
                                    applyTextStyle(tsv.getColor(), tsv.getFont(), tsv.getText());

                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            } else {
                                if (tsv.isOnFlipIcon(evX, evY) && tsv.isFocusable()) {
                                    touchConsumed = true;
                                    break;
                                }
                                // A touch inside the sticker's content rectangle selects it, or
                                // keeps it selected, and feeds the double-tap test.
                                if (tsv.getContentRect().contains(evX, evY)) {
                                    touchConsumed = true;

                                    // The first touch on an unselected sticker deselects the
                                    // others, selects this one and raises it. bringToFront moves
                                    // it to the end of the child list, so the top-first walk finds
                                    // it first next time.
                                    if (!tsv.isFocusable()) {
                                        clearTextFocus();

                                        tsv.setFocusable(true);

                                        tsv.bringToFront();

                                    }
                                    // a second tap within 300 ms opens the text for editing
                                    if (tapPending && System.currentTimeMillis() - lastTapTime <= 300) {
                                        tapPending = false;

                                        // A double tap on a sticker without text only ends the
                                        // pending tap.
                                        if (!tsv.getText().equals("")) {
                                            editMode = 1;
                                            tsv.setEdit(true);
                                            textLayout.setVisibility(View.VISIBLE);

                                            optionsRecyclerView.setVisibility(View.GONE);

                                            textInput.setVisibility(View.VISIBLE);

                                            alignButton.setTag(tsv.getAlign());

                                            textInput.requestFocus();
                                            if (alignButton.getTag().equals(1)) {
                                            } else if (alignButton.getTag().equals(2)) {
                                            } else if (alignButton.getTag().equals(3)) {
                                            }

                                            shadowButton.setTag(tsv.getShadow());

                                            if (shadowButton.getTag().equals(0)) {
                                            } else if (shadowButton.getTag().equals(1)) {
                                            }
                                            applyTextStyle(tsv.getColor(), tsv.getFont(), tsv.getText());

                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                                        }

                                    } else {
                                        // Starts a new window. Taps at 1000 ms and 1250 ms are 250
                                        // ms apart and open the editor; a second tap at 1400 ms is
                                        // 400 ms apart and becomes the first tap of a new pair.
                                        tapPending = true;
                                        lastTapTime = System.currentTimeMillis();

                                    }
                                    // The topmost sticker under the finger takes the tap alone.
                                    break;
                                }
                            }

                        }
                    } catch (Exception e) {
                        // An error from one child is logged and the walk moves on to the next.
                        Log.i("Photos to Collage", e.getMessage());

                    }
                }
            }

            // On lift with no sticker hit, the selection is cleared. The exception is when the
            // colour swatches are showing and the lift lands inside the strip, so choosing a
            // colour keeps the sticker selected.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                Rect stripBounds = new Rect(0, ViewPosition.getViewTop(frameRecyclerView), screenWidth,
                        ViewPosition.getViewTop(frameRecyclerView) + frameRecyclerView.getHeight());
                if (!touchConsumed) {
                    if (frameRecyclerView.getAdapter() != colorAdapter) {
                        clearTextFocus();
                    } else if (!stripBounds.contains((int) ev.getX(), (int) ev.getY())) {
                        clearTextFocus();
                    }
                }
            }

        }
        boolean ret = false;

        try {
            ret = super.dispatchTouchEvent(ev);
        } catch (Exception ignored) {
        }

        return ret;
    }

    /**
     * Fills the strip with frame thumbnails, the panel shown at start-up. Only names containing
     * "thumb_" are kept, prefixed with the folder: a listing of "thumb_a.png" and "a.png" yields
     * just "photo_frames/thumb_a.png", and addFrameSticker derives the full image path from it.
     */
    private void loadFrameList() {

        try {
            assetPaths = getAssets().list("photo_frames");
        } catch (IOException e) {
            e.printStackTrace();

        }
        // If the listing fails on the first call, assetPaths stays null and the strip stays empty.
        if (assetPaths != null) {

            List<String> frame_list = new ArrayList<>();

            for (String path : assetPaths) {
                if (path.contains("thumb_")) {
                    frame_list.add("photo_frames/" + path);

                }
            }
            assetPaths = frame_list.toArray(new String[frame_list.size()]);

            thumbnailAdapter = new ThumbnailAdapter(assetPaths, this);

            frameRecyclerView.setAdapter(thumbnailAdapter);
            attachThumbnailListener();

        }
    }

    /**
     * Same scheme as loadFrameList for the sticker_comic folder, keeping names that contain
     * "sticker_type_text_".
     */
    final void loadComicStickers() {

        try {
            assetPaths = getAssets().list("sticker_comic");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (assetPaths != null) {

            List<String> stickers_list = new ArrayList<>();

            for (String path : assetPaths) {
                if (path.contains("sticker_type_text_")) {
                    stickers_list.add("sticker_comic/" + path);

                }
            }
            assetPaths = stickers_list.toArray(new String[stickers_list.size()]);

            thumbnailAdapter = new ThumbnailAdapter(assetPaths, this);

            frameRecyclerView.setAdapter(thumbnailAdapter);
            attachThumbnailListener();


        }
    }

    /**
     * Keeps sticker_emoji entries whose names contain "frame_sticker_". Both the strip adapter and
     * its click listener are replaced.
     */
    final void loadEmojiStickers() {

        try {
            assetPaths = getAssets().list("sticker_emoji");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (assetPaths != null) {

            List<String> stickers_list = new ArrayList<>();

            for (String path : assetPaths) {
                if (path.contains("frame_sticker_")) {
                    stickers_list.add("sticker_emoji/" + path);

                }
            }
            assetPaths = stickers_list.toArray(new String[stickers_list.size()]);

            thumbnailAdapter = new ThumbnailAdapter(assetPaths, this);

            frameRecyclerView.setAdapter(thumbnailAdapter);
            attachThumbnailListener();

        }
    }

    /**
     * Same scheme for sticker_sparkle, keeping names that contain "sticker_type_sparkle_".
     */
    final void loadSparkleStickers() {

        try {
            assetPaths = getAssets().list("sticker_sparkle");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (assetPaths != null) {

            List<String> sparkles_list = new ArrayList<>();

            for (String path : assetPaths) {
                if (path.contains("sticker_type_sparkle_")) {
                    sparkles_list.add("sticker_sparkle/" + path);

                }
            }
            assetPaths = sparkles_list.toArray(new String[sparkles_list.size()]);

            thumbnailAdapter = new ThumbnailAdapter(assetPaths, this);

            frameRecyclerView.setAdapter(thumbnailAdapter);
            attachThumbnailListener();

        }
    }

    /**
     * Same scheme for sticker_main, keeping names that contain "sticker_type_sticker_".
     */
    final void loadMainStickers() {

        try {
            assetPaths = getAssets().list("sticker_main");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (assetPaths != null) {

            List<String> main_list = new ArrayList<>();

            for (String path : assetPaths) {
                if (path.contains("sticker_type_sticker_")) {
                    main_list.add("sticker_main/" + path);

                }
            }
            assetPaths = main_list.toArray(new String[main_list.size()]);

            thumbnailAdapter = new ThumbnailAdapter(assetPaths, this);

            frameRecyclerView.setAdapter(thumbnailAdapter);
            attachThumbnailListener();


        }
    }

    /**
     * Collects filter entries (names containing "piceffect_") from photofiltter into assetPaths
     * but sets no adapter here. Instead it registers GlobalLayoutAdapterListener on the strip and
     * requests a layout, so that listener runs after the next layout pass, when the strip has its
     * size.
     */
    final void loadPhotoFilters() {

//FILTER
        try {
            assetPaths = getAssets().list("photofiltter");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (assetPaths != null) {
            List<String> filters_list = new ArrayList<>();
            for (String path : assetPaths) {
                if (path.contains("piceffect_")) {
                    filters_list.add("photofiltter/" + path);
                }
            }
            assetPaths = filters_list.toArray(new String[filters_list.size()]);
            frameRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAdapterListener(this));
            frameRecyclerView.requestLayout();
        }

    }


    /**
     * Lists font_typefaces and prefixes each name in place, so "a.ttf" becomes
     * "font_typefaces/a.ttf". The listing is read afresh on each call, so the prefix is never
     * doubled. The fonts go to the options list, not the main strip.
     */
    final void loadFontList() {

        try {
            fontPaths = getAssets().list("font_typefaces");
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (fontPaths != null) {

            for (int i = 0; i < fontPaths.length; i++) {
                fontPaths[i] = "font_typefaces/" + fontPaths[i];
            }
            FontAdapter fontAdapter = new FontAdapter(fontPaths, this);
            optionsRecyclerView.setAdapter(fontAdapter);
            fontAdapter.setOnItemClickListener(new FontItemListener(this));

        }
    }

    /**
     * Copies a sticker's style into the panel state. Each empty argument leaves the earlier value,
     * so a sticker with no stored font keeps the last font used. Only the text is put into
     * textInput.
     */
    final void applyTextStyle(String color, String font, String text) {
        if (!text.equals("")) {
            textInput.setText(text);

            currentText = text;
        }
        if (!color.equals("")) {
            textColor = color;
        }
        if (!font.equals("")) {
            textFont = font;
        }


    }

    /**
     * Hides the keyboard using the focused view's window token; with nothing focused, the keyboard
     * is left as it is.
     */
    final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called with true on every return to mode 0 from the menu or the back key.
     */
    private void setButtonsClickable(boolean is_clickable) {
        framesButton.setClickable(is_clickable);
        emojiButton.setClickable(is_clickable);
        filterButton.setClickable(is_clickable);
        textButton.setClickable(is_clickable);
        clipartButton.setClickable(is_clickable);
        comicButton.setClickable(is_clickable);
        flipButton.setClickable(is_clickable);
        editorLayout.setClickable(is_clickable);
    }

    @Override
    public void onBackPressed() {

        // Back always asks first. The Yes choice is handled by ExitDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to go back ?");
        // Cancelable, so back or a touch outside closes the dialog without either button's action.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ExitDialogListener(this));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onImageStickerSelected(ImageStickerView stickerView) {


    }

    /**
     * The ad views are paused before super.onPause, resumed after super.onResume and destroyed
     * before super.onDestroy; a null view is skipped.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        if (dialogAdView != null) {
            dialogAdView.pause();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialogAdView != null) {
            dialogAdView.resume();
        }
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (dialogAdView != null) {
            dialogAdView.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    // FILE SAVE
    final void runSaveTask(Bitmap bmp) {
        // The task runs asynchronously, so this method returns before the file is written. The
        // task is given this activity twice.
        new SavePhotoTask(this, this, bmp).execute();

    }

    /**
     * Writes resultBitmap, trimmed of transparent borders, as a PNG named by the current time in
     * milliseconds under the folder from save_path_name, and returns the full path. Writing needs
     * external storage access; without it, opening the stream fails and null is returned.
     */
    final String saveToStorage() throws InterruptedException {
        // The resource string is joined directly between root and time, so it must start and end
        // with a separator. For example, root "/storage" plus "/App/" plus 123 gives
        // "/storage/App/123.png".
        String file_path = Environment.getExternalStorageDirectory()
                .toString() + this.getString(R.string.save_path_name) + System.currentTimeMillis() + ".png";
        File dir = new File(file_path).getParentFile();
        // mkdirs creates any missing folders, and its boolean result is not checked. A folder that
        // still does not exist shows up as the FileNotFoundException below.
        dir.mkdirs();

        try {
            FileOutputStream fos = new FileOutputStream(file_path);
            Bitmap trim = trimTransparent(resultBitmap);
            // The quality argument of 90 has no effect for PNG, which is lossless.
            trim.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException error) {
            error.printStackTrace();
            return null;
        } catch (IOException error) {
            error.printStackTrace();
            return null;
        }

        // A failed write gives null instead of the path.
        return file_path;
    }

    /**
     * Crops a bitmap to the bounding box of pixels whose whole ARGB value is not 0. A transparent
     * pixel with non-zero colour bits therefore still counts as content. The first full pass finds
     * the column range and the second the row range.
     */
    private Bitmap trimTransparent(Bitmap img) {
        int imgHeight = img.getHeight();
        int imgWidth = img.getWidth();
        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        //FIND NON-TRANSPARENT BOUNDS X
        smallX = imgWidth;
        for (int i = 0; i < img.getWidth(); i++) {
            for (int j = 0; j < img.getHeight(); j++) {
                if (img.getPixel(i, j) != 0) {
                    // Each hit widens the range. smallX starts at the width and largeX at 0, so an
                    // image with no such pixel ends with smallX above largeX.
                    smallX = smallX > i ? i : smallX;
                    largeX = largeX < i ? i : largeX;


                }
            }
        }

        //FIND NON-TRANSPARENT BOUNDS Y
        smallY = imgHeight;
        for (int i = 0; i < img.getHeight(); i++) {
            for (int j = 0; j < img.getWidth(); j++) {
                if (img.getPixel(j, i) != 0) {
                    smallY = smallY > i ? i : smallY;
                    largeY = largeY < i ? i : largeY;


                }
            }
        }
        // Example: content only in columns 10 to 59 and rows 5 to 44 gives 49 and 39, so the crop
        // starts at (10, 5) with size 50 by 40.
        int refinedWidth = largeX - smallX;
        int refinedHeight = largeY - smallY;


        // A difference of zero or less returns the input uncropped. That covers an image with no
        // content, or content in a single column or a single row.
        return (refinedWidth > 0 && refinedHeight > 0) ? Bitmap.createBitmap(img, smallX, smallY, (largeX - smallX) + 1, (largeY - smallY) + 1) : img;
    }


    /**
     * When the ad is not ready, this starts a load and shows nothing now.
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Skips the request when an ad is already loaded. Requests are tagged for child-directed
     * treatment.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();


            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Keeps the sticker and save layouts the same size as the frame image, so a capture covers
        // the whole frame. This runs on every window focus change, once the photo has decoded.
        if (sourceBitmap == null) {
            return;
        }
        // These sizes are 0 until frameImageView has been laid out.
        int width = frameImageView.getWidth();

        int height = frameImageView.getHeight();
        // The params are edited in place without setLayoutParams, so the new size applies at the
        // next layout pass.
        stickerLayout.getLayoutParams().height = height;

        stickerLayout.getLayoutParams().width = width;
        saveLayout.getLayoutParams().height = height;
        saveLayout.getLayoutParams().width = width;
    }

    /**
     * Unlocks the sticker view again when the activity comes back from being stopped. The null
     * check covers a start-up that ended before the view was found.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (stickerView != null) {
            stickerView.setLocked(false);
        }

    }

    /**
     * A new dialog is built on every call. Going offline collapses the ad view to 0 height.
     * dialogAdView points only at the latest dialog's ad, so the one before it is destroyed here.
     */
    final void showStickerDialog() {
        if (dialogAdView != null) {
            dialogAdView.destroy();
        }
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.kindlelayout72);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
            dialogAdView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();

            dialogAdView.loadAd(adRequest);
        } else {
            dialogAdView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
            dialogAdView.getLayoutParams().height = 0;
        }
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikergridview);
        // The grid shows StickerCategory.resources with this activity as listener, so a pick
        // arrives in onStickerSelected.
        stickerGridAdapter = new StickerGridAdapter(this, R.layout.kindlelayout77, StickerCategory.resources, this);
        stickerGrid.setAdapter(stickerGridAdapter);
        birdStickerButton = (ImageView) stickerDialog.findViewById(R.id.stikbutonsbird);
        stickerButton1 = (ImageView) stickerDialog.findViewById(R.id.stikbutons1);
        stickerButton5 = (ImageView) stickerDialog.findViewById(R.id.stikbutons5);
        stickerButton2 = (ImageView) stickerDialog.findViewById(R.id.stikbutons2);
        stickerButton3 = (ImageView) stickerDialog.findViewById(R.id.stikbutons3);
        stickerButton4 = (ImageView) stickerDialog.findViewById(R.id.stikbutons4);
        // Each category button gets a listener of its own that holds this activity.
        birdStickerButton.setOnClickListener(new StickerOneClickListener(this));

        stickerButton1.setOnClickListener(new StickerTwoClickListener(this));
        stickerButton5.setOnClickListener(new StickerThreeClickListener(this));
        stickerButton2.setOnClickListener(new StickerFourClickListener(this));
        stickerButton3.setOnClickListener(new ActivityMainEmptyClickListener(this));

        stickerButton4.setOnClickListener(new ActivityMainIdleClickListener(this));


        stickerDialog.show();
    }

    /**
     * Builds and shows a full-screen text dialog on every call, assigns its views to the fields,
     * and forces the soft keyboard open. The colour area's height is MainActivity.screenHeight
     * divided by 2.2 and truncated, so 1920 gives 872.
     */
    @SuppressLint("NewApi")
    final void showTextEditorDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.kindlelayout47);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        ((RelativeLayout) textDialog.findViewById(R.id.fnttxtcollers)).getLayoutParams().height = (int) (MainActivity.screenHeight / 2.2);
        keyboardButton = (ImageView) textDialog.findViewById(R.id.kyboards);
        styleButton = (ImageView) textDialog.findViewById(R.id.txtstyles);
        colorButton = (ImageView) textDialog.findViewById(R.id.txtcolor);
        backColorButton = (ImageView) textDialog.findViewById(R.id.backtxtcolor);
        shapeButton = (ImageView) textDialog.findViewById(R.id.shocilors);
        lineTextButton = (ImageView) textDialog.findViewById(R.id.lintxts);
        okayButton = (ImageView) textDialog.findViewById(R.id.okaycolors);
        previewText = (Photokindlesticer12) textDialog.findViewById(R.id.pictureedits);
        frameGrid = (GridView) textDialog.findViewById(R.id.gridvietxts);

        colorGrid = (GridView) textDialog.findViewById(R.id.gridcoloes);
        backColorGrid = (GridView) textDialog.findViewById(R.id.gridbaclcolor);
        colorIdGrid = (GridView) textDialog.findViewById(R.id.gridcolids);
        outlineBackColors = (LinearLayout) textDialog.findViewById(R.id.outlinbackcolors);
        backColors = (LinearLayout) textDialog.findViewById(R.id.bckcolors);
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.opocitycolors);
        shadowSeekBar = (SeekBar) textDialog.findViewById(R.id.shkbarids);
        previewText.setGravity(Gravity.CENTER);
        // The seek bars and buttons report back to this activity through their listener objects.
        // lineTextButton uses the same AlignmentToggleListener class as alignButton.
        opacitySeekBar.setOnSeekBarChangeListener(new ActivityMainBackgroundAlphaListener(this));

        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        okayButton.setOnClickListener(new ConfirmTextListener(this));

        backColorButton.setOnClickListener(new ShowBackColorPanelListener(this));
        shapeButton.setOnClickListener(new ShowShadowColorPanelListener(this));
        lineTextButton.setOnClickListener(new AlignmentToggleListener(this));
        colorButton.setOnClickListener(new ShowTextColorPanelListener(this));
        styleButton.setOnClickListener(new ShowFontStylePanelListener(this));

        keyboardButton.setOnClickListener(new ShowKeyboardListener(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


    }


    /**
     * Static helper. The view has to be attached to a window, because its window token is what the
     * keyboard is hidden against.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Renders a view to a new ARGB_8888 bitmap. An unmeasured view is measured, laid out at the
     * origin and drawn at its measured size; a measured one is drawn at its current size after a
     * layout with its own bounds. A size of 0 makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);

            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());

            view.draw(c);

        }

        return bitmap;
    }


    /**
     * Called by StickerGridAdapter with a drawable resource id. The drawable is wrapped in a
     * DrawableSticker and added to stickerView, and the picker dialog closes if it is still open.
     */
    @Override
    public void onStickerSelected(int resource_id) {

        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), resource_id);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * The swatch whose colour equals "#123123" opens a colour picker that starts at red, with its
     * result handled by TextColorPickerListener. Any other colour goes straight onto the preview
     * text.
     */
    @Override
    public void onTextColorChanged(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickerListener(this));
            colorPickerDialog.show();
        } else {
            previewText.setTextColor(color);
        }
    }

    @Override
    public void onBackgroundColorChanged(int color) {
        // The opacity bar is reset to full (255) on every background pick, before the colour is
        // applied.
        opacitySeekBar.setProgress(255);
        // "#f2f1f0" opens the picker, and "#123123" means no background and stores transparent.
        // Any other colour is stored and applied.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickerListener(this));
            colorPickerDialog.show();
        } else if (Color.parseColor("#123123") == color) {
            textBackgroundColor = Color.TRANSPARENT;
            previewText.setBackgroundColor(Color.TRANSPARENT);

        } else {
            textBackgroundColor = color;
            previewText.setBackgroundColor(color);

        }
    }

    @Override
    public void onShadowColorChanged(int color) {
        // Same three-way split as the background: the shadow bar goes back to 255, "#f2f1f0" opens
        // the picker, and "#123123" stores transparent.
        shadowSeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new ShadowColorPickerListener(this));
            colorPickerDialog.show();
        } else if (Color.parseColor("#123123") == color) {
            textShadowColor = Color.TRANSPARENT;
            // The shadow keeps a 0.01 radius with an offset of 3 px left and 3 px down. "#123123"
            // makes it transparent, which removes it.
            previewText.setShadowLayer(0.01f, -3, 3, Color.TRANSPARENT);
        } else {
            // A real shadow colour keeps the same fixed radius and offset as the transparent
            // branch.
            textShadowColor = color;
            previewText.setShadowLayer(0.01f, -3, 3, color);
        }
    }

    /**
     * The path is relative to the assets root, like those built by loadFontList. createFromAsset
     * throws if no such asset exists.
     */
    @Override
    public void onFontSelected(Object fontPath) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath.toString());
        previewText.setTypeface(typeface);
    }
}
