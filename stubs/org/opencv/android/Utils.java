/*
 * Stand-in for OpenCV's org.opencv.android.Utils, whose JNI is built for Android devices and
 * cannot load off a phone. Only the two members the library calls, copying pixels in Java.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Copies ARGB pixels between Android bitmaps and OpenCV mats in Java; unlike OpenCV, which throws
 * when mat and bitmap sizes differ, matToBitmap here checks no sizes.
 */
public class Utils {
    /** Fills mat as CV_8UC4 (R, G, B, A) of the bitmap's size. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[4 * i] = (byte) (p >> 16);
            data[4 * i + 1] = (byte) (p >> 8);
            data[4 * i + 2] = (byte) p;
            data[4 * i + 3] = (byte) (p >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /** Copies a 1-, 3- or 4-channel CV_8U mat into bmp; one channel goes into each colour, alpha 255. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols(), h = mat.rows(), n = mat.channels();
        byte[] data = new byte[w * h * n];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r = data[n * i] & 0xFF;
            int g = n == 1 ? r : data[n * i + 1] & 0xFF;
            int b = n == 1 ? r : data[n * i + 2] & 0xFF;
            int a = n == 4 ? data[n * i + 3] & 0xFF : 255;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
