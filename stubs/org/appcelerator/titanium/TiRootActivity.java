// Stand-in for the Titanium SDK's TiRootActivity (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.titanium;

import android.os.Bundle;

public class TiRootActivity extends TiBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication.getInstance().verifyCustomModules(this);
	}
}
