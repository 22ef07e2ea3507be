package org.calsato.aviatorapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app: Robolectric, its host, launches the launcher activity that the manifest names.
// Run it with: mvn -q test -Dtest=AviatorStart -Drobolectric.logging=stdout
@RunWith(RobolectricTestRunner.class)
public class AviatorStart
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
	}
}
