/*
 * Runs a photo frame editor screen. It decodes the photo whose path arrives in the starting
 * intent, places it as an image layer under a frame image, and lets the user add frame overlays,
 * filter overlays, drawable stickers and text stickers, then renders frameContainer to a PNG file.
 * The editMode field (0 to 3) decides what the toolbar items and the back key do. While a mode
 * other than 0 is open, setButtonsClickable turns most toolbar buttons off. Clicks mostly go to
 * small listener classes that hold this activity and call its package-level methods, while
 * dispatchTouchEvent hit-tests the text sticker views itself.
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The adapters and dialogs are handed this activity, and they report color, font and sticker picks
 * through the callbacks implemented near the end of the class.
 */
public class Landscpframe_Main extends Activity implements EditorColorListener, StickerListener {

    //  ADS
    private AdView adView;
    /**
     * Created in onCreate before anything else; loadInterstitialAd dereferences it without a null
     * check, so it must not run before that.
     */
    private InterstitialAd interstitialAd;

    // GRID FOR ADAPTERS
    private GridView stickerGrid;
    /**
     * Category tabs of the sticker dialog, looked up again each time showStickerDialog builds a
     * new dialog.
     */
    private ImageView stickerTab5;
    private ImageView stickerTab4;
    private ImageView stickerTab3;
    private ImageView stickerTab2;
    private ImageView stickerTab1;
    private ImageView stickerTabBird;

    /**
     * Built anew by showTextEditorDialog. The ImageView, GridView, LinearLayout and SeekBar fields
     * that follow are found inside it each time, so they point into the latest dialog only.
     */
    Dialog textEditorDialog;
    ImageView textColorButton;
    ImageView fontStyleButton;
    ImageView keyboardButton;
    ImageView lineTextButton;
    ImageView shadowColorButton;
    ImageView okColorButton;
    ImageView textColorBackButton;
    /**
     * Text view inside the text editor dialog. The text color, background, shadow and font
     * callbacks style it directly, so they depend on showTextEditorDialog having run first.
     */
    Photokindlesticer12 previewText;

    /**
     * One horizontal strip shared by frame thumbnails, filter thumbnails and the color list. Its
     * current adapter decides whether an ACTION_UP inside it keeps the selected text sticker
     * focused.
     */
    RecyclerView frameRecyclerView;
    /**
     * Font list inside textPanel, filled by loadFontThumbs; it is hidden whenever the panel opens
     * to edit an existing sticker.
     */
    RecyclerView fontRecyclerView;

    GridView fontGrid;
    ShadowColorGridAdapter shadowColorAdapter;
    GridView backColorGrid;
    FontGridAdapter fontGridAdapter;
    GridView colorGrid;
    TextColorGridAdapter textColorAdapter;
    GridView colorIdGrid;
    ColorSwatchAdapter backgroundAdapter;
    LinearLayout linkColorsLayout;
    StickerGridAdapter stickerAdapter;
    LinearLayout outlineColorsLayout;
    /**
     * The view captured on save; captureEditorView draws it and every child into a bitmap of its
     * current size.
     */
    FrameLayout frameContainer;
    /**
     * Frame drawn with the photo; onWindowFocusChanged copies its laid-out size onto stickerLayer
     * and frameContainer.
     */
    Imgfitsctren frameImageView;
    /**
     * Parent of the TextStickerView layers. Hit-testing, focus clearing and the text write-back in
     * onOptionsItemSelected all walk its children.
     */
    RelativeLayout editorLayout;
    FilterAdapter filterAdapter;
    private ThumbnailAdapter thumbnailAdapter;

    /**
     * Holds the photo layer added by addInitPhotoLayer; applyFilterBitmap replaces the image of
     * each ImageStickerView child in it.
     */
    private RelativeLayout stickerLayer;

    // SEEKBAR
    private SeekBar opacitySeekBar;
    /**
     * Reset to 255 by every shadow color pick, before the pick is applied.
     */
    private SeekBar shadowSeekBar;
    private Dialog stickerDialog;

    // IMPORTANT OBJECT
    Bitmap savedBitmap;
    /**
     * The decoded photo, at most screenWidth wide. Filters blend onto this bitmap, not the one on
     * screen, so choosing filters one after another does not stack them. Null means the decode
     * failed and no views were set up, which dispatchTouchEvent and onWindowFocusChanged check.
     */
    Bitmap originalBitmap;
    /**
     * The overlay the last filter pick decoded (null for none); the flip applies it again.
     */
    Bitmap frameBitmap;
    /**
     * Decoded from a drawable and scaled to a square two fifths of the screen width in onCreate.
     */
    private Bitmap maskBitmap;

    /**
     * Limits the photo's width, sets the photo layer's square size, and half of it is the longer
     * side of each added sticker image.
     */
    private int screenWidth;
    /**
     * Receives DrawableStickers from the sticker dialog; it is unlocked in onCreate and again in
     * onRestart.
     */
    StickerView stickerView;
    LoadingDialog progressDialog;



    /**
     * Color filter applied with SRC_ATOP to the done icon and the menu loader icon.
     */
    private int tintColor;
    /**
     * Asset file names from font_typefaces, rewritten in place to full asset paths by
     * loadFontThumbs.
     */
    private String[] fontAssetNames;
    private boolean saveRequested;
    /**
     * onPrepareOptionsMenu shows the loader item while this is true and the crop item while it is
     * false; it starts true.
     */
    private boolean menuLoaderVisible = true;


    private int defaultSize = 500;

    /**
     * Visible only while editMode is 1. dispatchTouchEvent skips sticker hit-testing while it is
     * shown.
     */
    RelativeLayout textPanel;
    // flag that indicates a touch hit a text sticker
    private boolean touchedSticker;

    /**
     * Last background color picked for the preview text; the clear marker stores Color.TRANSPARENT
     * here.
     */
    int stickerBackgroundColor;
    int shadowColor;

    String savedImagePath;

    // Font asset paths
    String[] fontFiles = {"fonts/luv01.ttf", "fonts/luv02.otf",
            "fonts/luv03.TTF", "fonts/luv04.otf", "fonts/luv05.ttf",
            "fonts/luv06.otf", "fonts/luv07.TTF", "fonts/luv08.ttf",
            "fonts/luv09.ttf", "fonts/luv10.ttf", "fonts/luv11.otf",
            "fonts/luv12.ttf", "fonts/luv13.ttf", "fonts/luv14.otf",
            "fonts/luv15.ttf", "fonts/luv16.ttf", "fonts/luv17.ttf",
            "fonts/luv18.otf", "fonts/luv19.ttf", "fonts/luv20.ttf",
            "fonts/luv21.ttf", "fonts/luv22.ttf", "fonts/luv23.ttf",
            "fonts/luv24.ttf", "fonts/luv25.otf", "fonts/luv26.ttf",
            "fonts/luv27.ttf", "fonts/luv28.ttf", "fonts/luv29.otf",
            "fonts/luv30.otf", "fonts/luv31.ttf", "fonts/luv32.ttf",
            "fonts/luv33.otf", "fonts/luv34.otf", "fonts/luv35.ttf",
            "fonts/luv36.ttf", "fonts/luv37.ttf", "fonts/luv38.ttf",
            "fonts/luv39.ttf"};



    int alignMode = 1;
    /**
     * Live filter and frame values. Mode 3 copies them into the saved* fields on done and copies
     * them back on cancel or back.
     */
    private int filterState = 0;
    private int filterMax = 6;
    /**
     * Contains pics_00001, the marker applyFilterPath treats as no filter.
     */
    String defaultEffectName = "piceffect_pics_00001";
    /**
     * Together with lastTapTime, records a first tap on a sticker body; a second body tap within
     * 300 ms opens the text editor.
     */
    private boolean doubleTapPending = false;
    private long lastTapTime;
    private int filterAlpha = 0;
    /**
     * 0 is the main screen and 1 means the text panel is open. Modes 2 and 3 are left by done,
     * cancel or back, and mode 3 also commits or rolls back the filter and frame values.
     */
    private int editMode = 0;
    /**
     * Shared by loadFrameThumbs and loadFilterThumbs; each call overwrites it with the full paths
     * from its own asset folder.
     */
    String[] assetFrameNames;
    /**
     * Thirty-five hex strings that ColorAdapter shows in the color strip when a sticker's edit
     * icon is hit.
     */
    String[] colorHexes = {"#ffffff", //1
            "#d4d4d4",//2
            "#828282",//3
            "#515A5A",//4
            "#444444",//5
            "#000000",//6
            "#873600",//7
            "#9C640C",//8
            "#9A7D0A",//9
            "#1D8348",//10
            "#0E6655",//11
            "#1A5276",//12
            "#2980B9",//13
            "#5B2C6F",//14
            "#F08080",//15
            "#7B241C",//16
            "#CB4335",//17
            "#e60012",//18
            "#499157",//19
            "#f44444",//20
            "#d38f23",//21
            "#0099cc",//22
            "#f9d1fa",//23
            "#c3e2cc",//24
            "#50e3c2",//25
            "#f24c4c",//26
            "#ffa0f5",//27
            "#3ebde0",//28
            "#f8d9f7",//29
            "#e3ac55",//30
            "#00cc9e",//31
            "#cc5200",//32
            "#8b00cc",//33
            "#cc008b",//34
            "#a3cc00"};
    /**
     * State of the text being edited. updateTextProperties fills it, and the mode 1 done item
     * copies it into the sticker being edited.
     */
    private String textColor;
    private String fontName;
    String textContent;

    /**
     * Main text field of the panel; MainTextWatcher listens to its changes.
     */
    EditText mainTextEdit;
    private LinearLayout controlsLayout;
    private ImageView saveButton;
    private ImageView textButton;
    private ImageView animationButton;
    private ImageView combineButton;
    private ImageView stickerButton;
    private ImageView sparkleButton;
    private ImageView rainbowButton;
    private ImageView filterButton;
    private ImageView flipButton;
    private ImageView shadowButton;
    private ImageView alignButton;
    private ImageView frameButton;
    /**
     * Snapshot taken when mode 3 is confirmed. Each starts equal to its live counterpart, such as
     * filterMax and savedFilterMax both at 6, so cancelling before any confirm restores the
     * defaults.
     */
    private int savedFilterState = 0;
    private int savedFilterMax = 6;
    private int savedFilterAlpha = 0;
    private int savedFrameColor = 0;
    private int savedFrameColorCopy = 0;
    private int frameColor = 0;
    private int frameColorCopy = 0;
    private int savedFrameAlpha = 6;
    private int savedFrameShadow = 0;
    private int frameAlpha = 6;
    private int frameShadow = 0;

    HorizontalScrollView frameScroll;

    /**
     * Twenty frame buttons, each wired in onCreate to its own listener class.
     */
    ImageButton frameButton1;
    ImageButton frameButton2;
    ImageButton frameButton3;
    ImageButton frameButton4;
    ImageButton frameButton5;
    ImageButton frameButton6;
    ImageButton frameButton7;
    ImageButton frameButton8;
    ImageButton frameButton9;
    ImageButton frameButton10;
    ImageButton frameButton11;
    ImageButton frameButton12;
    ImageButton frameButton13;
    ImageButton frameButton14;
    ImageButton frameButton15;
    ImageButton frameButton16;
    ImageButton frameButton17;
    ImageButton frameButton18;
    ImageButton frameButton19;
    ImageButton frameButton20;


    /**
     * Setup order: the interstitial first, then decoding and downscaling the photo, then views,
     * the photo layer and listeners, and last the frame thumbnails, which need frameRecyclerView
     * and its layout manager.
     */
    @SuppressLint("ShowToast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscap);

        // The interstitial starts loading here so that showInterstitialAd can find one ready
        // later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        loadInterstitialAd();

        // getData() is dereferenced without a check, so the starting intent must carry a data URI
        // whose path names a file.
        Intent callingIntent = getIntent();

        // saveRequested records whether the exit came from the save item (true) or from home/back
        // (false).
        saveRequested = false;

        screenWidth = ScreenUtils.getScreenWidth(this);
        // The decode is bounded by 1440. A null result, such as from a file that could not be
        // handled, shows a toast and ends the editor. None of the views or listeners below are set
        // up in that case.
        originalBitmap = BitmapLoader.decodeFile(new File(callingIntent.getData().getPath()).getAbsolutePath(), 1440, false);

        if (originalBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Keeps the aspect ratio with integer math: a 1440x960 decode on a 1080-pixel screen
            // becomes 1080 by 1080*960/1440, which is 1080x720. Images no wider than the screen
            // keep their size.
            if (originalBitmap.getWidth() > screenWidth) {
                originalBitmap = BitmapScaler.scale(originalBitmap, screenWidth, (screenWidth * originalBitmap.getHeight()) / originalBitmap.getWidth());
            }

            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
            doneIcon.mutate();
            doneIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            saveIcon = ContextCompat.getDrawable(this, R.drawable.saveicon2);
            saveIcon.mutate();
            editorLayout = (RelativeLayout) findViewById(R.id.relEditorSupport);
            frameScroll = (HorizontalScrollView) findViewById(R.id.frame_visible);
            stickerLayer = (RelativeLayout) findViewById(R.id.relStickerView);
            maskBitmap = BitmapLoader.decodeResource(this, new int[]{300, 300}, R.drawable.btn_mask);
            // A 300x300 decode becomes a square of (screenWidth*2)/5, e.g. 432 pixels on a
            // 1080-pixel screen.
            maskBitmap = BitmapScaler.scale(maskBitmap, (screenWidth * 2) / 5, (screenWidth * 2) / 5);
            frameRecyclerView = (RecyclerView) findViewById(R.id.frmrecyviews);
            frameContainer = (FrameLayout) findViewById(R.id.framlayout_save);
            frameImageView = (Imgfitsctren) findViewById(R.id.imgEditorFrames);
            // The frame image is set before the photo layer is added, because addInitPhotoLayer
            // passes frameImageView to the layer's init.
            frameImageView.setImageResource(R.drawable.scanryframe1);

            // Needs stickerLayer and screenWidth, both assigned above.
            addInitPhotoLayer(originalBitmap);
            frameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            stickerView = (StickerView) findViewById(R.id.stickerimtviews);
            // A transparent background lets the photo and frame beneath show through the sticker
            // view.
            stickerView.setBackgroundColor(Color.TRANSPARENT);
            stickerView.setLocked(false);
            stickerView.setConstrained(true);
            frameButton = (ImageView) findViewById(R.id.framebutonimf);
            frameButton.setOnClickListener(new ShowFrameScrollListener(this));

            flipButton = (ImageView) findViewById(R.id.flipbutingview);
            flipButton.setOnClickListener(new FlipClickListener(this));

            filterButton = (ImageView) findViewById(R.id.filteeffectbuttons);
            filterButton.setOnClickListener(new ShowFrameRecyclerListener(this));

            rainbowButton = (ImageView) findViewById(R.id.rainbowimgview);
            sparkleButton = (ImageView) findViewById(R.id.sparkleimgviw);
            stickerButton = (ImageView) findViewById(R.id.stimainsirs);
            animationButton = (ImageView) findViewById(R.id.anialbutonsd);
            combineButton = (ImageView) findViewById(R.id.combitomsd);
            textButton = (ImageView) findViewById(R.id.txtbitimgview);
            saveButton = (ImageView) findViewById(R.id.bsavbotms);
            textPanel = (RelativeLayout) findViewById(R.id.relativeText);
            fontRecyclerView = (RecyclerView) findViewById(R.id.recycleColor);
            mainTextEdit = (EditText) findViewById(R.id.mainTxtEditText);
            ImageView keyboard = (ImageView) findViewById(R.id.txtKeyboard);
            keyboard.setOnClickListener(new ShowFontEditListener(this));

            mainTextEdit.addTextChangedListener(new MainTextWatcher(this));

            ImageView typeface = (ImageView) findViewById(R.id.txtTypeFace);
            typeface.setOnClickListener(new ShowRecyclerClickListener(this));

            ImageView txtColor = (ImageView) findViewById(R.id.txtColor);
            txtColor.setOnClickListener(new ShowColorListClickListener(this));

            // Sticker operations on stickerView are reported to LandscapeStickerListener.
            stickerView.setOnStickerOperationListener(new LandscapeStickerListener(this));

            frameButton1 = (ImageButton) findViewById(R.id.pic_frame_1);
            frameButton2 = (ImageButton) findViewById(R.id.pic_frame_2);
            frameButton3 = (ImageButton) findViewById(R.id.pic_frame_3);
            frameButton4 = (ImageButton) findViewById(R.id.pic_frame_4);
            frameButton5 = (ImageButton) findViewById(R.id.pic_frame_5);
            frameButton6 = (ImageButton) findViewById(R.id.pic_frame_6);
            frameButton7 = (ImageButton) findViewById(R.id.pic_frame_7);
            frameButton8 = (ImageButton) findViewById(R.id.pic_frame_8);
            frameButton9 = (ImageButton) findViewById(R.id.pic_frame_9);
            frameButton10 = (ImageButton) findViewById(R.id.pic_frame_10);
            frameButton11 = (ImageButton) findViewById(R.id.pic_frame_11);
            frameButton12 = (ImageButton) findViewById(R.id.pic_frame_12);
            frameButton13 = (ImageButton) findViewById(R.id.pic_frame_13);
            frameButton14 = (ImageButton) findViewById(R.id.pic_frame_14);
            frameButton15 = (ImageButton) findViewById(R.id.pic_frame_15);
            frameButton16 = (ImageButton) findViewById(R.id.pic_frame_16);
            frameButton17 = (ImageButton) findViewById(R.id.pic_frame_17);
            frameButton18 = (ImageButton) findViewById(R.id.pic_frame_18);
            frameButton19 = (ImageButton) findViewById(R.id.pic_frame_19);
            frameButton20 = (ImageButton) findViewById(R.id.pic_frame_20);
            frameButton1.setOnClickListener(new FrameSelectListener1(this));
            frameButton2.setOnClickListener(new FrameSelectListener2(this));
            frameButton3.setOnClickListener(new FrameSelectListener3(this));
            frameButton4.setOnClickListener(new FrameSelectListener4(this));
            frameButton5.setOnClickListener(new FrameSelectListener5(this));
            frameButton6.setOnClickListener(new Frame6ClickListener(this));
            frameButton7.setOnClickListener(new Frame7ClickListener(this));
            frameButton8.setOnClickListener(new Frame8ClickListener(this));
            frameButton9.setOnClickListener(new Frame9ClickListener(this));
            frameButton10.setOnClickListener(new Frame10ClickListener(this));
            frameButton11.setOnClickListener(new Frame11ClickListener(this));
            frameButton12.setOnClickListener(new Frame12ClickListener(this));
            frameButton13.setOnClickListener(new Frame13ClickListener(this));
            frameButton14.setOnClickListener(new Frame14ClickListener(this));
            frameButton15.setOnClickListener(new Frame15ClickListener(this));
            frameButton16.setOnClickListener(new Frame16ClickListener(this));
            frameButton17.setOnClickListener(new Frame17ClickListener(this));
            frameButton18.setOnClickListener(new Frame18ClickListener(this));
            frameButton19.setOnClickListener(new Frame19ClickListener(this));
            frameButton20.setOnClickListener(new Frame20ClickListener(this));

            animationButton.setOnClickListener(new ShowStickerDialogListener(this));
            textButton.setOnClickListener(new HidePanelListener(this));
            saveButton.setOnClickListener(new LockAndSaveListener(this));

            // cycleAlignMode, toggleShadowMode and the text write-back read these buttons' tags as
            // Integer values, so each tag needs an Integer before the first click; a null tag
            // throws at getTag().equals.
            alignButton = (ImageView) findViewById(R.id.txtAlign);
            alignButton.setOnClickListener(new CycleAlignClickListener(this));
            shadowButton = (ImageView) findViewById(R.id.txtSHadow);
            shadowButton.setOnClickListener(new ToggleShadowModeClickListener(this));

            controlsLayout = (LinearLayout) findViewById(R.id.linbutonlyaouter);

            // Runs last and fills frameRecyclerView with the frame thumbnails.
            loadFrameThumbs();
        }
    }

    /**
     * Cycles the Integer tag 1 to 2 to 3 and back to 1; any other tag value is left as it is. The
     * tag is later passed to TextStickerView.setAlign.
     */
    final void cycleAlignMode() {
        if (alignButton.getTag().equals(1)) {
            alignButton.setTag(2);
        } else if (alignButton.getTag().equals(2)) {
            alignButton.setTag(3);
        } else if (alignButton.getTag().equals(3)) {
            alignButton.setTag(1);
        }
    }

    /**
     * Flips the Integer tag between 0 and 1 and leaves other values alone; the tag is later passed
     * to setShadow.
     */
    final void toggleShadowMode() {
        if (shadowButton.getTag().equals(0)) {
            shadowButton.setTag(1);
        } else if (shadowButton.getTag().equals(1)) {
            shadowButton.setTag(0);
        }
    }


    /**
     * Needs thumbnailAdapter to exist, so loadFrameThumbs calls it right after creating the
     * adapter.
     */
    private void bindFrameAdapter() {
        thumbnailAdapter.setOnItemClickListener(new StickerSelectListener(this));
    }

    /**
     * Needs filterAdapter set before the call; taps on filter thumbnails then go to
     * PicEffectSelectListener.
     */
    final void bindFilterAdapter() {
        filterAdapter.setOnItemClickListener(new PicEffectSelectListener(this));
    }

    // TOOLBAR TINT COLOR
    private Drawable doneIcon;
    private Drawable saveIcon;

    // ACTION BAR
    @SuppressLint("PrivateResource")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Tints the loader icon and starts it as an Animatable; the cast expects the loader item's
        // drawable to be animatable.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);

        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoaderIcon = menuItemLoader.getIcon();
        if (menuItemLoaderIcon != null) {
            try {
                menuItemLoaderIcon.mutate();
                menuItemLoaderIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                menuItemLoader.setIcon(menuItemLoaderIcon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) menuItemLoader.getIcon()).start();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the crop and loader items is visible at a time.
        menu.findItem(R.id.menu_crop).setVisible(!menuLoaderVisible);
        menu.findItem(R.id.menu_loader).setVisible(menuLoaderVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Dispatches on editMode. In mode 0, done saves and home finishes. In mode 1, done copies the
     * panel state into the sticker being edited, home drops the edit state, and the panel closes
     * either way. In mode 2, any item returns to mode 0. In mode 3, done snapshots the filter and
     * frame values and any other item restores them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (editMode == 0) {
            if (item.getItemId() == R.id.menu_crop) {
                saveRequested = true;
                saveEditedImage();
            } else if (item.getItemId() == android.R.id.home) {
                saveRequested = false;
                finish();
            }
        } else if (editMode == 1) {
            if (item.getItemId() == R.id.menu_crop) {
                // Empty text leaves the sticker unchanged, but the panel still closes below.
                if (!textContent.equals("")) {

                    // Only the first TextStickerView in edit mode gets the values; the break stops
                    // the loop there. The Integer casts of the two button tags throw if a tag
                    // holds another type, and that error is logged.
                    for (int i = 0; i < editorLayout.getChildCount(); i++) {

                        try {
                            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                                if (((TextStickerView) editorLayout.getChildAt(i)).isEditing()) {
                                    ((TextStickerView) editorLayout.getChildAt(i)).setEdit(false);
                                    ((TextStickerView) editorLayout.getChildAt(i)).setText(textContent);
                                    ((TextStickerView) editorLayout.getChildAt(i)).setColor(textColor);
                                    ((TextStickerView) editorLayout.getChildAt(i)).setFont(fontName);
                                    ((TextStickerView) editorLayout.getChildAt(i)).setAlign((Integer) alignButton.getTag());
                                    ((TextStickerView) editorLayout.getChildAt(i)).setShadow((Integer) shadowButton.getTag());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                }
            } else if (item.getItemId() == android.R.id.home) {
                clearTextEditing();
            }
            // Runs for done, home and any other item while in mode 1.
            textPanel.setVisibility(View.GONE);
            editMode = 0;
            setButtonsClickable(true);
            hideKeyboard();
        } else if (editMode == 2) {
            if (item.getItemId() == R.id.menu_crop) {
                editMode = 0;
                setButtonsClickable(true);
            } else {
                editMode = 0;
                setButtonsClickable(true);
            }
        } else if (editMode == 3) {
            if (item.getItemId() == R.id.menu_crop) {
                savedFilterMax = filterMax;
                savedFilterState = filterState;
                savedFilterAlpha = filterAlpha;
                savedFrameColor = frameColor;
                savedFrameColorCopy = frameColorCopy;
                savedFrameAlpha = frameAlpha;
                savedFrameShadow = frameShadow;
            } else {
                filterMax = savedFilterMax;
                filterState = savedFilterState;
                filterAlpha = savedFilterAlpha;
                frameColor = savedFrameColor;
                frameColorCopy = savedFrameColorCopy;
                frameAlpha = savedFrameAlpha;
                frameShadow = savedFrameShadow;
            }
            controlsLayout.setVisibility(View.VISIBLE);
            frameRecyclerView.setVisibility(View.VISIBLE);
            editMode = 0;
            setButtonsClickable(true);
        }
        // super runs for every item, whatever the mode.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles system back press. In the main mode shows the exit dialog, otherwise leaves the current edit mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in mode 0 opens the exit confirmation once. In the other modes it leaves the mode the
        // same way the toolbar cancel does, and returns false so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode == 0) {
                saveRequested = false;
                onBackPressed();
                // Handled here: super would track the key and call onBackPressed again on key up.
                return true;
            } else if (editMode == 1) {
                // Unlike the toolbar path, this neither writes the text back nor hides the
                // keyboard.
                clearTextEditing();
                editMode = 0;
                textPanel.setVisibility(View.GONE);
                setButtonsClickable(true);
                return false;
            } else if (editMode == 2) {

                editMode = 0;
                setButtonsClickable(true);
                return false;
            } else if (editMode == 3) {
                // Same rollback as the toolbar's cancel in mode 3.
                filterMax = savedFilterMax;
                filterState = savedFilterState;
                filterAlpha = savedFilterAlpha;
                frameColor = savedFrameColor;
                frameColorCopy = savedFrameColorCopy;
                frameAlpha = savedFrameAlpha;
                frameShadow = savedFrameShadow;
                editMode = 0;
                controlsLayout.setVisibility(View.VISIBLE);
                frameRecyclerView.setVisibility(View.VISIBLE);
                setButtonsClickable(true);
                return false;

            }
        }
        // Keys other than back take the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Captures the editor and saves it in the background
     */
    private void saveEditedImage() {
        // The capture is taken on the calling thread before the bitmap goes to the background
        // save.
        saveBitmapAsync(captureEditorView());
    }

    /**
     * Renders the frame container into a new bitmap
     *
     * @return the rendered bitmap
     */
    final Bitmap captureEditorView() {
        // Uses frameContainer's size at call time; a zero width or height makes createBitmap throw
        // IllegalArgumentException, so the container must already be laid out.
        Bitmap screenshot = Bitmap.createBitmap(frameContainer.getWidth(), frameContainer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        frameContainer.draw(canvas);
        return screenshot;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 102 is handled, and a grant there retries the save. An interrupted
            // request delivers no results and retries nothing.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveEditedImage();
                    break;
                }
        }
    }

    /**
     * The user's photo becomes the first layer. It is a screenWidth-square ImageStickerView at (0,
     * 0), tagged "isimage".
     */
    private void addInitPhotoLayer(Bitmap bitmap) {
        // The cast expects the factory's result for 0 to be an ImageStickerView.
        ImageStickerView stickerLayer = (ImageStickerView) StickerViewFactory.create(0, this);
        stickerLayer.init(this, frameImageView);
        stickerLayer.setImage(bitmap);
        stickerLayer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));
        stickerLayer.setOffset(0, 0);
        // The local variable shadows the field; this.stickerLayer is the container RelativeLayout
        // that receives the new layer.
        this.stickerLayer.addView(stickerLayer);
        stickerLayer.setTag("isimage");
    }

    /**
     * Any path containing pics_00001 clears the filter. Other paths map to an overlay asset:
     * photofiltter/piceffect_abc.jpg is decoded as photofiltter/abc.png, bounded by 512x512.
     */
    final void applyFilterPath(String effectPath) {
        if (effectPath.contains("pics_00001")) {
            frameBitmap = null;
            applyFilterBitmap(null);
            return;
        }
        // Both replace calls change every occurrence in the path, not only the prefix or
        // extension.
        frameBitmap = BitmapLoader.decodeAsset(this, new int[]{512, 512}, effectPath.replace("piceffect_", "").replace("jpg", "png"));
        applyFilterBitmap(frameBitmap);
    }

    /**
     * Each ImageStickerView child gets a fresh blend of originalBitmap with the overlay, or
     * originalBitmap itself when the overlay is null. A failure on one child is logged and the
     * loop goes on to the next.
     */
    final void applyFilterBitmap(Bitmap bitmap) {
        for (int i = 0; i < stickerLayer.getChildCount(); i = i + 1) {
            try {
                if (stickerLayer.getChildAt(i) instanceof ImageStickerView) {
                    if (bitmap != null) {
                        ((ImageStickerView) stickerLayer.getChildAt(i)).setImage(BitmapScaler.blend(this, originalBitmap, bitmap));
                    } else {
                        ((ImageStickerView) stickerLayer.getChildAt(i)).setImage(originalBitmap);
                    }
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Adds a frame sticker layer. Dropping thumb_ from the thumbnail path gives the full asset,
     * e.g. photo_frames/thumb_a.png becomes photo_frames/a.png, decoded within 720x720.
     */
    final void showDrawableFrameSticker(String thumbPath) {
        TextStickerView textStickerView = new TextStickerView(this, true);
        // The layer fills its parent, pinned vertically to imgSubColor.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.imgSubColor);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.imgSubColor);
        editorLayout.addView(textStickerView, layoutParams);
        Bitmap bitmap = BitmapLoader.decodeAsset(this, new int[]{720, 720}, thumbPath.replace("thumb_", ""));
        // The longer side becomes half the screen width. On a 1080 screen, 720x480 scales to 540
        // by 540*480/720, which is 540x360, and 480x720 scales to 360x540.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapScaler.scale(bitmap, screenWidth / 2, ((screenWidth / 2) * bitmap.getHeight()) / bitmap.getWidth());
        } else {
            bitmap = BitmapScaler.scale(bitmap, ((screenWidth / 2) * bitmap.getWidth()) / bitmap.getHeight(), screenWidth / 2);
        }
        textStickerView.setBitmap(bitmap, true);
        // The tag keeps the thumbnail path with thumb_, not the decoded path.
        textStickerView.setTag(thumbPath);
    }

    /**
     * This matches showDrawableFrameSticker, but it decodes the given path unchanged and creates the sticker
     * with false instead of true.
     */
    final void showDrawableSticker(String assetPath) {
        TextStickerView textStickerView = new TextStickerView(this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.imgSubColor);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.imgSubColor);
        editorLayout.addView(textStickerView, layoutParams);
        // Decoded within 512x512, a tighter bound than the 720x720 used for frame stickers.
        Bitmap bitmap = BitmapLoader.decodeAsset(this, new int[]{512, 512}, assetPath);
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = BitmapScaler.scale(bitmap, screenWidth / 2, ((screenWidth / 2) * bitmap.getHeight()) / bitmap.getWidth());
        } else {
            bitmap = BitmapScaler.scale(bitmap, ((screenWidth / 2) * bitmap.getWidth()) / bitmap.getHeight(), screenWidth / 2);
        }
        textStickerView.setBitmap(bitmap, true);
        textStickerView.setTag(assetPath);
    }

    // SET ALL VISIBLE STICKER FOCUS FLAG IS FALSE
    private void clearTextFocus() {
        // Focusable acts as the selection flag. Hit-testing honours a sticker's delete, rotate,
        // edit and flip icons only while it is focusable.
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
     * Turns edit mode off on every TextStickerView child.
     */
    private void clearTextEditing() {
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

    // TOUCH ANY STICKER LISTENER
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sticker hit-testing runs only while the text panel is hidden. While the panel is open,
        // or when the photo did not decode and no view was set up, touches go straight to the
        // normal view dispatch.
        if (originalBitmap != null && textPanel.getVisibility() == View.GONE) {

            int eventX;
            int eventY;

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchedSticker = false;
                // Converts the touch into editorLayout coordinates using ViewPosition's left and
                // top for the layout, which is the space the sticker hit tests take.
                eventX = (int) ev.getX() - ViewPosition.getViewLeft(editorLayout);
                eventY = (int) ev.getY() - ViewPosition.getViewTop(editorLayout);


                // Walks children from last to first. A RelativeLayout draws later children on top,
                // so the topmost sticker is tested first.
                for (int i = editorLayout.getChildCount() - 1; i >= 0; i--) {

                    try {
                        if (editorLayout.getChildAt(i) instanceof TextStickerView) {

                            TextStickerView tsv = (TextStickerView) editorLayout.getChildAt(i);

                            // Icons are checked in this order: delete, rotate, edit, flip, then
                            // the body. For the delete, rotate and flip icons this method only
                            // records the hit and stops, and the event still goes on to
                            // super.dispatchTouchEvent.
                            if (tsv.isOnDeleteIcon(eventX, eventY) && tsv.isFocusable()) {
                                touchedSticker = true;
                                break;
                            }

                            if (tsv.isOnRotateIcon(eventX, eventY) && tsv.isFocusable()) {
                                touchedSticker = true;
                                break;
                            }

                            if (tsv.isOnEditIcon(eventX, eventY) && tsv.isFocusable()) {
                                touchedSticker = true;

                                // On a sticker with empty text, the edit icon swaps the color
                                // strip into frameRecyclerView, building a new ColorAdapter sized
                                // to the strip's current height, instead of opening the text
                                // panel.
                                if (tsv.getText().equals("")) {
                                    tsv.setEdit(true);
                                    colorListAdapter = new ColorAdapter(colorHexes, this, frameRecyclerView.getHeight());
                                    frameRecyclerView.setAdapter(colorListAdapter);
                                    colorListAdapter.setOnItemClickListener(new ColorPickListener(this));
                                } else {
                                    // With non-empty text, the edit icon opens the panel in mode
                                    // 1, loads the sticker's align, shadow, color, font and text,
                                    // and asks for the keyboard.
                                    editMode = 1;
                                    tsv.setEdit(true);
                                    textPanel.setVisibility(View.VISIBLE);
                                    fontRecyclerView.setVisibility(View.GONE);
                                    mainTextEdit.setVisibility(View.VISIBLE);

                                    alignButton.setTag(tsv.getAlign());
                                    mainTextEdit.requestFocus();

                                    if (alignButton.getTag().equals(1)) {

                                    } else if (alignButton.getTag().equals(2)) {

                                    } else if (alignButton.getTag().equals(3)) {

                                    }

                                    shadowButton.setTag(tsv.getShadow());
                                    if (shadowButton.getTag().equals(0)) {

                                    } else if (shadowButton.getTag().equals(1)) {

                                    }

                                    // updateTextProperties skips empty values, so a sticker with
                                    // an empty color or font keeps whatever the earlier edit left
                                    // in textColor or fontName.
                                    updateTextProperties(tsv.getColor(), tsv.getFont(), tsv.getText());
                                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    mgr.showSoftInput(mainTextEdit, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;

                            } else {

                                if (tsv.isOnFlipIcon(eventX, eventY) && tsv.isFocusable()) {
                                    touchedSticker = true;
                                    break;
                                }

                                // A body hit selects the sticker. clearTextFocus unselects the
                                // others, and bringToFront moves it to the end of the child list,
                                // so it draws on top and is hit first next time.
                                if (tsv.getContentRect().contains(eventX, eventY)) {
                                    touchedSticker = true;

                                    if (!tsv.isFocusable()) {
                                        clearTextFocus();
                                        tsv.setFocusable(true);
                                        tsv.bringToFront();
                                    }

                                    // Taps at 1000 ms and 1250 ms are 250 ms apart, within 300, so
                                    // the editor opens and the pending flag clears. Taps 400 ms
                                    // apart make the second tap a new first tap. The pending tap
                                    // is not tied to one sticker, so body taps on two stickers
                                    // within 300 ms open the second.
                                    if (doubleTapPending) {
                                        // Calculate the time that has elapsed between the two taps.
                                        long elapsedTime = System.currentTimeMillis() - lastTapTime;

                                        if (elapsedTime <= 300) {
                                            // Double tap: open the text editor for this sticker
                                            doubleTapPending = false;

                                            // A double tap on a sticker with empty text only
                                            // clears the pending flag.
                                            if (!tsv.getText().equals("")) {
                                                editMode = 1;
                                                tsv.setEdit(true);
                                                textPanel.setVisibility(View.VISIBLE);
                                                fontRecyclerView.setVisibility(View.GONE);
                                                mainTextEdit.setVisibility(View.VISIBLE);

                                                alignButton.setTag(tsv.getAlign());
                                                mainTextEdit.requestFocus();

                                                if (alignButton.getTag().equals(1)) {

                                                } else if (alignButton.getTag().equals(2)) {

                                                } else if (alignButton.getTag().equals(3)) {

                                                }

                                                shadowButton.setTag(tsv.getShadow());
                                                if (shadowButton.getTag().equals(0)) {

                                                } else if (shadowButton.getTag().equals(1)) {

                                                }

                                                updateTextProperties(tsv.getColor(), tsv.getFont(), tsv.getText());

                                                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                mgr.showSoftInput(mainTextEdit, InputMethodManager.SHOW_IMPLICIT);
                                            }

                                        } else {
                                            // Not a double-tap.
                                            doubleTapPending = true;
                                            lastTapTime = System.currentTimeMillis();
                                        }
                                    } else {
                                        // First tap
                                        doubleTapPending = true;
                                        lastTapTime = System.currentTimeMillis();
                                    }
                                    // The topmost sticker under the finger takes the tap alone.
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }


            // The strip's band spans the full screen width, from the strip's top to its top plus
            // its height.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                Rect stripBounds = new Rect(0, ViewPosition.getViewTop(frameRecyclerView), screenWidth, ViewPosition.getViewTop(frameRecyclerView) + frameRecyclerView.getHeight());


                // When ACTION_DOWN hit no sticker, focus is cleared, unless the color strip is
                // showing and the release lands in its band. That lets a color pick keep the
                // selected sticker.
                if (!touchedSticker) {

                    // Compares the strip's adapter by identity with colorListAdapter; any other
                    // adapter, including the frame thumbnails, clears the focus.
                    if (frameRecyclerView.getAdapter() != colorListAdapter) {
                        clearTextFocus();
                    } else if (!stripBounds.contains((int) ev.getX(), (int) ev.getY())) {
                        clearTextFocus();
                    }
                }


            }
        }
        // An exception from the normal dispatch is dropped and the event reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Last ColorAdapter built by the edit-icon path; dispatchTouchEvent compares the strip's
     * adapter with it by identity.
     */
    private ColorAdapter colorListAdapter;


    /**
     * Keeps only photo_frames entries containing thumb_ and prefixes the folder, e.g. thumb_a.png
     * becomes photo_frames/thumb_a.png. If listing throws, assetFrameNames keeps its previous
     * value and is filtered again.
     */
    private void loadFrameThumbs() {
        try {
            assetFrameNames = getAssets().list("photo_frames");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (assetFrameNames != null) {
            List<String> temp = new ArrayList<String>();
            for (String s : assetFrameNames) {
                if (s.contains("thumb_")) {
                    temp.add("photo_frames" + "/" + s);
                }
            }
            assetFrameNames = temp.toArray(new String[temp.size()]);
            thumbnailAdapter = new ThumbnailAdapter(assetFrameNames, this);
            frameRecyclerView.setAdapter(thumbnailAdapter);
            bindFrameAdapter();
        }
    }

    /**
     * Filters photofiltter entries containing piceffect_ the same way. Instead of setting an
     * adapter, it registers LayoutReadyListener and requests a layout, so that listener's work
     * waits for the strip's next layout pass.
     */
    final void loadFilterThumbs() {
        try {
            assetFrameNames = getAssets().list("photofiltter");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (assetFrameNames != null) {
            List<String> temp = new ArrayList<String>();
            for (String s : assetFrameNames) {
                if (s.contains("piceffect_")) {
                    temp.add("photofiltter" + "/" + s);
                }
            }
            assetFrameNames = temp.toArray(new String[temp.size()]);
            frameRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
            frameRecyclerView.requestLayout();

        }
    }

    /**
     * Load font assets and load them to {@link RecyclerView}
     */
    final void loadFontThumbs() {
        // Fetch assets - Fonts
        try {
            fontAssetNames = getAssets().list("font_typefaces");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontAssetNames != null) {
            for (int i = 0; i < fontAssetNames.length; i++) {
                fontAssetNames[i] = "font_typefaces" + "/" + fontAssetNames[i];
            }
            FontAdapter fontAdapter = new FontAdapter(fontAssetNames, this);
            fontRecyclerView.setAdapter(fontAdapter);
            // Font picks from the list go to ItemPathListener.
            fontAdapter.setOnItemClickListener(new ItemPathListener(this));
        }
    }

    /**
     * Each non-empty argument replaces its stored value, and only the text is also pushed into
     * mainTextEdit. A null argument throws at equals.
     */
    final void updateTextProperties(String color, String font, String text) {
        if (!text.equals("")) {
            mainTextEdit.setText(text);
            textContent = text;
        }
        if (!color.equals("")) {
            textColor = color;
        }
        if (!font.equals("")) {
            fontName = font;
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; with nothing focused, the keyboard
     * is left as it is.
     */
    final void hideKeyboard() {
        View view = Landscpframe_Main.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Covers seven toolbar buttons plus editorLayout; the sparkle, sticker and save buttons are
     * not included.
     */
    private void setButtonsClickable(boolean val) {
        frameButton.setClickable(val);
        filterButton.setClickable(val);
        rainbowButton.setClickable(val);
        animationButton.setClickable(val);
        textButton.setClickable(val);
        combineButton.setClickable(val);
        flipButton.setClickable(val);
        editorLayout.setClickable(val);
    }

    @Override
    public void onBackPressed() {

        // Cancelable, so the back key closes the dialog without running either button listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(Landscpframe_Main.this);

        builder.setMessage("Are you sure want to go back ?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new ExitDialogListener(this));
        builder.setNegativeButton(
                "No",
                new CancelDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Image sticker selection triggers no action here.
     */
    @Override
    public void onImageStickerSelected(ImageStickerView imageView) {

    }

    /**
     * Save bitmap into external directory
     *
     * @param bitmap original bitmap
     */
    final void saveBitmapAsync(Bitmap bitmap) {
        // Starts SaveBitmapTask with the captured bitmap.
        new SaveBitmapTask(this, this, bitmap).execute();
    }

    // SAVE IMAGE
    final String saveBitmapToPng() throws InterruptedException {

        // The external storage root has no trailing separator, so save_path_name must start and
        // end with one for the timestamp to become the file name. Two saves in the same
        // millisecond would get the same name.
        String filePath = Environment.getExternalStorageDirectory().toString() + getString(R.string.save_path_name) + System.currentTimeMillis() + ".png";
        File file = new File(filePath);
        // The mkdirs result is not checked; a missing folder shows up as the FileNotFoundException
        // below, which makes the method return null.
        file.getParentFile().mkdirs();
        try {
            OutputStream outStream = new FileOutputStream(filePath);
            // Fully transparent borders are cut off before writing.
            Bitmap saveBitmap = trimTransparentBorders(savedBitmap);

            // PNG is lossless, so the quality value 90 has no effect on the output.
            saveBitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);

            outStream.flush();
            outStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // A failed write gives null instead of the path.
        return filePath;
    }

    /**
     * Scans every pixel for the bounding box of pixels not equal to Color.TRANSPARENT; a pixel
     * with zero alpha but other color bits counts as content. Content at x 2 to 5 and y 3 to 7
     * gives width 3 and height 4, so the crop starts at (2,3) and is 4x5. Content only one pixel
     * wide or tall, or none at all, gives a width or height of zero or less, and the image comes
     * back untrimmed.
     */
    private Bitmap trimTransparentBorders(Bitmap image) {

        int minX = image.getWidth();
        int minY = image.getHeight();
        int maxX = 0;
        int maxY = 0;

        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {

                int pixel = image.getPixel(x, y);

                if (pixel == Color.TRANSPARENT) {
                    continue;
                }

                if (minX > x) {
                    minX = x;
                }
                if (minY > y) {
                    minY = y;
                }
                if (maxX < x) {
                    maxX = x;
                }
                if (maxY < y) {
                    maxY = y;
                }
            }
        }

        int width = maxX - minX;
        int height = maxY - minY;

        if (0 < width && 0 < height) {
            image = Bitmap.createBitmap(image, minX, minY, width + 1, height + 1);
        }

        return image;
    }

    // ADS
    /*
    Display interstitial ad, or load one if none is ready
     */
    final void showInterstitialAd() {
        // Shows a ready ad; otherwise it only starts a load for a later call.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    final void loadInterstitialAd() {
        // Skips a new request while an ad is already loaded.
        if (!interstitialAd.isLoaded()) {
            // The request is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // An undecodable photo left the views unset (see onCreate).
        if (originalBitmap == null) {
            return;
        }
        // Runs on every focus change, gained or lost. It copies frameImageView's laid-out size
        // onto the photo layer container and the capture container, so both match the frame.
        int frameImageViewWidth = frameImageView.getWidth();
        int frameImageViewHeight = frameImageView.getHeight();
        stickerLayer.getLayoutParams().height = frameImageViewHeight;
        stickerLayer.getLayoutParams().width = frameImageViewWidth;
        frameContainer.getLayoutParams().height = frameImageViewHeight;
        frameContainer.getLayoutParams().width = frameImageViewWidth;

    }

    /**
     * Shows the full-screen text editor dialog
     */
    @SuppressLint("NewApi")
    final void showTextEditorDialog() {

        // A new dialog is built on every call, and all the dialog view fields are reassigned from
        // it.
        textEditorDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textEditorDialog.setContentView(R.layout.kindlelayout69);
        textEditorDialog.setCancelable(true);
        textEditorDialog.setCanceledOnTouchOutside(true);
        textEditorDialog.show();

        // GET THE LINEAR LAYOUT TO SHOW DIFFERENT CONTENT
        final LinearLayout optionsPanel = (LinearLayout) textEditorDialog.findViewById(R.id.numberlinyers);

        // GET THE USER FRAME FOR TEXT COLOR LIST AND FONT LIST
        LinearLayout fonttextcolors = (LinearLayout) textEditorDialog.findViewById(R.id.fnttxtcollers);
        // Sets the color and font panel to a third of MainActivity.screenHeight, which must
        // already hold a value.
        fonttextcolors.getLayoutParams().height = MainActivity.screenHeight / 3;

        // SET THE IMAGE BUTTON FOR REQUIRED TASK
        keyboardButton = (ImageView) textEditorDialog.findViewById(R.id.kyboards);

        fontStyleButton = (ImageView) textEditorDialog.findViewById(R.id.txtstyles);

        textColorButton = (ImageView) textEditorDialog.findViewById(R.id.txtcolor);
        textColorBackButton = (ImageView) textEditorDialog.findViewById(R.id.backtxtcolor);

        shadowColorButton = (ImageView) textEditorDialog.findViewById(R.id.shocilors);
        lineTextButton = (ImageView) textEditorDialog.findViewById(R.id.lintxts);
        okColorButton = (ImageView) textEditorDialog.findViewById(R.id.okaycolors);

        previewText = (Photokindlesticer12) textEditorDialog.findViewById(R.id.pictureedits);
        fontGrid = (GridView) textEditorDialog.findViewById(R.id.gridvietxts);
        colorGrid = (GridView) textEditorDialog.findViewById(R.id.gridcoloes);
        backColorGrid = (GridView) textEditorDialog.findViewById(R.id.gridbaclcolor);
        colorIdGrid = (GridView) textEditorDialog.findViewById(R.id.gridcolids);

        linkColorsLayout = (LinearLayout) textEditorDialog.findViewById(R.id.linkabkers);
        outlineColorsLayout = (LinearLayout) textEditorDialog.findViewById(R.id.outlinbackcolors);

        opacitySeekBar = (SeekBar) textEditorDialog.findViewById(R.id.opocitycolors);
        shadowSeekBar = (SeekBar) textEditorDialog.findViewById(R.id.shkbarids);

        previewText.setGravity(Gravity.CENTER);

        // SEEKBAR SET FOR TRANSPARENCY
        opacitySeekBar.setOnSeekBarChangeListener(new BackgroundAlphaListener(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowAlphaListener(this));

        // CLICK LISTENER FOR TICK BUTTON OF TEXT EDITOR
        okColorButton.setOnClickListener(new AddTextClickListener(this));

        // CLICK LISTENER FOR BACKGROUND COLOR FOR TEXT EDITOR
        textColorBackButton.setOnClickListener(new TextBackColorTabListener(this, optionsPanel));
        // CLICK LISTENER FOR SHADOW COLOR BUTTON INSIDE TEXT EDITOR

        shadowColorButton.setOnClickListener(new ShadowColorTabListener(this, optionsPanel));

        // CLICK LISTENER TO CYCLE TEXT ALIGNMENT

        lineTextButton.setOnClickListener(new AlignToggleListener(this, optionsPanel));

        // CLICK LISTENER FOR TEXT COLOR INSIDE TEXT EDITOR
        textColorButton.setOnClickListener(new TextColorTabListener(this, optionsPanel));
        // CLICK LISTENER TO SHOW DIFFERENT FONT FOR TEXT
        fontStyleButton.setOnClickListener(new FontStyleTabListener(this, optionsPanel));

        // CLICK LISTENER TO OPEN THE INPUT METHOD
        keyboardButton.setOnClickListener(new KeyboardToggleListener(this, optionsPanel));

        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard together with the dialog.
        input.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Static helper that hides the keyboard for the window that v belongs to.
     */
    public static void hideKeyboardFor(final Context c, final View v) {
        final InputMethodManager inputMethodManager = (InputMethodManager) c.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Add sticker dialog
     */
    final void showStickerDialog() {

        // A new dialog on each call; it is shown only at the end, after the grid and the tabs are
        // wired.
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.kindlelayout72);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        // The last dialog's banner goes with it. Without a network, the banner is collapsed to
        // zero height instead of loading.
        if (adView != null) {
            adView.destroy();
        }
        // Destroying the previous banner first keeps a single live AdView, since each call finds a
        // new one in the new dialog.
        if (SceneryEditorApp.isNetworkAvailable(getApplicationContext())) {
            adView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
            adView.loadAd(adRequest);
        } else {
            adView = (AdView) stickerDialog.findViewById(R.id.mainLayout1);
            adView.getLayoutParams().height = 0;
        }

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikergridview);
        // The grid starts on StickerCategory.resources; the category tabs below are wired to
        // listener classes that hold this activity.
        stickerAdapter = new StickerGridAdapter(this, R.layout.kindlelayout77, StickerCategory.resources, this);
        stickerGrid.setAdapter(stickerAdapter);

        stickerTabBird = (ImageView) stickerDialog.findViewById(R.id.stikbutonsbird);
        stickerTab1 = (ImageView) stickerDialog.findViewById(R.id.stikbutons1);
        stickerTab5 = (ImageView) stickerDialog.findViewById(R.id.stikbutons5);
        stickerTab2 = (ImageView) stickerDialog.findViewById(R.id.stikbutons2);
        stickerTab3 = (ImageView) stickerDialog.findViewById(R.id.stikbutons3);
        stickerTab4 = (ImageView) stickerDialog.findViewById(R.id.stikbutons4);

        stickerTabBird.setOnClickListener(new FirstStickerCategoryListener(this));
        stickerTab1.setOnClickListener(new SecondStickerCategoryListener(this));
        stickerTab5.setOnClickListener(new ThirdStickerCategoryListener(this));

        stickerTab2.setOnClickListener(new FourthStickerCategoryListener(this));
        stickerTab3.setOnClickListener(new LandscapeEmptyClickListener(this));
        stickerTab4.setOnClickListener(new LandscapeIdleClickListener(this));

        stickerDialog.show();
    }

    @Override
    public void onStickerSelected(int resId) {
        // Wraps the drawable for resId as a DrawableSticker on stickerView. stickerDialog must
        // exist, because it is dismissed here if it is showing.
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), resId);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * Handler for text color selection; a special value opens the color picker.
     */
    @Override
    public void onTextColorChanged(int colorCode) {
        // #123123 is the marker that opens the AmbilWarna picker, starting at red with alpha
        // enabled; a real color equal to the marker cannot be applied directly. Any other value is
        // applied to the preview text and not stored.
        if (Color.parseColor("#123123") == colorCode) {
            new AmbilWarnaDialog(Landscpframe_Main.this, Color.RED, true, new PreviewTextColorListener(this)).show();
        } else {
            previewText.setTextColor(colorCode);
        }
    }

    @Override
    public void onBackgroundColorChanged(int colorCode) {
        // The opacity bar returns to 255 on every pick, including the clear case, before the pick
        // is applied.
        opacitySeekBar.setProgress(255);
        // For backgrounds, #f2f1f0 opens the picker and #123123 clears the background to
        // transparent, storing Color.TRANSPARENT. Anything else is both stored and applied.
        if (Color.parseColor("#f2f1f0") == colorCode) {
            new AmbilWarnaDialog(Landscpframe_Main.this, Color.RED, true, new BackgroundColorPickListener(this)).show();
        } else if (Color.parseColor("#123123") == colorCode) {
            stickerBackgroundColor = Color.TRANSPARENT;
            previewText.setBackgroundColor(Color.TRANSPARENT);
        } else {
            stickerBackgroundColor = colorCode;
            previewText.setBackgroundColor(colorCode);
        }
    }

    @Override
    public void onShadowColorChanged(int colorCode) {
        // The shadow bar returns to 255 on every pick, including the clear case, before the pick
        // is applied.
        shadowSeekBar.setProgress(255);
        // Shadow picks use the same two markers as backgrounds. Clearing keeps the shadow layer
        // but makes it transparent.
        if (Color.parseColor("#f2f1f0") == colorCode) {
            new AmbilWarnaDialog(Landscpframe_Main.this, Color.RED, true, new ShadowColorPickListener(this)).show();
        } else if (Color.parseColor("#123123") == colorCode) {
            shadowColor = Color.TRANSPARENT;
            // Radius 0.01 with offsets -3 and 3 gives an almost sharp copy of the text 3 pixels
            // left and 3 pixels down.
            previewText.setShadowLayer(0.01f, -3, 3, Color.TRANSPARENT);
        } else {
            shadowColor = colorCode;
            previewText.setShadowLayer(0.01f, -3, 3, colorCode);
        }
    }

    /**
     *  Text Font Picked Listener
     */

    @Override
    public void onFontSelected(Object fontPath) {
        // The argument's toString() is used as an asset path; createFromAsset throws a
        // RuntimeException if no such font asset exists.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), fontPath.toString());
        previewText.setTypeface(typeFace);
    }

    @Override
    protected void onPause() {
        // Pauses the banner, if one was created, and ignores any exception.
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The null check covers an onCreate that ended early after a failed decode.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last sticker dialog's banner together with the activity.
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Renders a view into a new bitmap. A view not yet measured (height 0 or less) is measured
     * with -2 for both specs and laid out at (0,0) with its measured size. A measured view is
     * drawn at its current bounds. A zero measured size makes createBitmap throw.
     */
    public static Bitmap captureView(View v) {
        Bitmap b;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(-2, -2);
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return b;
    }

}
