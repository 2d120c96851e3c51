package com.alvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermalApiTest {
    private final Bluetooth_Printer_2inch_ThermalAPI api = new Bluetooth_Printer_2inch_ThermalAPI();

    @BeforeClass
    public static void loadOpenCv() {
        nu.pattern.OpenCV.loadLocally();
    }

    @Test
    public void fontSelectorPrecedesText() {
        assertEquals("\u001bK\u0000Hi", api.font_Courier_10("Hi"));
        assertEquals("\u001bK\u000bTotal", api.font_Courier_48("Total"));
        assertEquals("\u001bK\u000fx", api.font_SansSerif_8("x"));
    }

    @Test
    public void printSize() {
        assertEquals("\u001c", api.font_Double_Height_On());
        assertEquals("\u001d", api.font_Double_Height_Off());
        assertEquals("\u0012D", api.font_Double_Height_Width_On());
        assertEquals("\u0012d", api.font_Double_Height_Width_Off());
    }

    @Test
    public void emphasis() {
        assertEquals("\u001bU1", api.font_Emphasized_On());
        assertEquals("\u001bU0", api.font_Emphasized_Off());
    }

    @Test
    public void lineSpacingSendsLowEightBits() {
        assertEquals("\u001ba\u0014", api.textLineSpacing(20));
        assertEquals("\u001ba\u002c", api.textLineSpacing(300));
        assertEquals("\u001ba\u00c8", api.textLineSpacing(200));
        assertEquals("\u001ba\u00ff", api.textLineSpacing(-1));
    }

    @Test
    public void paperMovesAndControlCodes() {
        assertEquals("\r\b\t\n\u000b\f", api.carriage_Return() + api.BackSpace() + api.horizontal_Tab()
                + api.line_Feed() + api.vertical_Tab() + api.form_Feed());
        assertEquals("\u001bJ\u0030", api.variable_Size_Line_Feed(48));
        assertEquals("\u001bQJ\u0090", api.variable_Size_Reverse_Line_Feed(144));
    }

    @Test
    public void printerControl() {
        assertEquals("\u0007", api.bell());
        assertEquals("\u0018", api.cancel());
        assertEquals("\u001bc", api.Reset());
        assertEquals("\u001b*\u0001", api.turn_Printer_Off());
        assertEquals("\u001bP\u0005", api.print_Contrast(5));
    }

    @Test
    public void barcodes() {
        assertEquals("\u001bZ1\u0004PA-12", api.barcode_Code_39("A-12"));
        assertEquals("\u001bZ4\u000c\u00f0012345678905", api.barcode_UPC_A("012345678905"));
        assertEquals("\u001bZ2\u0004P\u0088123", api.barcode_Code_128_Only_Numerics("123"));
        assertEquals("\u001bZ2\u0004P\u0086123", api.barcode_UCC_EAN_128("123"));
    }

    @Test
    public void codabarStartByteFollowsParameterByte() {
        assertEquals("\u001bz5\u0006\u00a0A1234T", api.barcode_Codabar("1234"));
        assertEquals("\u001bz5\u0003\u00a0A9T", api.barcode_Codabar("9"));
    }

    @Test
    public void hexHelpers() {
        assertEquals("00FF5A", ConvertBinary2Hexadecimal.convertBinary2Hexadecimal(new byte[] {0, -1, 0x5a}));
        assertEquals((byte) 0x2c, new ConvertIntToHex().convertIntToHex(300));
        assertEquals((byte) 0xf6, new ConvertIntToHex().convertIntToHex(-10));
    }

    @Test
    public void pictureBecomesOneHexChunk() {
        File picture = new File(Environment.getExternalStorageDirectory(), "half.png");
        Mat mat = new Mat(500, 768, CvType.CV_8UC3, new Scalar(0, 0, 0));
        mat.colRange(384, 768).setTo(new Scalar(255, 255, 255));
        Imgcodecs.imwrite(picture.getPath(), mat);

        List<String> chunks = api.Dynamic_ImagePrint(picture.getPath());

        assertEquals(1, chunks.size());
        assertEquals(24000, chunks.get(0).length());
        assertEquals("F".repeat(48) + "0".repeat(48), chunks.get(0).substring(0, 96));
        // imagesDir is external storage as read when the class loaded; Robolectric gives each test its own.
        assertTrue(new File(Bluetooth_Printer_2inch_ThermalAPI.imagesDir, "resize.jpg").exists());
        assertTrue(new File(Bluetooth_Printer_2inch_ThermalAPI.imagesDir, "morp.jpg").exists());
    }

    @Test
    public void pictureThatIsNoPictureThrows() throws Exception {
        File notPicture = new File(Environment.getExternalStorageDirectory(), "note.txt");
        Files.writeString(notPicture.toPath(), "not a picture");
        assertThrows(NullPointerException.class, () -> api.Dynamic_ImagePrint(notPicture.getPath()));
    }
}
