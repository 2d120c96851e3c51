package com.alvevex;

public class ConvertIntToHex
{
	public byte convertIntToHex(int intValue)
	{
        int IntVal=intValue;
        String numberAsHex=Integer.toHexString(IntVal);
		// The hex round trip returns intValue unchanged, and the cast keeps only the low 8 bits. A
		// negative input gives eight hex digits, which parseInt rejects with
		// NumberFormatException.
		byte hexValue = (byte) Integer.parseInt(numberAsHex, 16);
		return hexValue;
	}
}
