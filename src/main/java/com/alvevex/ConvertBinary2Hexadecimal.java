package com.alvevex;

public class ConvertBinary2Hexadecimal 
{
public static String convertBinary2Hexadecimal(byte[] binData){
    
    ///TO CONVERT binary DATA INTO HEXADECIMAL
    StringBuffer buf = new StringBuffer();
    int block = 0;
    // hex digits indexed by nibble value
    String HEX_STRING = "0123456789ABCDEF";
    
    //because a byte is 2 hex characters long.
    
    for (int i = 0; i < binData.length; i++) {
        // Masking turns a negative byte into 0..255 before the shift; for example, -1 gives 255,
        // which prints as "FF".
        block = (binData[i] & 0xFF);
        buf.append(HEX_STRING.charAt(block >> 4));
        buf.append(HEX_STRING.charAt(binData[i] & 0x0F));
    }
    return buf.toString();
}

}
