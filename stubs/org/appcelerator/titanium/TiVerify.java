// Stand-in for the Titanium SDK's TiVerify (the host, served by no registry): hands back the slice as it is; the SDK's cipher is not rebuilt.
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
