// Stand-in for the Titanium SDK's TiBaseActivity (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.titanium;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

/**
 * Answers request 101 once to the stored camera callback: success needs one or more results, all
 * granted.
 */
public class TiBaseActivity extends Activity
{
	public static KrollFunction cameraPermissionCallback;
	public static Object cameraCallbackContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().setCurrentActivity(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode != 101 || cameraPermissionCallback == null) {
			return;
		}
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) {
			granted &= result == PackageManager.PERMISSION_GRANTED;
		}
		KrollDict response = new KrollDict();
		response.put("success", granted);
		cameraPermissionCallback.callAsync(cameraCallbackContext, response);
		cameraPermissionCallback = null;
		cameraCallbackContext = null;
	}
}
