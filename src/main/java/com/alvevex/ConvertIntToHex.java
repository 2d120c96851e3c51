package com.alvevex;

public class ConvertIntToHex
{
	public byte convertIntToHex(int intValue)
	{
        String numberAsHex=Integer.toHexString(intValue);
		// The hex round trip returns intValue unchanged (read as unsigned, so a negative input's
		// eight hex digits parse too), and the cast keeps only the low 8 bits.
		byte hexValue = (byte) Integer.parseUnsignedInt(numberAsHex, 16);
		return hexValue;
	}
}
