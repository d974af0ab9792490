/*
 * Shows a picture for editing and saves the edited result. On ACTION_SEND the shared image is
 * resampled into MUS.png and scaled to the screen; on ACTION_MAIN it is taken from
 * PB_MainActivity.resultBitmap. The untouched picture stays in bitmap, and the static edBitmap
 * holds the current edit. onResume redisplays edBitmap, and the compare button swaps between the
 * two while it is held. Each tool button opens its own activity through MyAdmobController. Done
 * runs a chain driven by dialog dismissals: it captures rel, crops transparent edges on a worker
 * thread, writes a PNG on a second thread, adds it to the gallery and opens ShareActivity.
 */
package com.is.photoblender;

import ads.MyAdmobController;
import ads.MyBaseActivityWithAds;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.is.photoblender.stickerview.StickerImageView;
import com.renvinor.frame.database.DbUtils;
import com.renvinor.frame.delegate.Idelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The fields are set in onCreate. The listener classes and the save chain read them later on the
 * main thread or on worker threads.
 */
public class PhotoEditor extends MyBaseActivityWithAds {
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    RelativeLayout allrel;
    RelativeLayout header;
    RelativeLayout footer;
    RelativeLayout forcalrel;
    /**
     * The raw display size in pixels, read once in onCreate. The scaling code declares float
     * locals with the same names, so these fields keep the unscaled values.
     */
    int screenheight=0, screenwidth=0;
    String filename;
    /**
     * Static, so it outlives this instance and is shared with any code that reads
     * PhotoEditor.edBitmap. It starts as the same object as bitmap and is replaced by the capture
     * of rel when done is pressed.
     */
    static Bitmap edBitmap;
    static Bitmap withoutwatermark;
    TextView headertext;
    String photoFile;
    ImageView enhancer, crop, orientation, effects, overlays, frames, border, stickers, text, done, image;
    Button compare;
    Animation bottomUp;
    Animation bottomDown;
    RelativeLayout rel;

    Typeface ttf;
    /**
     * bitmap is the picture as loaded, shown while compare is held down. resultBitmap is the
     * cropped capture that the save thread compresses to disk.
     */
    Bitmap bitmap , resultBitmap;
    LinearLayout logo_ll;

    /**
     * Holds only the most recently added sticker. Earlier stickers stay in rel, but hideSticker
     * reaches only this one.
     */
    StickerImageView stickerImage;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String url = data.getStringExtra("data");
            stickerImage = new StickerImageView(this);
            stickerImage.setImageFromUrl(url);
            stickerImage.bringToFront();
            stickerImage.setCurrentSticker(stickerImage);
            RelativeLayout.LayoutParams loprams = new RelativeLayout.LayoutParams(stickerImage.getLayoutParams());
            // Centres the sticker in rel. Adding it to rel puts it inside the area that done
            // captures, so the sticker ends up in the saved image.
            loprams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            stickerImage.setLayoutParams(loprams);
            rel.addView(stickerImage);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pb_activity_open_translate, R.anim.pb_activity_close_scale);
        setContentView(R.layout.pb_activity_photoeditor);
        allrel=(RelativeLayout)findViewById(R.id.allrel);
        header=(RelativeLayout)findViewById(R.id.header);
        footer = (RelativeLayout) findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);
        rel = (RelativeLayout) findViewById(R.id.rel);
        forcalrel=(RelativeLayout) findViewById(R.id.forcalrel);
        headertext=(TextView)findViewById(R.id.headertext);

        enhancer = (ImageView) findViewById(R.id.enhancer);
        crop = (ImageView) findViewById(R.id.crop);
        orientation = (ImageView) findViewById(R.id.orientation);
        effects = (ImageView) findViewById(R.id.effects);
        overlays = (ImageView) findViewById(R.id.overlays);
        frames = (ImageView) findViewById(R.id.frames);
        border = (ImageView) findViewById(R.id.border);
        stickers = (ImageView) findViewById(R.id.stickers);
        text = (ImageView) findViewById(R.id.text);
        done = (ImageView) findViewById(R.id.done);
        compare = (Button) findViewById(R.id.compare);
        image = (ImageView) findViewById(R.id.image);
        logo_ll = (LinearLayout) findViewById(R.id.logo_ll);

        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        footer.setVisibility(View.VISIBLE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenwidth= displaymetrics.widthPixels;
        screenheight= displaymetrics.heightPixels;

        Intent intent = getIntent();
        String action = intent.getAction();
        // Only ACTION_SEND and ACTION_MAIN supply a picture. Any other action leaves bitmap null,
        // and the check below closes the screen.
        if (action.equals(Intent.ACTION_SEND)) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if(imageUri != null)
            {
                try {
                    // Returns null or the URI's own path when there is no DATA column and the copy
                    // fails. In that case decoding or resampling fails, and the catch below is
                    // reached.
                    String path = getRealPathFromURI(this, imageUri);
                    String output = DbUtils.getLocalStorageDirPath(getApplicationContext()) + "/MUS.png";
                    // The longer screen side is passed, so on a 1080x1920 screen the limit is
                    // 1920 whatever the orientation. Without the new copy an older MUS.png would
                    // open in its place, so a failure here goes to the catch below and leaves
                    // bitmap null.
                    int realWidth = screenwidth > screenheight ? screenwidth : screenheight;
                    ImageUtils.resampleImageAndSaveToNewLocation(path, output, realWidth);
                    bitmap = BitmapFactory.decodeFile(output);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Fits the picture to the screen and keeps its aspect ratio. On a 1080x1920
                    // screen a 2000x1500 picture is too wide, so its height becomes 0.75*1080=810,
                    // giving 1080x810. An 800x1000 picture fits the screen and its ratiowidth of
                    // 0.8 is above 0.75, so it is enlarged to 1080x1350. A 600x1200 picture has
                    // ratioheight 2, above 1.5, so its width becomes 0.5*1920=960, giving
                    // 960x1920.
                    float screenwidth = metrics.widthPixels;
                    float screenheight = metrics.heightPixels;
                    final float picwidth = bitmap.getWidth();
                    final float picheight = bitmap.getHeight();
                    final float ratiowidth = picwidth/picheight;
                    final float ratioheight = picheight/picwidth;
                    if(picwidth > screenwidth) {
                        screenheight= ratioheight*screenwidth;
                    } else if (picheight > screenheight) {
                        screenwidth =  ratiowidth*screenheight;
                    }else if(ratiowidth > 0.75f) {
                        screenheight= ratioheight*screenwidth;
                    } else if (ratioheight > 1.5f){
                        screenwidth =  ratiowidth*screenheight;
                    }else  {
                        screenheight= ratioheight*screenwidth;
                    }
                    // filter=false scales by nearest neighbour. The resampled bitmap that was
                    // decoded is replaced by this scaled one.
                    bitmap = Bitmap.createScaledBitmap(bitmap,(int)screenwidth, (int)screenheight, false);
                    // bitmap and edBitmap now point to one object until done stores a new capture.
                    edBitmap = bitmap;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if(action.equals(Intent.ACTION_MAIN)) {
            // Depends on PB_MainActivity having set its static resultBitmap first. If it is null,
            // the check below closes this screen.
            bitmap = PB_MainActivity.resultBitmap;
            edBitmap = PB_MainActivity.resultBitmap;
        }
        // Without a picture there is nothing to edit, and every tool screen reads edBitmap.
        if (bitmap == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.pb_check_import), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        image.setImageBitmap(bitmap);

        ttf= Typeface.createFromAsset(getAssets(), "Aspergit.otf");

        // Every tool listener except the stickers one hides the current sticker's controls before
        // leaving the screen.
        enhancer.setOnClickListener(new EnhancerClickListener());
        crop.setOnClickListener(new CropClickListener());
        orientation.setOnClickListener(new OrientationClickListener());
        effects.setOnClickListener(new EffectsClickListener());
        overlays.setOnClickListener(new OverlaysClickListener());
        frames.setOnClickListener(new FramesClickListener());
        border.setOnClickListener(new BorderClickListener());
        stickers.setOnClickListener(new StickersClickListener());
        text.setOnClickListener(new TextClickListener());
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sticker's control items must be hidden before the capture, or they would be
                // drawn into the saved image.
                hideSticker();
                logo_ll.setVisibility(View.VISIBLE);
                logo_ll.setDrawingCacheEnabled(true);
                logo_ll.setDrawingCacheEnabled(false);
                logo_ll.setVisibility(View.INVISIBLE);
                // The capture runs here, on the main thread that draws rel. The drawing cache is
                // copied before it is disabled, so edBitmap keeps a snapshot of everything drawn
                // in rel, stickers included. A failed capture saves nothing.
                try {
                    rel.setDrawingCacheEnabled(true);
                    edBitmap = Bitmap.createBitmap(rel.getDrawingCache());
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.pb_save_failed), Toast.LENGTH_LONG).show();
                    return;
                } finally {
                    rel.setDrawingCacheEnabled(false);
                }
                // The dialog cannot be cancelled, so the only way it closes is the worker thread's
                // dismiss, and that dismissal starts the save stage.
                final ProgressDialog ringProgressDialog = ProgressDialog.show(PhotoEditor.this, "", getString(R.string.pb_save_image_), true);
                ringProgressDialog.setCancelable(false);
                // CropBitmapTransparency calls getPixel for every pixel, so it runs off the main
                // thread.
                Thread cropThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            withoutwatermark = CropBitmapTransparency(edBitmap);
                            resultBitmap = withoutwatermark;

                            // Keeps the dialog on screen for at least a second. An exception in
                            // the crop is swallowed, and the dialog is still dismissed.
                            Thread.sleep(1000);
                        } catch (Exception e) {}
                        // Dismissal is what starts the save step.
                        ringProgressDialog.dismiss();
                    }
                });
                cropThread.start();
                ringProgressDialog.setOnDismissListener(new SaveDismissListener());
            }

            // The second stage writes resultBitmap to a new PNG under the local storage directory.
            // It then sets filename to the saved path, or to null on failure.
            class SaveDismissListener implements DialogInterface.OnDismissListener{
                @Override
                public void onDismiss (DialogInterface dialog) {
                    // A fresh non-cancellable dialog. Its dismissal in turn triggers
                    // ShareDismissListener.
                    final ProgressDialog ringProgressDialog = ProgressDialog.show(PhotoEditor.this, "", getString(R.string.pb_save_image_), true);
                    ringProgressDialog.setCancelable(false);
                    Thread myThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The leading slash in the child name is resolved against the
                                // parent directory, so the folder is created inside the local
                                // storage dir.
                                File file = new File(DbUtils.getLocalStorageDir(getApplicationContext()), "/Photo Collage");
                                if (file.exists() || file.mkdirs())
                                {
                                    // A name of the form Photo_<millis>.png, so each save creates
                                    // a new file and does not overwrite an earlier one.
                                    photoFile = "Photo_" + System.currentTimeMillis()+ ".png";
                                    filename = file.getPath() + File.separator + photoFile;
                                    File pictureFile = new File(filename);
                                    try
                                    {
                                            if (!pictureFile.exists())
                                            {
                                                pictureFile.createNewFile();
                                            }
                                            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                                                // PNG is lossless and Android ignores the quality
                                                // argument for it, so 10 does not reduce quality. A
                                                // false return is turned into an exception, so the
                                                // partly written file is deleted.
                                                if (!resultBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos))
                                                    throw new IOException("The picture was not written.");
                                                fos.flush();
                                            }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A null filename tells ShareDismissListener that nothing
                                        // was saved.
                                        pictureFile.delete();
                                        filename = null;
                                    }
                                    Thread.sleep(1000);
                                    ringProgressDialog.dismiss();
                                    return;
                                } else {
                                    Log.d("", "Can't create directory to save image.");
                                    filename = null;
                                    ringProgressDialog.dismiss();
                                }
                            } catch (Exception e) {}
                        }
                    });
                    myThread.start();
                    // Registered after the thread starts, so the share step depends on this
                    // listener being in place before the thread calls dismiss.
                    ringProgressDialog.setOnDismissListener(new ShareDismissListener());
                }//end onDismiss
                class ShareDismissListener implements DialogInterface.OnDismissListener{
                    @Override
                    public void onDismiss (DialogInterface arg0) {
                        if (filename == null) {
                            Toast.makeText(getApplicationContext(), getString(R.string.pb_save_failed), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.pb_saved) + " " + filename, Toast.LENGTH_SHORT).show();
                        // Registers the new file with the media scanner before ShareActivity
                        // opens, so it shows up in the gallery.
                        addImageGallery(new File(filename));

                        // ShareActivity receives both the full path and the bare file name.
                        Intent intent = new Intent(PhotoEditor.this, ShareActivity.class);
                        intent.putExtra("path", filename);
                        intent.putExtra("name", photoFile);
                        startActivity(intent);
                    }
                }
            }
        });

        compare.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // Holding the button shows the original picture, and lifting the finger shows the
                // current edit again. Other actions leave the image as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        image.setImageBitmap(bitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        image.setImageBitmap(edBitmap);
                        break;
                } // end switch
                return true; // we consume the event.
            }
        });

        setTextViewFont(R.id.headertext);
    }

    /**
     * Returns a new bitmap the size of bmp1 with bmp2 drawn in its bottom-right corner. bmp2 is
     * first shrunk to fit if it is wider or taller than bmp1, keeping its aspect ratio. With bmp1
     * 1000x800 and bmp2 1200x300, bmp2 becomes 1000x250 and is drawn at (0, 550). Only one branch
     * applies: width is checked first, and height only when the width already fits.
     */
    Bitmap mergelogo(Bitmap bmp1, Bitmap bmp2) {
        Bitmap newbitmp = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());

        float bmp1width = bmp1.getWidth();
        float bmp1height = bmp1.getHeight();

        float bmp2width = bmp2.getWidth();
        float bmp2height = bmp2.getHeight();

        final float bmpratiowidth = bmp2width/bmp2height;
        final float bmpratioheight = bmp2height/bmp2width;

        if (bmp2width > bmp1width) {
            bmp2height= bmpratioheight*bmp1width;
            bmp2width = bmp1width;
            bmp2 = Bitmap.createScaledBitmap(bmp2, (int)bmp2width, (int)bmp2height, false);
        } else if (bmp2height > bmp1height)  {
            bmp2width =  bmpratiowidth*bmp1height;
            bmp2height= bmp1height;
            bmp2 = Bitmap.createScaledBitmap(bmp2, (int)bmp2width, (int)bmp2height, false);
        }

        Canvas canvas = new Canvas(newbitmp);
        canvas.drawBitmap(bmp1, 0.0f, 0.0f, null);
        canvas.drawBitmap(bmp2 , bmp1.getWidth() -  bmp2.getWidth(), bmp1.getHeight() -  bmp2.getHeight(), null);
        return newbitmp;
    }

    /**
     * Shows edBitmap again whenever the screen returns to the front, for example after a tool
     * activity that set PhotoEditor.edBitmap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        image.setImageBitmap(edBitmap);
    }


    /**
     * Sets the animation used when this screen goes to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.pb_activity_open_scale, R.anim.pb_activity_close_translate);

    }


    /**
     * Without a cursor the URI's own path is used. Otherwise the DATA column of the first row is
     * read; a link without that column is copied to the app's cache and the copy's path returned,
     * or null when it can't be read.
     */
    static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Only the first row is read. The return value of moveToFirst is not checked.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String str = null;
            if (index != -1) {
                str = cursor.getString(index);
            } else {
                // The cache copy always has the same name, so each share overwrites the previous
                // copy.
                File copy = new File(context.getCacheDir(), "shared_picture");
                try (InputStream in = context.getContentResolver().openInputStream(contentUri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read returns -1 at end of stream, or 0.
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    str = copy.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            return str;
        }
    }

    /**
     * Crop the bitmap removing any transparent pixels.
     *
     * @param sourceBitmap
     *            to be cropped
     * @return cropped bitmap, or the source bitmap if it is entirely transparent
     */
    public static Bitmap CropBitmapTransparency(Bitmap sourceBitmap)
    {
        // The min values start past the last pixel and the max values at -1. The first pixel with
        // alpha above zero therefore sets all four, and if there is none, max stays below min. A
        // 4x3 bitmap whose only visible pixels are (1,1) and (2,1) gives minX 1, maxX 2, minY 1,
        // maxY 1, and a 2x1 crop.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for(int y = 0; y < sourceBitmap.getHeight(); y++)
        {
            for(int x = 0; x < sourceBitmap.getWidth(); x++)
            {
                // The top byte of the ARGB int is the alpha. The & 255 masks off the sign bits
                // that the arithmetic shift copies in.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)   // pixel is not 100% transparent
                {
                    if(x < minX)
                        minX = x;
                    if(x > maxX)
                        maxX = x;
                    if(y < minY)
                        minY = y;
                    if(y > maxY)
                        maxY = y;
                }
            }
        }
        if((maxX < minX) || (maxY < minY))
            return sourceBitmap; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Returns true only when there is an active network that reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The scan runs asynchronously, and no callback is passed.
     */
    private void addImageGallery(File file) {
        // MediaStore refuses a file path from an app, so the media scanner adds the file to it.
        MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, new String[] { "image/png" }, null);
    }

    /**
     * The tool listeners all follow one pattern: the activity is started from the callBack of the
     * delegate handed to MyAdmobController.showAdsFullBeforeDoAction.
     */
    class TextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, TextActivity.class);
                    // Passes the current pixel height of forcalrel as the "forcal" extra. It is
                    // read at click time, after layout.
                    it.putExtra("forcal", forcalrel.getHeight());
                    startActivity(it);
                }
            });
        }
    }

    /**
     * Unlike the other tools, this one does not hide the sticker controls. It starts
     * StickerActivity for a result, and onActivityResult adds the chosen sticker.
     */
    class StickersClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it = new Intent(PhotoEditor.this, StickerActivity.class);
                    startActivityForResult(it, 1001);
                }
            });
        }
    }

    class BorderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, BorderActivity.class);
                    startActivity(it);
                }
            });
        }
    }

    class FramesClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, FramesActivity.class);
                    startActivity(it);
                }
            });
        }
    }

    class OverlaysClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, OverlaysActivity.class);
                    startActivity(it);
                }
            });
        }
    }


    class EffectsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, EffectsActivity.class);
                    startActivity(it);
                }
            });
        }
    }


    class OrientationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, OrientationActivity.class);
                    startActivity(it);
                }
            });
        }
    }


    class CropClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, CropActivity.class);
                    // Sends the same "forcal" height extra that the text tool sends.
                    it.putExtra("forcal", forcalrel.getHeight());
                    startActivity(it);
                }
            });
        }
    }

    class EnhancerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideSticker();
            MyAdmobController.showAdsFullBeforeDoAction(new Idelegate() {
                @Override
                public void callBack(Object obj, int from) {
                    Intent it= new Intent(PhotoEditor.this, CBSSActivity.class);
                    startActivity(it);
                }
            });
        }
    }

    /**
     * Only hides the controls of the latest sticker, and only if they are currently shown. With no
     * sticker added yet it does nothing.
     */
    private void hideSticker() {
        if (stickerImage != null && !stickerImage.getControlItemsHidden()) {
            stickerImage.setControlItemsHidden(true);
        }
    }
}
