/*
 * Stand-in for the frames a CameraX ImageAnalysis receives from a camera sensor: the camera is a
 * device these machines lack. A frame is a YUV_420_888 image laid out as a camera hands it: a full
 * Y plane (row stride = width, pixel stride 1) and U and V planes that are views into one
 * interleaved V,U chroma block at half resolution (pixel stride 2), V starting one byte before U.
 * The picture is a plain dark background with a bright bar across the full height that moves
 * right by BAR_STEP pixels each frame (wrapping; down, once the app turns the frame upright) and
 * changes hue each frame, so a sweep shows which frame each strip came from.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;

final class SensorFrame implements ImageProxy {
    static final int BAR_WIDTH = 32;
    static final int BAR_STEP = 8;
    private static final int HUE_STEP = 6;
    private static final int[] BACKGROUND_RGB = {40, 48, 64};

    private final FrameImage image;
    private final Runnable onClose;
    private boolean closed;

    SensorFrame(int width, int height, int number, Runnable onClose) {
        this.onClose = onClose;
        int barStart = (number * BAR_STEP) % width;
        byte[] background = yuv(BACKGROUND_RGB);
        byte[] bar = yuv(barColour(number));

        byte[] yRow = new byte[width];
        byte[] vuRow = new byte[width];
        for (int x = 0; x < width; x++) {
            byte[] pixel = (x - barStart + width) % width < BAR_WIDTH ? bar : background;
            yRow[x] = pixel[0];
            if (x % 2 == 0) {
                vuRow[x] = pixel[2];
                vuRow[x + 1] = pixel[1];
            }
        }
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            System.arraycopy(yRow, 0, y, row * width, width);
        }
        byte[] vu = new byte[width * height / 2];
        for (int row = 0; row < height / 2; row++) {
            System.arraycopy(vuRow, 0, vu, row * width, width);
        }
        Image.Plane[] planes = {
                new FramePlane(ByteBuffer.wrap(y), width, 1),
                new FramePlane(ByteBuffer.wrap(vu, 1, vu.length - 1).slice(), width, 2),
                new FramePlane(ByteBuffer.wrap(vu, 0, vu.length - 1).slice(), width, 2),
        };
        image = new FrameImage(width, height, planes);
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public Image getImage() {
        return image;
    }

    /** Closes the image and lets ImageAnalysis hand out the next frame; a second call does nothing. */
    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        image.close();
        onClose.run();
    }

    /** A bright colour whose hue turns HUE_STEP degrees each frame. */
    private static int[] barColour(int number) {
        float sector = (number * HUE_STEP) % 360 / 60f;
        int whole = (int) sector;
        int max = 255;
        int min = 128;
        int rising = Math.round(min + (max - min) * (sector - whole));
        int falling = max + min - rising;
        switch (whole) {
            case 0: return new int[]{max, rising, min};
            case 1: return new int[]{falling, max, min};
            case 2: return new int[]{min, max, rising};
            case 3: return new int[]{min, falling, max};
            case 4: return new int[]{rising, min, max};
            default: return new int[]{max, min, falling};
        }
    }

    /** Full-range BT.601 Y, U (Cb), V (Cr) of an RGB colour. */
    private static byte[] yuv(int[] rgb) {
        double r = rgb[0];
        double g = rgb[1];
        double b = rgb[2];
        return new byte[]{
                clamp(0.299 * r + 0.587 * g + 0.114 * b),
                clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b),
                clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b),
        };
    }

    private static byte clamp(double value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private final Plane[] planes;

        FrameImage(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        /** Abstract in the framework; no transform is applied to these frames. */
        public int getTransform() {
            return 0;
        }

        /** Abstract in the framework; these frames are never scaled. */
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }
    }
}
