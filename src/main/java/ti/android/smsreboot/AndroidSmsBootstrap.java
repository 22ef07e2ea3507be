/*
 * Implements the Kroll external-module bootstrap hook by delegating entirely to a native method.
 */
package ti.android.smsreboot;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidSmsBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
