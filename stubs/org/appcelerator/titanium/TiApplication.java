// Stand-in for the Titanium SDK's TiApplication (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

/**
 * Records the created instance and current activity; postOnCreate is empty and postAppInfo only
 * logs appInfo.
 */
public abstract class TiApplication extends Application
{
	private static TiApplication instance;
	private Activity currentActivity;
	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	protected void postAppInfo()
	{
		Log.i("TiApplication", appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getDeployType() + ")");
	}

	protected void postOnCreate()
	{
	}

	public Activity getCurrentActivity()
	{
		return currentActivity;
	}

	public void setCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
