/*
 * Top-level helpers shared across the app. They save and share JPEG files under an app-specific
 * folder, and copy content-URI data into the external cache. They also convert camera frames to
 * bitmaps and build the frames of the scan effect by drawing one bitmap over another at an offset
 * along a WARPDIRECTION. The overlay functions return a new bitmap each time, while the
 * drawScanEffect functions draw in place on the bitmap they are given. The dialog helpers inflate
 * app layouts and hand control back through the lambdas passed in.
 */
package com.jalrato.timewarpscansecond.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.ColorDrawable
import android.media.Image
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData

import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.enums.WARPDIRECTION
import com.safedk.android.utils.Logger

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Random

/**
 * Resolves the TimeWrapScan folder inside the app's external files directory and creates it, with
 * any missing parents, on first use.
 */
fun Context.getStorageDirectoryPath(): File {
    val file = File(this.getExternalFilesDir(null)?.path.toString() + "/TimeWrapScan/")

    if (!file.exists())
        file.mkdirs()

    return file
}

fun Context.saveBitmapInGallery(
    bitmap: Bitmap,
    uriCallback: ((String) -> Unit)? = null
): Uri {
    // Names start from a random number in 0..9999 and count up past any that is taken, so an
    // earlier save is never replaced.
    var n: Int = Random().nextInt(10000)
    while (File(getStorageDirectoryPath(), "Image-$n.jpg").exists()) n++
    val filePath = getStorageDirectoryPath().path + "/Image-$n.jpg"
    val file = File(filePath)
    try {
        // use closes the stream even if compress throws; quality 100 is the highest JPEG setting,
        // so files are large but least lossy.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        // The callback runs only after a successful write; on failure the exception is printed and
        // the callback is skipped, but the Uri for that path is still returned.
        uriCallback?.invoke(file.path)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Uri.fromFile(file)
}

fun Context.shareImage(filePath: String) {
    val body =
        "Created with time wrap scan app: " + "http://play.google.com/store/apps/details?id=${packageName}"
    try {
        // The authority must match a FileProvider declared under the package name plus
        // ".fileprovider", and the file must lie in a path that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException, which the catch below prints.
        val uri = FileProvider.getUriForFile(
            applicationContext,
            "$packageName.fileprovider",
            File(filePath)
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        // A wildcard type lets any app that accepts sends appear in the chooser; the stream extra
        // carries the image and the text extra carries the line built above.
        shareIntent.type = "*/*"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            ""
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            uri
        )
        // The chooser goes through safedkStartActivity, which returns without starting anything on
        // a null intent.
        safedkStartActivity(
            this,
            Intent.createChooser(shareIntent, "Share via")
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Falls back to the current time in milliseconds when the cursor is null or has no rows, and to
 * the fixed text "Pdf File" when the query or the DISPLAY_NAME column lookup throws.
 */
fun Activity.getFileNameByUri(uri: Uri): String {
    var fileName: String
    try {
        fileName = System.currentTimeMillis().toString()
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                fileName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        }
    } catch (e: Exception) {
        fileName = "Pdf File"
    }
    return fileName
}

/**
 * Streams the content behind uri into externalCacheDir under fileName in 1 KB chunks and reports
 * the new path through getFileResponse. Returns null when the stream cannot be opened, when the
 * name resolves outside the cache folder, or when a read or write throws IOException.
 */
@Throws(IOException::class)
fun Activity.copyUriToExternalFilesDir(
    uri: Uri,
    fileName: String,
    getFileResponse: ((String) -> Unit)? = null
): File? {
    try {
        var fileOutputStream: FileOutputStream?
        val fileInputStream: InputStream? =
            contentResolver.openInputStream(uri)

        val cacheDir: String = externalCacheDir.toString()
        var file: File? = null

        //write the bytes in file
        if (fileInputStream != null) {
            file = File("$cacheDir/$fileName")
            // Comparing canonical paths rejects names such as ../x that would resolve outside the
            // cache folder; the trailing separator stops a sibling folder whose name merely starts
            // with the cache folder's name from passing.
            val baseDirPath = File(cacheDir).canonicalPath + File.separator
            if (!file.canonicalPath.startsWith(baseDirPath)) {
                throw FileNotFoundException("Can't open $fileName")
            }
            fileOutputStream = FileOutputStream(file)

            val bis =
                BufferedInputStream(fileInputStream)
            val bos =
                BufferedOutputStream(fileOutputStream)
            val byteArray = ByteArray(1024)
            var bytes = bis.read(byteArray)
            try {
                // read returns -1 at end of stream, which ends the loop.
                while (bytes > 0) {
                    bos.write(byteArray, 0, bytes)
                    bos.flush()
                    bytes = bis.read(byteArray)
                }
                bos.close()
                fileOutputStream.close()
                getFileResponse?.invoke(file.path)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // The finally block closes both raw streams on every path; the output stream may
                // already be closed above, and closing a FileOutputStream twice has no further
                // effect.
                fileOutputStream.close()
                fileInputStream.close()
            }
        } else {
            throw FileNotFoundException(
                "Can't open"
                        + uri
            )
        }
        return file
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Assigning the current value to itself makes LiveData dispatch it again, so observers see
 * in-place changes to a mutable value such as a list. Setting value this way must happen on the
 * main thread.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}

/**
 * color is a color resource id, not a color int; it is resolved against the given theme, so theme
 * attributes inside a color state list apply.
 */
fun View.changeButtonColor(theme: Resources.Theme, color: Int) {
    this.backgroundTintList = resources.getColorStateList(color, theme)
}

fun TextView.setTextToView(mText: String) {
    this.text = mText
}

/**
 * Shows the delete confirmation layout; the listener runs only from the done button, before the
 * dialog closes, while cancel just closes it.
 */
fun Context.deleteDialog(
    onDeleteListener: (() -> Unit)? = null
){
    val inflater = LayoutInflater.from(this)
    val view = inflater.inflate(R.layout.delete_dialog_new, null)
    val alertDialog = AlertDialog.Builder(this).create()

    //set the view to alert dialog builder
    alertDialog.setView(view)

    val btnDone = view.findViewById<Button>(R.id.btnDone)
    btnDone.setOnClickListener {
        onDeleteListener?.invoke()
        alertDialog.cancel()
    }
    val btnCancel = view.findViewById<Button>(R.id.btnCancel)
    btnCancel.setOnClickListener {
        alertDialog.cancel()
    }
    alertDialog.window?.setLayout(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    //set dialog background transparent
    alertDialog.window
        ?.setBackgroundDrawableResource(android.R.color.transparent)
    alertDialog.show()
}


/**
 * Drops clicks that arrive within debounceTime milliseconds of the last accepted one. The
 * timestamp is recorded after action returns, so the window counts from the end of the action.
 * Each listener keeps its own lastClickTime starting at 0, so its first click passes.
 */
fun View.safeClickListener(debounceTime: Long = 800L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}


/**
 * Scales about the origin, so -1 on an axis mirrors along it and 1 leaves it as is; createBitmap
 * moves the result back into view, and filtering smooths any non-unit scale.
 */
fun Bitmap.MirrorBitmap(x: Int, y: Int): Bitmap {
    val matrix = Matrix()
    matrix.preScale(x.toFloat(), y.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Packs the three planes of a YUV camera image into one NV21 array, compresses it to JPEG at
 * quality 75, then decodes it back into a Bitmap. Each buffer's remaining bytes are copied as they
 * are, so the planes must be laid out so they can be joined this way. For 640x480 the Y block
 * alone takes 307200 bytes.
 */
fun toBitmap(image: Image): Bitmap {
    val planes = image.planes
    val yBuffer: ByteBuffer = planes[0].buffer
    val uBuffer: ByteBuffer = planes[1].buffer
    val vBuffer: ByteBuffer = planes[2].buffer

    val ySize: Int = yBuffer.remaining()
    val uSize: Int = uBuffer.remaining()
    val vSize: Int = vBuffer.remaining()

    val nv21 = ByteArray(ySize + uSize + vSize)
    //U and V are swapped
    yBuffer.get(nv21, 0, ySize)
    // NV21 stores V before U after the luma block, so the V buffer is copied first at offset ySize
    // and U directly after it.
    vBuffer.get(nv21, ySize, vSize)
    uBuffer.get(nv21, ySize + vSize, uSize)

    val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
    val out = ByteArrayOutputStream()
    yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 75, out)
    val imageBytes: ByteArray = out.toByteArray()
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}

/**
 * Rotates about the origin, and createBitmap moves the rotated bounds back to (0,0), so 90 degrees
 * on a 400x300 bitmap gives 300x400. Filtering is off, so angles that are not right angles give
 * jagged edges.
 */
fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
    val matrix = Matrix().apply {
        setRotate(degrees.toFloat())
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}


/**
 * Draws a 2-pixel purple_700 line onto bitmap itself, which must be mutable. For DOWN it is
 * horizontal at y = offset + 5 across the full width; otherwise it is vertical at x = offset + 5
 * down the full height. With offset 100 and DOWN, the line runs at y = 105.
 */
fun drawScanEffect(
    context: Context,
    bitmap: Bitmap,
    warpdirection: WARPDIRECTION,
    offset: Int
) {
    val canvas = Canvas(bitmap)

    val paint = Paint()
    paint.strokeWidth = 2.0f
    paint.color = ContextCompat.getColor(context, R.color.purple_700)
    val startX: Float = 0f
    val endX: Float = bitmap.width.toFloat()
    if (warpdirection == WARPDIRECTION.DOWN) {
        canvas.drawLine(startX, (offset + 5).toFloat(), endX, (offset + 5).toFloat(), paint)
    } else {
        canvas.drawLine((offset + 5).toFloat(), 0f, (offset + 5).toFloat(), bitmap.height.toFloat(), paint)
    }

    canvas.drawBitmap(bitmap, 0f, 0f, null)
}


/**
 * Handles the horizontal case only; when secondEnd is true the line covers just the left half, so
 * on a 1080-wide bitmap it stops at x = 540.
 */
fun drawScanEffect4Down(
    context: Context,
    bitmap: Bitmap,
    secondEnd: Boolean = false,
    offset: Int
) {
    val canvas = Canvas(bitmap)

    val paint = Paint()
    paint.strokeWidth = 2.0f
    paint.color = ContextCompat.getColor(context, R.color.purple_700)
    val startX: Float = 0f
    if (!secondEnd) {
        val endX: Float = bitmap.width.toFloat()
        canvas.drawLine(startX, (offset + 5).toFloat(), endX, (offset + 5).toFloat(), paint)
    } else {
        val endX: Float = bitmap.width.toFloat() / 2
        canvas.drawLine(startX, (offset + 5).toFloat(), endX, (offset + 5).toFloat(), paint)
    }

    canvas.drawBitmap(bitmap, 0f, 0f, null)
}


/**
 * Returns a new bitmap of bmp1's size and config with bmp1 copied in. For DOWN, bmp2 is drawn with
 * its top-left at (startx, starty), and anything past the edges is clipped; any other direction
 * returns the plain copy. bmp2 must be non-null when the direction is DOWN.
 */
fun overlayDown(bmp1: Bitmap, bmp2: Bitmap?, startx: Int, starty: Int, warpdirection: WARPDIRECTION): Bitmap {
    val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config)
    val canvas = Canvas(bmOverlay)
    canvas.drawBitmap(bmp1, Matrix(), null)

    if (warpdirection == WARPDIRECTION.DOWN)
        canvas.drawBitmap(bmp2!!, startx.toFloat(), starty.toFloat(), null)

    return bmOverlay
}

/**
 * For DOWN, bmp2 goes at x 0, y startY. For RIGHT, startY is used as x and startX as y, so a call
 * with 200 and 0 places bmp2 at x 200, y 0.
 */
fun overlayDownRight(bmp1: Bitmap, bmp2: Bitmap?, startY: Int, startX: Int, warpdirection: WARPDIRECTION): Bitmap {
    val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config)
    val canvas = Canvas(bmOverlay)
    canvas.drawBitmap(bmp1, Matrix(), null)

    if (warpdirection == WARPDIRECTION.DOWN)
        canvas.drawBitmap(bmp2!!, 0f, startY.toFloat(), null)

    if (warpdirection == WARPDIRECTION.RIGHT)
        canvas.drawBitmap(bmp2!!, startY.toFloat(), startX.toFloat(), null)

    return bmOverlay
}


/**
 * Pastes bmp2 offset pixels along the scan axis: down from the top for DOWN, and right of the left
 * edge for RIGHT. With offset 50 and DOWN, bmp2 covers bmp1 from y = 50 as far as bmp2 reaches.
 */
fun overlay(bmp1: Bitmap, bmp2: Bitmap?, offset: Int, warpdirection: WARPDIRECTION): Bitmap {
    val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config)
    val canvas = Canvas(bmOverlay)
    canvas.drawBitmap(bmp1, Matrix(), null)

    if (warpdirection == WARPDIRECTION.DOWN)
        canvas.drawBitmap(bmp2!!, 0f, offset.toFloat(), null)

    if (warpdirection == WARPDIRECTION.RIGHT)
        canvas.drawBitmap(bmp2!!, offset.toFloat(), 0f, null)

    return bmOverlay
}

/**
 * Multiplies dp by densityDpi over 160 and truncates the result: 10f at 480 dpi gives 30 pixels,
 * and 1.5f at 240 dpi gives 2.25, cut to 2.
 */
fun Float.convertDpToPixel(context: Context): Int {
    val density: Float = context.resources.displayMetrics.densityDpi.toFloat()
    return (this * (density / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

/**
 * Shows a dialog at 90% of the screen width. The download text runs onClick and then dismisses the
 * dialog; cancel only dismisses. requestWindowFeature has to come before setContentView, or the
 * dialog throws.
 */
fun Activity.showDownloadDialog(
    onClick: () -> Unit
) {
    val inflater = layoutInflater
    val view = inflater.inflate(R.layout.layout_download_dialog, null)
    val screenWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(view)
    dialog.window?.setLayout(
        screenWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
    val tvDownload = view.findViewById<TextView>(R.id.tvDownload)
    tvCancel.setOnClickListener {
        dialog.dismiss()
    }

    tvDownload.setOnClickListener {
        onClick()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Logs a fixed debug line first, then starts the intent from context; a null intent is dropped
 * after the log line.
 */
fun safedkStartActivity(context: Context, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}
