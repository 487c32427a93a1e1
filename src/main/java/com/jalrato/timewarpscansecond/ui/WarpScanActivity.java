/*
 * Camera screen that builds a time-warp scan picture from the live CameraX feed. bindPreview ties
 * a preview and an ImageAnalysis to this activity, and FrameAnalyzer turns each frame into a
 * bitmap. While capture is on, it copies a thin strip at lineCount into resultBitmap and advances
 * the counter, so the scan line sweeps down, right, down-then-right, or through four quadrants.
 * When the sweep ends, stopCapture puts the bitmap in the shared view model, stops any
 * ViewRecorder recording of the result view, and opens PreviewScanActivity. The analyzer runs on
 * the main executor, so the scan fields and the views are all touched on the UI thread; the
 * remaining code handles the timer, torch, exposure, banner ad and the tutorial-video download.
 */
package com.jalrato.timewarpscansecond.ui;

import static com.jalrato.timewarpscansecond.extensions.ExtensionFuncKt.overlay;
import static com.jalrato.timewarpscansecond.extensions.ExtensionFuncKt.overlayDown;
import static com.jalrato.timewarpscansecond.extensions.ExtensionFuncKt.overlayDownRight;
import static com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt.beGone;
import static com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt.beVisible;
import static com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt.isNetworkAvailable;
import static com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt.showToast;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalrato.timewarpscansecond.R;
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd;
import com.jalrato.timewarpscansecond.admobAds.Constants;
import com.jalrato.timewarpscansecond.databinding.ActivityWrapScanBinding;
import com.jalrato.timewarpscansecond.enums.WARPDIRECTION;
import com.jalrato.timewarpscansecond.extensions.ExtensionFuncKt;
import com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt;
import com.jalrato.timewarpscansecond.helper.ViewRecorder;
import com.jalrato.timewarpscansecond.ui.baseActivity.BaseActivity;
import com.jalrato.timewarpscansecond.utils.PlayAssetManager;
import com.jalrato.timewarpscansecond.utils.RemoteConfigData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.java.KoinJavaComponent;

public class WarpScanActivity extends BaseActivity implements CameraXConfig.Provider {
    /**
     * Strip cut from the current frame in analyze; it is overwritten on every captured frame.
     */
    Bitmap subBitmap;
    ActivityWrapScanBinding binding;


    ImageAnalysis imageAnalysis;

    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    ProcessCameraProvider cameraProvider;
    CameraSelector cameraSelector;
    Preview preview;
    public PreviewView previewView;
    Camera mCamera;
    /**
     * capture is true from startCapture until stopCapture or resumeToBeforeCaptureUI, and analyze
     * copies strips only while it is set; isSwitching is raised and lowered within one
     * switch-camera click.
     */
    boolean isSwitching,capture=false;
    /**
     * Passed to requireLensFacing; in CameraX LENS_FACING_FRONT is 0 and LENS_FACING_BACK is 1, so
     * the screen starts on the front lens.
     */
    int facing = 0;
    Timer GIFTimer = null;
    /**
     * lineCount is the pixel row or column of the scan line in the 480x640 frame.
     */
    int lineCount = 0,frameRate = 0;
    /**
     * Strip thickness in pixels; startCapture sets it to 2, equal to the per-frame step of
     * lineCount, so strips lie edge to edge.
     */
    int lineResolution = 60;
    /**
     * The 480x640 size is used for the analysis target, the TextureView grab, the result bitmap
     * and the recorded video; the four-quadrant code uses 240 and 320, half of each.
     */
    int resolutionX = 480;
    int resolutionY = 640;
    Bitmap resultBitmap = null;
    public WARPDIRECTION warpDirection = WARPDIRECTION.DOWN;
    /**
     * Same view that startRecord hands to the recorder.
     */
    private View mRootView;
    ArrayList<Bitmap> arrayList = new ArrayList<>();
    private FrameLayout adViewBanner;
    private AdView adView;


    /**
     * Created anew for each recording in startRecord and released in stopRecord or on error.
     */
    private ViewRecorder mViewRecorder;
    /**
     * Set only after prepare and start both succeed; onBackPressed uses it to decide whether to
     * stop.
     */
    private boolean mRecording = false;
    /**
     * Koin lazy injection; the PlayAssetManager is resolved on the first getValue call.
     */
    private Lazy<PlayAssetManager> playAssetManager = KoinJavaComponent.<PlayAssetManager>inject(PlayAssetManager.class);
    /**
     * A recorder error resets and releases the recorder; mRecording is left as it was.
     */
    private final MediaRecorder.OnErrorListener mOnErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            mViewRecorder.reset();
            mViewRecorder.release();
        }
    };
    /**
     * Sent to PreviewScanActivity as the "path" extra; the file the recorder writes is kept in the
     * view model by startRecord.
     */
    String videoPath ="";


    /**
     * Builds an H.264 MP4 of the result view: surface source, 24 fps, 480x640, 2,000,000 bit/s,
     * named by the current time in milliseconds. MediaRecorder-style setters need this order:
     * source, then output format, then encoder and settings, then prepare, then start.
     */
    private void startRecord() {
        // Makes sure the app's external files folder exists; any exception here is printed and
        // recording setup continues.
        try {
            File folder = new File(this.getExternalFilesDir(null).getAbsolutePath());
            if (!folder.exists()) {
                folder.mkdirs();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The output path goes through the view model so other screens can read it, e.g. "<storage
        // dir>/1700000000000.mp4".
        getMainViewModel().setVideoPath(ExtensionFuncKt.getStorageDirectoryPath(this).getPath() + "/" + System.currentTimeMillis() + ".mp4");

        mViewRecorder = new ViewRecorder();
        mViewRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mViewRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mViewRecorder.setVideoFrameRate(24);
        mViewRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mViewRecorder.setVideoSize(resolutionX, resolutionY);
        mViewRecorder.setVideoEncodingBitRate(2 * 1000 * 1000);
        mViewRecorder.setOutputFile(getMainViewModel().getVideoPath());
        mViewRecorder.setOnErrorListener(mOnErrorListener);
        // The recorder captures this layout, so the video shows the result image as it is drawn.
        mViewRecorder.setRecordedView(binding.layoutResultantImage);

        try {
            mViewRecorder.prepare();
            mViewRecorder.start();
        } catch (IOException e) {
            // If prepare or start throws, the method returns with mRecording still false.
            return;
        }
        mRecording = true;
    }

    /**
     * Stop, reset and release, in that order; every exception is caught and printed, so this can
     * run when no recording was started. mRecording is cleared either way.
     */
    private void stopRecord() {
        try {
            mViewRecorder.stop();
            mViewRecorder.reset();
            mViewRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecording = false;
    }


    /**
     * Filled from the "fromMainScreen", "showGuide" and "level" extras; the default "level" maps
     * to "10.m4v" in getFileName.
     */
    Boolean isFromMain = false,showUserGuide=false;
    String level="level";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityWrapScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRootView=findViewById(R.id.layoutResultantImage);
        adViewBanner = binding.adViewContainer1;
        // With extras, the watch-video button shows only when the screen was not opened from the
        // main screen, and the tutorial appears only in that case with "showGuide" set. Without
        // extras, the layout's own visibility stays.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            isFromMain=bundle.getBoolean("fromMainScreen",false);
            showUserGuide=bundle.getBoolean("showGuide",false);
            level=bundle.getString("level","level");
            if (!isFromMain){
                binding.animationView.setVisibility(View.VISIBLE);
            }else {
                binding.animationView.setVisibility(View.GONE);
            }
            if (!isFromMain&&showUserGuide){
                Log.e("TAG", "onCreate: show tutorial" );
                setShowUserGuide();
            }
        }

        // Watch-video button. If the asset pack is COMPLETED and the level file is in its videos
        // folder, the video opens after an interstitial; otherwise a download is needed and
        // requires network. A non-null listener on the asset manager means startDownloadingVideos
        // already ran, so the user is asked to wait.
        binding.animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playAssetManager.getValue().getPakState() == AssetPackStatus.COMPLETED){
                    String path=playAssetManager.getValue().getAbsoluteAssetPath("myassetpack", "videos");
                    File file=   new File(path+File.separator+getFileName(level));
                    if (file.exists()){
                        openActivity(file.getPath(),false);
                    }else {
                        Log.e("TAG", "onClick: not found");

                        if (isNetworkAvailable(WarpScanActivity.this)) {
                            openActivity(null,true);
                        }else {
                            showToast(WarpScanActivity.this,"No Internet");
                        }
                    }
                }else {
                    if (isNetworkAvailable(WarpScanActivity.this)) {
                        if (playAssetManager.getValue().getListener()==null) {
                            openActivity(null, true);
                        }else {
                            showToast(WarpScanActivity.this,"Please Wait Downloading videos...");
                        }
                    } else {
                        showToast(WarpScanActivity.this, "No Internet");
                    }
                }
            }
        });



        // The ad unit id is set on the new AdView before loadBanner sets its size and loads.
        adView = new AdView(this);
        adViewBanner.addView(adView);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));

        // The banner shows only when a network is available and the remote banner setting equals
        // 1; otherwise the container is hidden.
        if (isNetworkAvailable(this)&&RemoteConfigData.INSTANCE.getRemoteAdSettings().getBannerId().getValue()==1) {
            adViewBanner.setVisibility(View.VISIBLE);
            loadBanner();
        } else {
            adViewBanner.setVisibility(View.GONE);
        }

        // The two buttons swap drawables to show which mode, photo or video, is active.
        if (getMainViewModel().isVideoSelected()) {
            Log.d("**TAG", "onCreate: Camera2");
            binding.camera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video));
            binding.VideoCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vector));
        } else {
            Log.d("**TAG", "onCreate: Video2");
            binding.camera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vector));
            binding.VideoCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video));
        }

        previewView = findViewById(R.id.previewView);
        // COMPATIBLE mode makes PreviewView draw through a TextureView, which analyze needs to
        // grab frames with getBitmap.
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // This analysis use case is replaced by a fresh one in bindPreview. KEEP_ONLY_LATEST drops
        // frames that arrive while analyze is busy.
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(resolutionX, resolutionY))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        // The analyzer runs on the main executor, so analyze can set image views and read scan
        // fields without locking.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());
        // Binds once the provider is ready; if the future fails, the error is swallowed and no
        // camera is bound.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (InterruptedException | ExecutionException e) {
            }
        }, ContextCompat.getMainExecutor(this));
        // Toggles the video flag in the view model and swaps the button icons to match.
        binding.VideoCamera.setOnClickListener(view -> {
            if (getMainViewModel().isVideoSelected()) {
                Log.d("**TAG", "onCreate: Camera");
                getMainViewModel().setVideoSelected(false);
                binding.camera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vector));
                binding.VideoCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video));
            } else {
                Log.d("**TAG", "onCreate: Video");
                getMainViewModel().setVideoSelected(true);
                binding.VideoCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vector));
                binding.camera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video));
            }
        });
        // Hides the controls for the scan. With no timer chosen, capture starts at once; otherwise
        // a countdown is started with the stored milliseconds.
        binding.camera.setOnClickListener(view -> {

                beGone(binding.camera);
                beGone(binding.VideoCamera);
                beGone(binding.switchCamera);
                beGone(binding.selectionTabs);
                beGone(binding.cameraFlash);
                beGone(binding.constraintLayout);
                if (!getMainViewModel().isChecked()) {
                    try {
                        startCapture(mCamera, warpDirection);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    beVisible(binding.cameraTimer);
                    new RecordCountdownTimer(this, getMainViewModel().getCameraTimer()).start();
                }


        });
        // Toggles the torch from the flag kept in the view model.
        binding.cameraFlash.setOnClickListener(view -> {
            if (getMainViewModel().isTorchOn()) {
                turnOffTorch();
            } else {
                turnOnTorch();
            }
        });

        // Tab positions 0 to 3 select DOWN, RIGHT, DOWN_RIGHT and DOWN_4_SIDES; only the
        // four-quadrant mode sets a background drawable on the result view, and the others clear
        // it.
        binding.selectionTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        binding.resultImageView.setBackground(null);
                        warpDirection = WARPDIRECTION.DOWN;
                        break;
                    case 1:
                        binding.resultImageView.setBackground(null);
                        warpDirection = WARPDIRECTION.RIGHT;
                        break;
                    case 2:
                        warpDirection = WARPDIRECTION.DOWN_RIGHT;
                        binding.resultImageView.setBackground(null);
                        break;
                    case 3:
                        warpDirection = WARPDIRECTION.DOWN_4_SIDES;
                        binding.resultImageView.setBackground(ContextCompat.getDrawable(WarpScanActivity.this, R.drawable.shape_hr_ver));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Flips between lens 0 and 1 and rebinds at once; bindPreview unbinds everything first, so
        // the old camera is released before the new one is bound.
        binding.switchCamera.setOnClickListener(view -> {
            isSwitching=true;

            if (facing == 0) {
                setFacing(1);
            } else {
                setFacing(0);
            }
            bindPreview(cameraProvider);
            isSwitching=false;
        });
        // Each timer button stores its delay in milliseconds (3000, 5000, 10000), turns the timer
        // on and returns to the options panel.
        binding.threeSec.setOnClickListener(view -> {
            getMainViewModel().setCameraTimer(3000);
            beVisible(binding.optionsLayout);
            beGone(binding.optionsTimer);
            getMainViewModel().setChecked(true);
            showToast(this, "3s");
        });
        binding.fiveSec.setOnClickListener(view -> {
            getMainViewModel().setCameraTimer(5000);
            getMainViewModel().setChecked(true);
            beVisible(binding.optionsLayout);
            beGone(binding.optionsTimer);
            showToast(this, "5s");
        });
        binding.tenSec.setOnClickListener(view -> {
            getMainViewModel().setCameraTimer(10000);
            getMainViewModel().setChecked(true);
            beVisible(binding.optionsLayout);
            beGone(binding.optionsTimer);
            showToast(this, "10s");
        });
        // Turns the timer off, so the next capture starts immediately.
        binding.timerBack.setOnClickListener(view -> {
            getMainViewModel().setChecked(false);
            beVisible(binding.optionsLayout);
            beGone(binding.optionsTimer);
        });
        binding.bright.setOnClickListener(view -> {
            beVisible(binding.brightnessLayout);
            beGone(binding.optionsLayout);
        });
        // setMin exists only from API 26; SeekBar's minimum is 0 by default, so the range is 0 to
        // 10 on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.setMin(0);
        }
        binding.seekBar.setMax(10);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (mCamera != null) {
                        // The progress value goes straight in as the exposure compensation index;
                        // nothing maps it to the camera's supported range.
                        mCamera.getCameraControl().setExposureCompensationIndex(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.timer.setOnClickListener(view -> {
            beVisible(binding.optionsTimer);
            beGone(binding.optionsLayout);
        });
        binding.speed.setOnClickListener(view -> {
            beVisible(binding.lineSpeedLayout);
            beGone(binding.optionsLayout);
        });
        binding.brightnessBack.setOnClickListener(view -> {
            beVisible(binding.optionsLayout);
            beGone(binding.brightnessLayout);
        });
        binding.speedBack.setOnClickListener(view -> {
            beVisible(binding.optionsLayout);
            beGone(binding.lineSpeedLayout);
        });
        // Without camera permission a label is shown, and tapping it asks for the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            binding.tvPermissionDenied.setVisibility(View.VISIBLE);
        }

        binding.tvPermissionDenied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        });


    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. On grant, the camera is bound once the provider future
     * is ready; if the future has already completed, the listener runs right away on the main
     * executor.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    binding.tvPermissionDenied.setVisibility(View.GONE);

                    cameraProviderFuture.addListener(() -> {
                        try {
                            cameraProvider = cameraProviderFuture.get();
                            bindPreview(cameraProvider);
                        } catch (InterruptedException | ExecutionException e) {
                        }
                    }, ContextCompat.getMainExecutor(this));

                }
            });

    /**
     * Set when a download finishes while an interstitial is showing, so openActivity's ad lambda
     * opens the video instead.
     */
    Boolean DownloadingComplete=false;
    /**
     * Starts the asset-pack fetch and reports progress in a status label. When the listener
     * reports completion, it waits 2000 ms on the main looper, then opens WatchVideosActivity only
     * if no interstitial is showing; otherwise it sets DownloadingComplete. The status label is
     * hidden in both cases.
     */
    private void startDownloadingVideos(){
        binding.tvDownloadStatus.setVisibility(View.VISIBLE);
        playAssetManager.getValue().fetchAsserts();
        playAssetManager.getValue().setListener(new Function2<Double, Boolean, Unit>() {
            @Override
            public Unit invoke(Double progress, Boolean isCompleted) {
                if (isCompleted) {

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!Constants.INSTANCE.isInterstitialShown()) {
                                String path = playAssetManager.getValue().getAbsoluteAssetPath("myassetpack", "videos");

                                Intent intent = new Intent(WarpScanActivity.this, WatchVideosActivity.class);
                                intent.putExtra("level",
                                        new File(path + File.separator + getFileName(level)).getPath()
                                );
                                startActivity(intent);
                            }else {

                                DownloadingComplete=true;
                            }
                            binding.tvDownloadStatus.setVisibility(View.GONE);
                        }
                    },2000);

                } else {
                    // Progress is truncated to a whole number, e.g. 42.7 becomes "Loading Video
                    // 42%...".
                    binding.tvDownloadStatus.setText("Loading Video " + progress.intValue() + "%...");


                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Maps "level_1" to "level_9" to "1.m4v" to "9.m4v"; any other value, including "level_10" and
     * the default "level", gives "10.m4v".
     */
    private String getFileName(String folderName){
        String fileName = "";
        if (folderName.equals("level_1")) {
            fileName = "1.m4v";
        } else if (folderName.equals("level_2")) {
            fileName = "2.m4v";
        } else if (folderName.equals("level_3")) {
            fileName = "3.m4v";
        } else if (folderName.equals("level_4")) {
            fileName = "4.m4v";
        } else if (folderName.equals("level_5")) {
            fileName = "5.m4v";
        } else if (folderName.equals("level_6")) {
            fileName = "6.m4v";
        } else if (folderName.equals("level_7")) {
            fileName = "7.m4v";
        } else if (folderName.equals("level_8")) {
            fileName = "8.m4v";
        } else if (folderName.equals("level_9")) {
            fileName = "9.m4v";
        } else {
            fileName = "10.m4v";
        }
        return fileName;
    }


    public void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * Fresh 480x640 ARGB_8888 bitmap cleared to transparent, so rows and columns the scan has not
     * reached stay see-through.
     */
    public void initializeResultBitmap() {
        resultBitmap = Bitmap.createBitmap(resolutionX, resolutionY, Bitmap.Config.ARGB_8888);
        resultBitmap.eraseColor(Color.TRANSPARENT);

    }

    /**
     * Cancels the timer if one exists, clears the counter and bitmap and turns capture off. The
     * direction-phase flags are reset only by startCapture.
     */
    public void resumeToBeforeCaptureUI() {
        if (GIFTimer != null) {
            GIFTimer.cancel();
        }
        lineCount = 0;
        resultBitmap = null;
        initializeResultBitmap();
        capture = false;
    }

    /**
     * DOWN_RIGHT phase: true while the top half is scanned downward, false once the scan turns
     * rightward over the bottom half.
     */
    boolean isDownOrRight=true;
    /**
     * Row where the downward phase ended, minus the 2-pixel step; it sets the top of the rightward
     * strips.
     */
    int verticalMiddle=0;

    /**
     * DOWN_4_SIDES progress over the source frame's quadrants: index 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right. isStop is true once all four are set.
     */
    boolean[] isDown4Sides={true,false,false,false};
    /**
     * Set on a frame that only switches quadrant, so lineCount is not advanced on that frame.
     */
    boolean quadrantChanged=false;

    /**
     * Resets every piece of scan state before capture is raised, and starts the recorder first in
     * video mode so the recording covers the whole sweep. The camera argument is not read.
     */
    public void startCapture(Camera camera, WARPDIRECTION warpDirection) throws InterruptedException {
        binding.animationView.setVisibility(View.GONE);
        if (getMainViewModel().isVideoSelected()){
            startRecord();
        }
        this.warpDirection = warpDirection;
        lineResolution = 2;
        lineCount = 0;
        resultBitmap = null;
        initializeResultBitmap();
        capture = true;
        isDownOrRight=true;
        verticalMiddle=0;
        isDown4Sides=new boolean[]{true,false,false,false};
    }



    /**
     * Supplies the default Camera2-based CameraX configuration.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    /**
     * Unbinds all use cases, then builds a 480x640 preview and a new analysis with its own
     * FrameAnalyzer for the lens in facing. The first bind (preview only) supplies mCamera, which
     * torch and exposure use; the second binds analysis with the same preview, and its returned
     * Camera is not stored. Bind errors are printed, and mCamera keeps its previous value if the
     * first bind fails.
     */
    public void bindPreview(ProcessCameraProvider provider) {
        provider.unbindAll();
        preview = new Preview.Builder()
                .setTargetResolution(new Size(resolutionX, resolutionY))
                .build();
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(facing)
                .build();
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(resolutionX, resolutionY))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());

        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        try {
            mCamera = provider.bindToLifecycle(this, cameraSelector, preview);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            provider.bindToLifecycle(this,
                    cameraSelector, imageAnalysis, preview);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-frame worker: picks a frame source, checks whether the sweep has ended, otherwise copies
     * one strip and advances lineCount.
     */
    private class FrameAnalyzer implements ImageAnalysis.Analyzer {

        public FrameAnalyzer() {
            super();
        }

        @SuppressLint("WrongConstant")
        @Override
        public void analyze(ImageProxy image) {
            Bitmap bitmap;
            // When the preview is streaming through a TextureView, the frame is taken as
            // displayed, scaled to 480x640. Otherwise a YUV_420_888 image is converted and rotated
            // 90 degrees, and other formats are skipped.
            if (previewView.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING && previewView.getChildAt(0).getClass() == TextureView.class) {
                bitmap = ((TextureView) previewView.getChildAt(0)).getBitmap(resolutionX, resolutionY);
            } else if (image.getFormat() == ImageFormat.YUV_420_888) {
                bitmap = ExtensionFuncKt.rotateBitmap(Objects.requireNonNull(ExtensionFuncKt.toBitmap(Objects.requireNonNull(image.getImage()))), 90);
                // front lens frames are mirrored
                if (facing == 0 && bitmap != null) {
                    bitmap = ExtensionFuncKt.MirrorBitmap(bitmap, 1, -1);
                }
            } else {
                bitmap = null;
            }
            // The ImageProxy must be closed on every path, or analysis stops receiving frames.
            if (bitmap == null) {
                image.close();
                return;
            }

            // End checks run before any copy. DOWN ends at lineCount 640: with a step of 2, the
            // last strip covers rows 638 to 640, after 320 frames. RIGHT ends at 480, after 240
            // frames. Nothing happens unless capture is on.
            if ((lineCount >= resolutionY && warpDirection == WARPDIRECTION.DOWN) || (lineCount >= resolutionX && warpDirection == WARPDIRECTION.RIGHT)) {
                if (capture) {
                    stopCapture();
                }

            }else if (!isDownOrRight && (lineCount >= resolutionX && warpDirection == WARPDIRECTION.DOWN_RIGHT)) {
                if (capture) {
                    stopCapture();
                }

            }else if (isStop() && warpDirection == WARPDIRECTION.DOWN_4_SIDES) {
                if (capture) {
                    stopCapture();
                }

            } else {
                if (capture) {
                    // Guards against the bitmap being cleared between frames.
                    if (resultBitmap == null)
                        initializeResultBitmap();

                    // Direction passed to the overlay and the scan effect; in DOWN_RIGHT it is
                    // switched to the current phase.
                    WARPDIRECTION tempDirection = warpDirection;
                    if (warpDirection == WARPDIRECTION.DOWN) {
                        subBitmap = Bitmap.createBitmap(bitmap, 0,
                                lineCount, resolutionX, lineResolution);
                        resultBitmap = overlay(resultBitmap, subBitmap, lineCount, tempDirection);

                    } else if (warpDirection == WARPDIRECTION.RIGHT) {
                        subBitmap = Bitmap.createBitmap(bitmap,
                                lineCount, 0, lineResolution, resolutionY);
                        resultBitmap = overlay(resultBitmap, subBitmap, lineCount, tempDirection);

                    } else if (warpDirection == WARPDIRECTION.DOWN_RIGHT) {
                        // The down phase copies full-width rows while lineCount <= 320, so its
                        // last strip is rows 320 to 322. On the next frame, lineCount 322 triggers
                        // the switch: verticalMiddle becomes 320, lineCount resets to 0, and
                        // 2-pixel columns of height 640 - 320 = 320 are copied from y 320,
                        // covering the bottom half.
                        if (lineCount <= resolutionY/2 && isDownOrRight){
                            tempDirection=WARPDIRECTION.DOWN;
                            isDownOrRight=true;
                            subBitmap = Bitmap.createBitmap(bitmap, 0,
                                    lineCount, resolutionX, lineResolution);
                            resultBitmap = overlayDownRight(resultBitmap, subBitmap, lineCount,0, tempDirection);
                        }else {

                            if (isDownOrRight){
                                isDownOrRight=false;
                                verticalMiddle= lineCount-2;
                                lineCount=0;
                            }
                            tempDirection=WARPDIRECTION.RIGHT;
                            subBitmap = Bitmap.createBitmap(bitmap,
                                    lineCount, resolutionY-verticalMiddle, lineResolution,resolutionY-verticalMiddle);
                            resultBitmap = overlayDownRight(resultBitmap, subBitmap, lineCount, resolutionY-verticalMiddle,tempDirection);
                        }
                    }else if (warpDirection == WARPDIRECTION.DOWN_4_SIDES) {
                        // Each quadrant is 240 wide and 320 tall. Strips are lineResolution + 2 =
                        // 4 rows, matching the step of 4, so a quadrant takes 80 frames.
                        if (isDown4Sides[0]||isDown4Sides[1]||isDown4Sides[2]||isDown4Sides[3]){

                            if (isDown4Sides[0]||isDown4Sides[1]){
                                tempDirection=WARPDIRECTION.DOWN;
                                if (isDown4Sides[1]){
                                    // From top-right to bottom-left, lineCount is kept at 320,
                                    // which is the first row of the bottom half.
                                    if (lineCount>=320){
                                        isDown4Sides[1]=false;
                                        isDown4Sides[2]=true;
                                        quadrantChanged=true;
                                    }else {
                                        subBitmap = Bitmap.createBitmap(bitmap, 240,
                                                lineCount, 240, lineResolution+2);
                                        resultBitmap = overlayDown(resultBitmap, subBitmap, 240,lineCount, tempDirection);
                                    }
                                }else {
                                    // From top-left to top-right, lineCount restarts at 0 for the
                                    // top rows.
                                    if (lineCount >= 320){
                                        isDown4Sides[0]=false;
                                        isDown4Sides[1]=true;
                                        lineCount=0;
                                        quadrantChanged=true;
                                    }else {
                                        subBitmap = Bitmap.createBitmap(bitmap, 0,
                                                lineCount, 240, lineResolution+2);
                                        resultBitmap = overlayDownRight(resultBitmap, subBitmap, lineCount, 0, tempDirection);
                                    }
                                }
                            }else if (isDown4Sides[2] || isDown4Sides[3]){
                                tempDirection=WARPDIRECTION.DOWN;
                                if (isDown4Sides[3]){
                                    // When the bottom-right quadrant reaches row 640, flags 0 to 2
                                    // are set as well; with flag 3 still true, isStop holds on the
                                    // next frame and capture ends.
                                    if (lineCount>=resolutionY){
                                        isDown4Sides[0]=true;
                                        isDown4Sides[1]=true;
                                        isDown4Sides[2]=true;
                                    }else {
                                        subBitmap = Bitmap.createBitmap(bitmap, 240,
                                                lineCount, 240, lineResolution+2);
                                        resultBitmap = overlayDown(resultBitmap, subBitmap, 240,lineCount, tempDirection);
                                    }
                                }else{
                                    if (lineCount>=resolutionY){
                                        isDown4Sides[2]=false;
                                        isDown4Sides[3]=true;
                                        // The bottom-right quadrant starts again at row 320.
                                        lineCount=320;
                                        quadrantChanged=true;
                                    }else {
                                        subBitmap = Bitmap.createBitmap(bitmap, 0,
                                                lineCount, 240, lineResolution+2);
                                        resultBitmap = overlayDownRight(resultBitmap, subBitmap, lineCount, 320,tempDirection);
                                    }
                                }
                            }
                        }
                    }
                    // The partial result is shown after every captured frame.
                    binding.resultImageView.setImageBitmap(resultBitmap);
                    if (warpDirection == WARPDIRECTION.DOWN_4_SIDES){
                        // True while a left-hand quadrant (0 or 2) is being filled; passed with
                        // the live frame to draw the scan effect.
                        Boolean isAllDown= (isDown4Sides[0]|| isDown4Sides[2]);
                        ExtensionFuncKt.drawScanEffect4Down(WarpScanActivity.this, bitmap,isAllDown,lineCount);
                    }else {
                        ExtensionFuncKt.drawScanEffect(WarpScanActivity.this, bitmap,tempDirection,lineCount);
                    }

                    // A quadrant-switch frame copies nothing and does not step, so the new
                    // quadrant starts exactly at its first row.
                    if (quadrantChanged){
                        quadrantChanged=false;
                    }else {
                        if (warpDirection == WARPDIRECTION.DOWN_4_SIDES){
                            lineCount += 4;
                        }else {
                            lineCount += 2;
                        }

                    }

                }
            }
            // The live frame is shown every time, whether or not a scan is running.
            binding.previewViewImage.setImageBitmap(bitmap);
            image.close();
        }
    }

    /**
     * Ends the scan: restores the watch-video button, stops the recording in video mode and stores
     * the result bitmap in the view model. It then opens PreviewScanActivity with the "check"
     * (video mode), "isFromMain" and "path" extras and finishes this screen with a fade. The state
     * reset and capture = false stop further strips if frames still arrive.
     */
    public void stopCapture() {
        if (!isFromMain) {
            binding.animationView.setVisibility(View.VISIBLE);
        }else {
            binding.animationView.setVisibility(View.GONE);
        }
        if (getMainViewModel().isVideoSelected()){
            stopRecord();
        }
        if (resultBitmap != null)
            getMainViewModel().setBitmap(resultBitmap);


        Intent intent = new Intent(this, PreviewScanActivity.class);
        intent.putExtra("check", getMainViewModel().isVideoSelected());
        intent.putExtra("isFromMain", isFromMain);
        intent.putExtra("path", videoPath);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        resumeToBeforeCaptureUI();
        beVisible(binding.camera);
        beVisible(binding.switchCamera);
        beVisible(binding.selectionTabs);
        beVisible(binding.cameraFlash);
        beVisible(binding.constraintLayout);
        capture = false;
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the result bitmap before the activity is destroyed.
        resultBitmap = null;
        super.onDestroy();
    }

    /**
     * Set in onPause; read by onBackPressed.
     */
    boolean wasPaused=false;
    @Override
    public void onBackPressed() {
        // Any recording in progress is finished before leaving the screen.
        if (mRecording) {
            stopRecord();
        }
        if (!wasPaused){
            super.onBackPressed();
        }else {
            finish();
        }

    }

    @Override
    protected void onPause() {
        // wasPaused makes any later back press call finish() directly instead of the default back
        // handling.
        wasPaused=true;
        // stopRecord catches every exception, so this runs whether or not a recording exists.
        stopRecord();
        super.onPause();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * True only once the bottom-right quadrant has finished, since that is the only step that sets
     * all four flags.
     */
    private Boolean isStop() {
        return isDown4Sides[0] && isDown4Sides[1] && isDown4Sides[2] && isDown4Sides[3];
    }

    /**
     * Does nothing without a bound camera. The view-model flag turns on only after enableTorch is
     * called on a camera with a flash unit; the toast appears for any bound camera without one.
     */
    void turnOnTorch() {
        try {
            if (mCamera != null) {
                boolean hasFlash = mCamera.getCameraInfo().hasFlashUnit();
                if (hasFlash) {
                    mCamera.getCameraControl().enableTorch(true);
                    getMainViewModel().setTorchOn(true);
                } else {
                    GenericExtensionFunKt.showToast(this, "Your front camera doesn't support flash");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reached from the flash button only when the view model says the torch is on, a state that
     * only turnOnTorch sets, after it has found a non-null camera.
     */
    void turnOffTorch() {
        boolean hasFlash = mCamera.getCameraInfo().hasFlashUnit();
        if (hasFlash) {
            mCamera.getCameraControl().enableTorch(false);
            getMainViewModel().setTorchOn(false);
        }
    }

    /**
     * Each return to the screen starts from a blank transparent result with all capture controls
     * visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeToBeforeCaptureUI();
        binding.resultImageView.setImageBitmap(resultBitmap);
        beVisible(binding.camera);
        beVisible(binding.switchCamera);
        beVisible(binding.selectionTabs);
        beVisible(binding.cameraFlash);
        beVisible(binding.constraintLayout);
    }


    /**
     * Selects MAX as the AppLovin mediation provider before starting the SDK; the initialization
     * callback does nothing.
     */
    private void initializeAdNetwork() {
        AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }




    /**
     * The ad size must be set on the AdView before loadAd.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();


        AdSize adSize = getAdSize();



        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width to density-independent pixels for an anchored adaptive banner,
     * e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {

        Display display = this.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        int adWidth = (int) (adWidthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * With download true, it shows an interstitial and starts the download right away, so both run
     * together. The ad lambda opens the video only if DownloadingComplete is already set;
     * otherwise the download listener opens it. With download false, a null path is resolved from
     * the asset pack, and the video opens from the ad lambda.
     */
    private  void openActivity(String path,Boolean download){
        if (download){
            AppLovinInterstitialAd.Companion.getInstance().showLovinInterstitialAd(this, () -> {
                if (DownloadingComplete){
                    String videosFolder = playAssetManager.getValue().getAbsoluteAssetPath("myassetpack", "videos");
                    String levelPath = new File(videosFolder+File.separator+getFileName(level)).getPath();

                    Intent intent = new Intent(WarpScanActivity.this, WatchVideosActivity.class);
                    intent.putExtra("level",levelPath);
                    startActivity(intent);
                }
                return Unit.INSTANCE;
            });

           startDownloadingVideos();
        }else {
            if (path==null){
                String videosFolder = playAssetManager.getValue().getAbsoluteAssetPath("myassetpack", "videos");
                 path = new File(videosFolder+File.separator+getFileName(level)).getPath();
            }
            // Copied into a new variable because path is reassigned above, and a lambda may
            // capture only effectively final locals.
            String finalPath = path;
            AppLovinInterstitialAd.Companion.getInstance().showLovinInterstitialAd(this, () -> {
                Intent intent = new Intent(WarpScanActivity.this, WatchVideosActivity.class);
                intent.putExtra("level", finalPath);
                startActivity(intent);
                return Unit.INSTANCE;
            });
        }

    }

    /**
     * Spotlights the watch-video button with a TapTargetView. It is not cancelable, so tapping the
     * target is the way to close it, through the listener's default handling.
     */
    void setShowUserGuide(){
        TapTargetView.showFor(this,
                TapTarget.forView(binding.animationView,"Watch Video","Click to Watch Video.")
                        .outerCircleColor(R.color.placeholder)
                        .outerCircleAlpha(0.5f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(20)
                        .titleTextColor(R.color.white)
                        .descriptionTextSize(10)
                        .descriptionTextColor(R.color.black)
                        .textColor(R.color.black)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(10),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                    }
                }
        );

    }

}
