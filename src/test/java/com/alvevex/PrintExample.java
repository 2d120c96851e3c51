/*
 * Builds a print job from system properties, saves its bytes to a file and prints them as hex.
 */
package com.alvevex;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the app: composes one print job from the library and writes its bytes to a file, which
 * stands in for the printer's Bluetooth socket. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {
    @Test
    public void print() throws Exception {
        // The image step uses OpenCV, whose native library is loaded here.
        nu.pattern.OpenCV.loadLocally();
        Bluetooth_Printer_2inch_ThermalAPI printer = new Bluetooth_Printer_2inch_ThermalAPI();
        // Reset goes first, emphasis wraps only the text, and absent properties take these
        // defaults.
        StringBuilder job = new StringBuilder(printer.Reset())
                .append(printer.font_Emphasized_On())
                .append(printer.font_Courier_24(System.getProperty("text", "Hello")))
                .append(printer.font_Emphasized_Off())
                .append(printer.line_Feed())
                .append(printer.barcode_EAN_JAN_13(System.getProperty("barcode", "4006381333931")));
        // An empty or absent image property skips the picture.
        String image = System.getProperty("image", "");
        if (!image.isEmpty()) {
            for (String chunk : printer.Dynamic_ImagePrint(image)) {
                job.append(chunk);
            }
        }
        // ISO-8859-1 maps each char from 0 to 255 to one byte of that value, so each printer code
        // stays a single byte.
        byte[] bytes = job.toString().getBytes(StandardCharsets.ISO_8859_1);
        Files.write(Paths.get(System.getProperty("out", "receipt.bin")), bytes);
        // Two uppercase digits per byte, so bytes 0, -1 and 0x5a print as 00FF5A.
        System.out.println(ConvertBinary2Hexadecimal.convertBinary2Hexadecimal(bytes));
    }
}
