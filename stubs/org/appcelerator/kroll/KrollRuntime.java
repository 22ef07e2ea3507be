// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll;

import android.content.Context;

public class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}
}
