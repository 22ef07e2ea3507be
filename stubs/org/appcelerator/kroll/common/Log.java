// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll.common;

public class Log
{
	public static int d(String tag, String msg)
	{
		return android.util.Log.d(tag, msg);
	}

	public static int i(String tag, String msg)
	{
		return android.util.Log.i(tag, msg);
	}

	public static int e(String tag, String msg)
	{
		return android.util.Log.e(tag, msg);
	}

	public static int e(String tag, String msg, Throwable t)
	{
		return android.util.Log.e(tag, msg, t);
	}
}
