/*
 * Stand-in for OpenCV 2.4's org.opencv.highgui.Highgui, which OpenCV 4 names Imgcodecs.
 * Only the member the library calls; it hands on to Imgcodecs.
 */
package org.opencv.highgui;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * Saves a mat to an image file by handing it to Imgcodecs.
 */
public class Highgui {
    public static boolean imwrite(String filename, Mat img) {
        return Imgcodecs.imwrite(filename, img);
    }
}
