/*
 * Builds printer command strings and a hex bitmap payload for a thermal printer. Each text,
 * barcode and control method packs a short fixed byte sequence into a String and either returns it
 * or prepends it to the data. Some of these sequences carry one byte taken from an int argument or
 * from the data length. Callers concatenate the results to form a print job. For images,
 * Dynamic_ImagePrint sets output paths in static fields, calls getResizedBitmap to scale,
 * threshold and pack the picture into the static Hexstr, then splits that string into chunks;
 * because these fields are static, every instance shares them and the latest conversion overwrites
 * the previous one.
 */
package com.alvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.highgui.Highgui;
import org.opencv.imgproc.Imgproc;

public class Bluetooth_Printer_2inch_ThermalAPI 
	{
	/**
	 * Settings for the inverse binary step in getResizedBitmap: grey values above minThresh become
	 * 0, and the rest become maxThresh.
	 */
	static double minThresh=70; //70
	static double maxThresh=255;
	/**
	 * Hex output of the latest getResizedBitmap run, two characters per packed byte;
	 * Dynamic_ImagePrint reads it right after that call returns.
	 */
	static String Hexstr="";
	/**
	 * Path where getResizedBitmap writes the thresholded image; getResizedBitmap only reads it, so
	 * Dynamic_ImagePrint must set it before the call.
	 */
	static String morphImgSave = "";
	static String imagesDir = Environment.getExternalStorageDirectory()+"";
	/**
	 * Size of the packed bitmap. imgwidth must stay a multiple of 8 so each row fills whole bytes:
	 * 384 / 8 = 48 bytes per row, and 48 × 250 = 12000 bytes, or 24000 hex characters.
	 */
	static int imgheight=250;
	static int imgwidth=384;
	/**
	 * Chunk length, in hex characters, passed to SplitHexString; with the default image size
	 * Hexstr is exactly this long.
	 */
	static int splitStrLength=24000;
	String capturedImgSave = "";
	/**
	 * Set to true once getResizedBitmap has filled Hexstr; nothing shown here resets it.
	 */
	static boolean flag = false;
	/**
	 * Prepends 0x1b 0x4b 0x00 to data; the font_* builders below differ only in the last byte,
	 * 0x00 through 0x0F. String(byte[]) decodes with the platform charset, UTF-8 on Android, which
	 * keeps bytes below 0x80 as chars with the same code.
	 */
	public String font_Courier_10(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x00;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_19(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x01;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_20(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x02;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	public String font_Courier_24(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x03;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_25(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x04;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_27(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x05;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_29(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x06;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	public String font_Courier_32(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x07;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	public String font_Courier_34(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x08;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_38(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x09;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_42(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0A;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_Courier_48(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0B;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_SansSerif_32(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0C;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_SansSerif_34(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0D;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	public String font_SansSerif_38(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0E;  	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	public String font_SansSerif_8(String data){
    	byte[] FontFamily = new byte[3];
   	 	FontFamily[0]=0x1b;
   	 	FontFamily[1]=0x4b;
   	 	FontFamily[2]=0x0F; 	
       String CMD = new String(FontFamily);
       String Str = CMD + data;
       return Str;
    }
	
	
	/**
	 * Returns only the byte 0x1c and takes no data, unlike the font_* builders, so the caller
	 * places it in the stream; the Off counterpart returns 0x1d.
	 */
	public String font_Double_Height_On()
	    {
		byte[] FontSize = new byte[1];
		FontSize[0]=0x1c;
	    String CMD = new String(FontSize);
        return CMD;
	    }
	
	public String font_Double_Height_Off()
	    {
		byte[] FontSize = new byte[1];
		FontSize[0]=0x1d;
	    String CMD = new String(FontSize);
        return CMD;
	    }
	
	/**
	 * Two-byte sequence 0x12 0x44; the Off counterpart differs only in its second byte, 0x64.
	 */
	public String font_Double_Height_Width_On()
		{
		byte[] FontSize = new byte[2];
		FontSize[0] =0x12;
		FontSize[1]= 0x44;
		String CMD = new String(FontSize);
		return CMD;		
		}
	
	public String font_Double_Height_Width_Off()
	{
		byte[] FontSize = new byte[2];
		FontSize[0] =0x12;
		FontSize[1]= 0x64;
		String CMD = new String(FontSize);
		return CMD;
	}	
	
	/**
	 * Builds 0x1b 0x61 followed by one byte from value. ConvertIntToHex keeps only the low 8 bits,
	 * so 24 gives 0x18 and 300 wraps to 0x2C. ISO-8859-1 maps each byte to the char with the same
	 * code, so values 0x80 to 0xFF reach the string unchanged.
	 */
	public String textLineSpacing(int value)
	{
		ConvertIntToHex convert = new ConvertIntToHex();
		byte hexValue = convert.convertIntToHex(value);
		byte[] lineSpacing = new byte[3];
		lineSpacing[0] = 0x1b;
		lineSpacing[1] = 0x61;
		lineSpacing[2] = hexValue;
		String CMD = new String(lineSpacing, StandardCharsets.ISO_8859_1);
		return CMD;
	}
		
	/**
	 * The on and off sequences share 0x1b 0x55 and differ only in the last byte, 0x31 versus 0x30.
	 */
	public String font_Emphasized_On()
	    {
		byte[] FontSize = new byte[3];
		FontSize[0]=0x1b;
		FontSize[1]=0x55;
		FontSize[2]=0x31;
	    String CMD = new String(FontSize);
        return CMD;
	    }
	public String font_Emphasized_Off()
	    {
		byte[] FontSize = new byte[3];
		FontSize[0]=0x1b;
		FontSize[1]=0x55;
		FontSize[2]=0x30;
	    String CMD = new String(FontSize);
        return CMD;
	    }

	/**
	 * This and the single-byte controls that follow each return a one-character string with no
	 * data attached.
	 */
	public String carriage_Return()
	    {
		byte[] CMD_R = new byte[1];
		CMD_R[0] = 0x0d;
		String CMD = new String(CMD_R);
	    return CMD;
	    }	

	public String BackSpace()
	    {
		byte[] CMD_B = new byte[1];
		CMD_B[0] = 0x08;
		String CMD = new String(CMD_B);
	    return CMD;
	    }
	
	public String horizontal_Tab()
	{
		byte[] CMD_h = new byte[1];
		CMD_h[0] = 0x09;
		String CMD = new String(CMD_h);
		return CMD;
	}	
	
	public String line_Feed()
	{
		byte[] CMD_f = new byte[1];
		CMD_f[0] =0x0a;
		String CMD = new String(CMD_f);
		return CMD;
	}
	
	/**
	 * Built the same way as textLineSpacing but with 0x4a as the second byte; value is cut to its
	 * low 8 bits.
	 */
	public String variable_Size_Line_Feed(int value)
	{
		ConvertIntToHex convert = new ConvertIntToHex();
		byte hexValue = convert.convertIntToHex(value);
		byte[] lineSpacing = new byte[3];
		lineSpacing[0] = 0x1b;
		lineSpacing[1] = 0x4a;
		lineSpacing[2] = hexValue;
		String CMD = new String(lineSpacing, StandardCharsets.ISO_8859_1);
		return CMD;
	}
	
	/**
	 * Four bytes instead of three: 0x1b 0x51 0x4a, then the low 8 bits of value.
	 */
	public String variable_Size_Reverse_Line_Feed(int value)
	{
		ConvertIntToHex convert = new ConvertIntToHex();
		byte hexValue = convert.convertIntToHex(value);
		byte[] lineSpacing = new byte[4];
		lineSpacing[0] = 0x1b;
		lineSpacing[1] = 0x51;
		lineSpacing[2] = 0x4a;
		lineSpacing[3] = hexValue;
		String CMD = new String(lineSpacing, StandardCharsets.ISO_8859_1);
		return CMD;
	}	
	
	public String vertical_Tab()
	{
		byte[] CMD_t = new byte[1];
		CMD_t[0] = 0x0b;
		String CMD = new String(CMD_t);
		return CMD;
	}	
	
	public String form_Feed()
	{
		byte[] CMD_o = new byte[1];
		CMD_o[0] = 0x0c;
		String CMD = new String(CMD_o);
		return CMD;
	}
	
    /**
     * The length byte comes from a hex round trip of data.length(), so it equals the length modulo
     * 256: "12345" gives 0x05, and a 300-character string gives 0x2C. The five-byte header goes
     * before data, and nothing is appended after it.
     */
    public String  barcode_Code_39(String data)
	    {
		int noOfChars = data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
        byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
		   
		byte[] barCodeType = new byte[5];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x31;
		barCodeType[3] = hexValue;
		barCodeType[4] = 0x50;
			   
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			   
		String Str = BarCode + data;
		return Str;
	    }

/**
 * Same build as barcode_Code_39 except the second byte, 0x7A instead of 0x5A.
 */
public String  barcodeOnly_Code_39(String data)//bar code only
   	    {
   		int noOfChars = data.length();
           String numberAsHex=Integer.toHexString(noOfChars);
           byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
   		   
   		byte[] barCodeType = new byte[5];
   		barCodeType[0] = 0x1b;
   		barCodeType[1] = 0x7A;
   		barCodeType[2] = 0x31;
   		barCodeType[3] = hexValue;
   		barCodeType[4] = 0x50;
   			   
   		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
   			   
   		String Str = BarCode + data;
   		return Str;
   	    }
	
	/**
	 * The length byte is data.length() + 1, low 8 bits kept, so "ABC" gives 0x04. The four Code
	 * 128 style builders share the header 0x1b 0x5A 0x32, the length byte and 0x50. They differ
	 * only in the sixth byte, 0x86 to 0x89, which stays a single char because of ISO-8859-1.
	 */
	public String barcode_Code_128_Only_Alpabates(String data)
    {
	    int noOfChars = 1+data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
    byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
             
    byte[] barCodeType = new byte[6];
    barCodeType[0] = 0x1b;
        barCodeType[1] = 0x5A;
    barCodeType[2] = 0x32;
    barCodeType[3] = hexValue;
    barCodeType[4] = 0x50;
    barCodeType[5] = (byte) 0x87;
                     
    String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
                     
    String Str = BarCode + data;
    return Str;
    }
    
    public String barcode_Code_128_Only_Numerics(String data)
    {
		int noOfChars = 1+data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
		byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
		   
		byte[] barCodeType = new byte[6];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x32;
		barCodeType[3] = hexValue;
		barCodeType[4] = 0x50;
		barCodeType[5] = (byte) 0x88;
			     
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			     
		String Str = BarCode + data;
		return Str;
    }

	public String barcode_Code_128_Alpha_Numerics(String data)
    {
		int noOfChars = 1+data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
		byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
		   
		byte[] barCodeType = new byte[6];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x32;
		barCodeType[3] = hexValue;
		barCodeType[4] = 0x50;
		barCodeType[5] = (byte) 0x89;
			     
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			     
		String Str = BarCode + data;
		return Str;
   }
	
	public String barcode_UCC_EAN_128(String data)
    {
		int noOfChars = 1+data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
		byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
		   
		byte[] barCodeType = new byte[6];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x32;
		barCodeType[3] = hexValue;
		barCodeType[4] = 0x50;
		barCodeType[5] = (byte) 0x86;

		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			       
		String Str = BarCode + data;
		return Str;
    }

    /**
     * The fourth byte is a fixed constant here and in the UPC_E and EAN builders, not derived from
     * data, so data is appended with no length check.
     */
    public String barcode_UPC_A(String data)
    {
		byte[] barCodeType = new byte[5];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x34;
		barCodeType[3] = 0x0c;
		barCodeType[4] = (byte) 0xf0;
		 
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			 
		String Str = BarCode + data;
		return Str;
     }
       
    public String barcode_UPC_E(String data)
    {
		byte[] barCodeType = new byte[5];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x34;
		barCodeType[3] = 0x07;
		barCodeType[4] = (byte) 0xf0;
		       
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			    
		String Str = BarCode + data;
		return Str;
     }
       
    public String barcode_EAN_JAN_8(String data)
    {
		byte[] barCodeType = new byte[5];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x34;
		barCodeType[3] = 0x08;
		barCodeType[4] = (byte) 0xf0;
			       
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			    
		String Str = BarCode + data;
		return Str;
     }
       
    public String barcode_EAN_JAN_13(String data)
    {
		byte[] barCodeType = new byte[5];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x5A;
		barCodeType[2] = 0x34;
		barCodeType[3] = 0x0d;
		barCodeType[4] = (byte) 0xf0;
			       
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
			    
		String Str = BarCode + data;
		return Str;
     }
       
    /**
     * The header uses 0x7a as its second byte and 0xA0 as its fifth; for "1234" the count is 6,
     * giving 0x06. The trailing 0x54 is decoded with the platform charset, which is enough because
     * it lies below 0x80.
     */
    public String barcode_Codabar(String data)
    {
		// The count adds 2 to cover the byte at index 5 and the 0x54 byte appended after the data.
		int noOfChars = 2+data.length();
        String numberAsHex=Integer.toHexString(noOfChars);
		byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);

		byte[] barCodeType = new byte[6];
		barCodeType[0] = 0x1b;
		barCodeType[1] = 0x7a;
		barCodeType[2] = 0x35;
		barCodeType[3] = hexValue;
		barCodeType[4] = (byte) 0xA0;
		barCodeType[5] = 0x41;
		byte[] Customerstr = new byte[1];
		Customerstr[0] = 0x54;
		String CustomerCMD = new String(Customerstr);
			    
		String BarCode = new String(barCodeType, StandardCharsets.ISO_8859_1);
		String Str = BarCode + data + CustomerCMD;
		return Str;
     }
       
    /**
     * bell returns 0x07 and cancel returns 0x18, each as a one-character string.
     */
    public String bell()
    {
	    byte[] CMD_b = new byte[1];
	    CMD_b[0] = 0x07;
	    String CMD = new String(CMD_b);
	    return CMD;
     }
    
 public String cancel()//Cancel print data
    {
	    byte[] CMD_b = new byte[1];
	    CMD_b[0] = 0x18;
	    String CMD = new String(CMD_b);
	    return CMD;
     }

 /**
  * Builds 0x1b 0x50 plus the low 8 bits of value, so 5 gives 0x05 and 261 also gives 0x05.
  */
 public String print_Contrast(int value)
 {
		ConvertIntToHex convert = new ConvertIntToHex();
		byte hexValue = convert.convertIntToHex(value);
		byte[] contrast = new byte[3];
		contrast[0] = 0x1b;
		contrast[1] = 0x50;
		contrast[2] = hexValue;
		String CMD = new String(contrast, StandardCharsets.ISO_8859_1);
		return CMD;
 }
       
	/**
	 * Two bytes, 0x1b 0x63, with no argument.
	 */
	public String Reset()
    {
	    byte[] CMD_r = new byte[2];
	    CMD_r[0] = 0x1b;
	    CMD_r[1] = 0x63;
	    String CMD = new String(CMD_r);
	    return CMD;
     }
	
	/**
	 * Three fixed bytes, 0x1b 0x2a 0x01.
	 */
	public String turn_Printer_Off()
    {
		byte[] powerOff = new byte[3];
	      powerOff[0]=0x1b;
	      powerOff[1]=0x2a;
	      powerOff[2]=0x01;
	       String cmd = new String(powerOff);
	       
	    return cmd;
     }

/**
 * Records the source path, points morphImgSave at morp.jpg under imagesDir, decodes the file and
 * calls getResizedBitmap. That call is made only for its effect on Hexstr; the returned bitmap is
 * dropped. BitmapFactory.decodeFile returns null for a file it cannot decode, and getResizedBitmap
 * then fails on bm.getWidth().
 */
public List<String> Dynamic_ImagePrint(String image)
{	
		File capturedImgFile = new File(image);
		capturedImgSave = capturedImgFile.getPath();
		File morpFile = new File(imagesDir, "morp.jpg");
		morphImgSave = morpFile.getPath();
		Bitmap bitmap = BitmapFactory.decodeFile(capturedImgSave);						
		getResizedBitmap(bitmap,imgheight,imgwidth);
		//Call the split hex string code here.
		SplitHexString splitstr=new SplitHexString();
		// Hexstr is whatever the call above just stored; with the default size it holds 24000
		// characters, equal to splitStrLength.
		List<String> hexlist = splitstr.splitHexString(Hexstr,splitStrLength);
		return hexlist;
}

/**
 * Scales bm to newWidth × newHeight and writes resize.jpg. It then converts the image to grey,
 * equalizes the histogram, applies the inverse threshold and writes the result to morphImgSave.
 * Finally it packs the pixels into Hexstr and sets flag. The packing loop reads imgwidth ×
 * imgheight pixels from the static fields rather than the arguments, so callers must pass those
 * same values.
 */
public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
	String reSizeSave = null ;
	int width = bm.getWidth();
	int height = bm.getHeight();
	// Each axis is scaled on its own, so the aspect ratio is not kept: a 768×1000 source gives
	// scaleWidth 0.5 and scaleHeight 0.25.
	float scaleWidth = ((float) newWidth) / width;
	float scaleHeight = ((float) newHeight) / height; 

	Size imgSize = new Size(newHeight, newWidth);
	Matrix matrix = new Matrix();
	
	matrix.postScale(scaleWidth, scaleHeight);
    
	Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false); 
    Mat resizeMat = new Mat();
    
    Utils.bitmapToMat(resizedBitmap, resizeMat);
	File resizeFile = new File(imagesDir, "resize.jpg");
	reSizeSave = resizeFile.getPath();
   Highgui.imwrite(reSizeSave, resizeMat);
  
   
   Mat grey     = new Mat(imgSize, CvType.CV_8U);
   Mat morphtImgMat = new Mat(imgSize, CvType.CV_8U);
   
   // obitmap1 receives the thresholded Mat so the loop below can read it with getPixel; its size
   // is the resized image's size.
   Bitmap obitmap1 = Bitmap.createBitmap(resizeMat.width(), resizeMat.height(), Bitmap.Config.ARGB_8888);
  //GrayScale Conversion
   Imgproc.cvtColor(resizeMat, grey, Imgproc.COLOR_RGB2GRAY);
    //Image Eqalizer
    Imgproc.equalizeHist(grey, grey);
    
    // Inverse binary: pixels above minThresh become 0 and the rest become maxThresh, so
    // dark source areas end up as 255.
    Imgproc.threshold(grey, morphtImgMat, minThresh, maxThresh, Imgproc.THRESH_BINARY_INV);
    // matToBitmap expands the one-channel result to grey ARGB, so every colour channel of a pixel
    // holds 0 or 255.
    Utils.matToBitmap(morphtImgMat, obitmap1);
	Highgui.imwrite(morphImgSave, morphtImgMat);	
   
	//Pixel to Hex Code Section
	StringBuffer PixVal = new StringBuffer();
	int x = 0,y=0;
	// With width 384 this is 48 bytes per row, and bArry holds 48 × 250 = 12000 bytes.
	int imgwidthAdj = imgwidth/8;
	int idx = 0;
	byte pixel = 0;
	byte[] bArry = new byte[imgwidthAdj*imgheight];
	for(y=0;y<imgheight;y++)
	{
		for(x=0;x<imgwidth;x++)
		{
			int pix=obitmap1.getPixel(x, y);
			// The low 8 bits are the blue channel, which here equals the thresholded grey value.
			int binaryVal=pix&0xFF;
			// A 0 pixel shifts in a 0 bit and a 255 pixel shifts in a 1 bit, so dark source areas
			// become set bits. For example, pixels 255,0,0,0,0,0,0,255 pack to binary 10000001,
			// which is 0x81. PixVal records the opposite characters, and the else branch shifts no
			// bit.
			if(binaryVal==0)
			{
			PixVal.append("1");
			pixel = (byte) (pixel << 1);
			}
			else if(binaryVal==255)
			{
			PixVal.append("0");
			pixel = (byte) ((pixel << 1) + 1);
			}
			else{			
				PixVal.append("x");
				}
				
			// every 8 pixels form one byte
			if(x % 8 == 7)
			{
				
				// Bytes are stored at x = 7, 15, …, 383. Because 384 divides by 8, pixel resets at
				// the end of every row and idx ends at exactly 12000.
				bArry[idx] = pixel;
				idx++;
				pixel = 0;
			}						
		}
	}
	
	// Each byte becomes two uppercase hex characters, high nibble first, so 0x81 becomes "81".
	Hexstr = ConvertBinary2Hexadecimal.convertBinary2Hexadecimal(bArry);
    flag = true;
    return resizedBitmap;
}

}
