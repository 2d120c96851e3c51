/*
 * Cuts a string into consecutive fixed-length pieces, keeping their order.
 */
package com.alvevex;

import java.util.ArrayList;
import java.util.List;

public class SplitHexString
{
	public List<String> splitHexString(String hexStr, int splitLength)
	{
		// Consecutive pieces of splitLength characters; the last one is shorter when the length
		// does not divide the string.
		List<String> hexList = new ArrayList<String>();
		// For example, "ABCDE" with length 2 gives AB, CD, E; an empty string gives an empty list.
		for (int i = 0; i < hexStr.length(); i += splitLength)
		{
			hexList.add(hexStr.substring(i, Math.min(hexStr.length(), i + splitLength)));
		}
		return hexList;
	}
}
