/*
 * Pages through images full-screen, with methods to download or share one page. onCreate picks the
 * source from the "imagelist" intent extra: 0 takes the last 18 entries of the shared
 * AppState.imageData, 1 takes all of them, and any other value takes the liked entries stored in
 * JsonStorage under "jsonarraylike". Each entry becomes an ImageDetail carrying its URL and
 * imagenumber, and setupViewPager binds the list and opens the page given by the "imageid" extra.
 * downloadImage and shareImage both fetch the page's bitmap with Glide, then save it under
 * Pictures/Couple Selfie or insert it into MediaStore for a share chooser.
 */
package com.norvadex.coupleselfie.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvadex.coupleselfie.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import d.k.a.g_2;

import app.adapters.SliderPagerAdapter;
import app.listeners.SliderPageListener;
import app.models.ImageDetail;
import app.common.AppState;
import app.storage.JsonStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageSlideActivity extends AppCompatActivity {

    public SliderPagerAdapter adapter;
    public ViewPager viewPager;
    /**
     * Static, so every instance shares these two views, and each onCreate replaces them.
     */
    public static ImageView likeImageView;
    public static ImageView likeIconView;
    public Toolbar toolbar;
    public RelativeLayout shareLayout;
    public RelativeLayout downloadLayout;
    public RelativeLayout favoriteLayout;
    public RelativeLayout captureLayout;
    /**
     * Pages in display order; pager positions and the "imageid" extra are indexes into this list.
     */
    public ArrayList<ImageDetail> imageList = new ArrayList<>();
    public JsonStorage likeStore ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_image_slide );
        Intent i = getIntent ();
        // Kept in shared AppState and read again by setupViewPager when the adapter is built; a
        // missing extra gives 0, the last-18 mode.
        AppState.imageListType=i.getIntExtra ( "imagelist",0 );
        toolbar =  findViewById(R.id.toolbar);
        likeImageView = findViewById(R.id.like);
        likeIconView = findViewById(R.id.likeimg);
        captureLayout=findViewById(R.id.imgcapture);
        downloadLayout = findViewById(R.id.downloadimage);
        favoriteLayout = findViewById(R.id.likefev);
        shareLayout = findViewById(R.id.shareimage);


        setSupportActionBar(toolbar);
        Drawable back = getResources().getDrawable(R.drawable.ic_back2);
        back.setColorFilter(getResources().getColor(R.color.colorwhite), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(back);

        viewPager =  findViewById(R.id.viewPager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#2d2d2d"));
        }
        try {
            if (AppState.imageListType ==0){
                favoriteLayout.setVisibility(View.VISIBLE);
                // Type 0 shows only the last 18 entries of AppState.imageData. For example, with
                // 50 entries it shows indexes 32 to 49. With fewer than 18 entries it shows them all.
                for (int j = Math.max(0, AppState.imageData.length() - 18); j < AppState.imageData.length(); j++) {
                    JSONObject jsonObject = AppState.imageData.getJSONObject(j);
                    // In every branch, getString throws when "image" or "imagenumber" is missing.
                    // That ends the loop and, through the outer catch, skips setupViewPager.
                    String imageUrl = jsonObject.getString("image");
                    String imageNumber = jsonObject.getString ( "imagenumber" );


                    ImageDetail imageDetail = new ImageDetail(imageUrl);
                    imageDetail.imageNumber = imageNumber;
                    imageList.add(imageDetail);
                }
            } else   if (AppState.imageListType ==1) {
                favoriteLayout.setVisibility(View.VISIBLE);
                for (int j = 0; j < AppState.imageData.length(); j++) {
                    JSONObject jsonObject = AppState.imageData.getJSONObject(j) ;
                    String imageUrl = jsonObject.getString("image");
                    String imageNumber = jsonObject.getString ( "imagenumber" );

                    ImageDetail imageDetail = new ImageDetail(imageUrl);
                    imageDetail.imageNumber = imageNumber;
                    imageList.add(imageDetail);
                }
            }else {
                likeStore= new JsonStorage(this);

                JSONArray jsonArray = new JSONArray( JsonStorage.load("jsonarraylike"));
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    if (jsonObject.has("islike")){
                        if (jsonObject.getString("islike").equals ( "yes" ) ){
                            String imageUrl = jsonObject.getString("image");
                            String imageNumber = jsonObject.getString ( "imagenumber" );
                            ImageDetail imageDetail = new ImageDetail(imageUrl);
                            imageDetail.imageNumber = imageNumber;
                            imageList.add(imageDetail);

                        }

                    }
                }

            }
            // Reached only when every entry parsed; otherwise the pager gets no adapter and the
            // empty catch hides the error.
            setupViewPager();
        } catch ( Exception e){
        }

        // Outside the try, so the listener is added whether or not the list was built.
        viewPager.addOnPageChangeListener(new SliderPageListener(this));
    }

    public final void setupViewPager() {
        adapter = new SliderPagerAdapter(imageList, ImageSlideActivity.this,AppState.imageListType );
        viewPager.setPageTransformer(true, new d.a.a.a.b_2());
        viewPager.setAdapter(adapter);
        Intent i = getIntent ();
        // The "imageid" extra, default 0, is an index into imageList. For type 0, index 0 is the
        // 18th entry from the end of imageData, or its first entry when it holds fewer.
        int selected=i.getIntExtra ( "imageid" ,0);
        // ViewPager clamps an index past the end to the last page, and a negative one to 0.
        viewPager.setCurrentItem ( selected );

    }

    /**
     * Loads the image at position as a Bitmap and writes it to disk through saveBitmap.
     */
    public void downloadImage(final int position) {

        // Glide loads asynchronously and delivers the bitmap on the main thread; if the load
        // fails, onResourceReady never runs, so nothing is saved or reported.
        Glide.with(this).asBitmap().load(imageList.get(position).image).into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                saveBitmap(bitmap, position);
            }

        });
    }

    /**
     * Loads the page's bitmap as downloadImage does, then adds it to MediaStore and offers its
     * content URI to a share chooser, together with a text line built from the package name.
     */
    public void shareImage(final int position) {
        Glide.with(this).asBitmap().load(imageList.get(position).image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) { }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                // Each share inserts a new copy of the image into the device gallery through
                // MediaStore.
                Uri bmpUri = bitmapToUri(bitmap);

                // A builder with no detect calls yields an empty policy, so this turns off every
                // StrictMode VM check for the rest of the process.
                StrictMode.VmPolicy.Builder builder =
                        new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM,  bmpUri);
                shareIntent.putExtra( android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType( "image/png");
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }

        });

    }

    /**
     * Writes the bitmap as a quality-100 JPEG named from the page's imageNumber, so saving the
     * same page twice overwrites one file; imageNumber 12, for instance, gives JPEG_12.jpg under
     * Pictures/Couple Selfie. Returns the absolute path, or null when the folder cannot be made or
     * the write fails. A message is shown on success and on a write failure, but not when the
     * folder cannot be made.
     */
    @SuppressLint("LongLogTag")
    public final String saveBitmap(Bitmap bitmap, int position) {
        String mImageFileLocation= null;

        String imageFileName = "JPEG_" + imageList.get ( position ).imageNumber + ".jpg";
        Log.e ( "imageFileNameimageFileNameimageFileName", imageFileName );
        // getExternalStoragePublicDirectory gives the shared Pictures folder, so saved files stay
        // after the app is removed.
        File storageDir = new File (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Couple Selfie" );

        boolean success = true;
        // mkdirs runs only for a missing folder, so success stays true when the folder already
        // exists.
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }

        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            mImageFileLocation = imageFile.getAbsolutePath();
            OutputStream fout = null;

            try {
                fout = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                g_2.b_2 builder = new g_2.b_2( this );

                builder.m = "Something wants Wrong Try again";
                builder.g = Color.parseColor ( "#FFFFFF");
                builder.b = Color.parseColor ("#2d2d2d" );
                builder.n = 17;
                builder.a();
                e.printStackTrace();
                return null;
            }
            // The scan broadcast makes the media scanner index the new file so gallery apps list
            // it.
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File f = new File(mImageFileLocation);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            ImageSlideActivity.this.sendBroadcast(mediaScanIntent);
            g_2.b_2 builder = new g_2.b_2( this );

            builder.m = "Image Successfully Downloaded In Couple Selfie Folder";
            builder.e = R.drawable.ic_downloads;
            builder.g = Color.parseColor ( "#FFFFFF");
            builder.b = Color.parseColor ("#2d2d2d" );
            builder.n = 17;
            builder.a();
        }


        return mImageFileLocation;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123, the one requestStoragePermission uses, is handled; other codes
        // are ignored.
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    g_2.b_2 builder = new g_2.b_2( this );

                    builder.m = "Permission Granted";
                    builder.g = Color.parseColor ( "#FFFFFF");
                    builder.b = Color.parseColor ("#2d2d2d" );
                    builder.n = 17;
                    builder.a();

                    // The view is measured at exactly its current size and drawn into an ARGB_8888
                    // bitmap of the same size; if it has not been laid out, a zero width or height
                    // makes createBitmap throw.
                    View view = captureLayout;
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

                    Bitmap b = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(b);
                    view.draw(c);

                } else {
                    g_2.b_2 builder = new g_2.b_2( this );

                    builder.m = "Permission Denied";
                    builder.g = Color.parseColor ( "#FFFFFF");
                    builder.b = Color.parseColor ("#2d2d2d" );
                    builder.n = 17;
                    builder.a();

                    // The re-ask dialog appears only on API 23 and up, and only while CAMERA is
                    // not granted; its OK button asks again for storage, whose answer returns here
                    // with code 123.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Requset Permission
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestStoragePermission();
                                    }
                                }
                            };

                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this );
                            builder2.setMessage("You need to allow access permissions");
                            builder2.setPositiveButton("OK", listener);
                            builder2.setNegativeButton("Cancel", null);
                            AlertDialog alert = builder2.create();
                            alert.show();

                        }
                    }
                }
            }
        }
    }



    /**
     * Inserts the bitmap into MediaStore with a random UUID title ending in ".png" and the
     * description "drawing", and returns the content URI it yields; insertImage returns null on
     * failure, and Uri.parse then throws.
     */
    public Uri bitmapToUri(Bitmap bitmap)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        bitmap.compress( Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage( this.getContentResolver(), bitmap, UUID.randomUUID().toString() + ".png", "drawing"));

    }

    public final boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED);

    }

    /**
     * The answer arrives asynchronously in onRequestPermissionsResult under code 123.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                123);

    }
    /**
     * Reads the active network at each call and returns false when there is none or it is not
     * connected.
     */
    public boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();


        return ni != null && ni.isConnected();
    }
}
