package com.alvevex;

public class ConvertIntToHex
{
	public byte convertIntToHex(int intValue)
	{
        int IntVal=intValue;
        String numberAsHex=Integer.toHexString(IntVal);
		// The hex round trip returns intValue unchanged (read as unsigned, so a negative input's
		// eight hex digits parse too), and the cast keeps only the low 8 bits.
		byte hexValue = (byte) Integer.parseUnsignedInt(numberAsHex, 16);
		return hexValue;
	}
}
