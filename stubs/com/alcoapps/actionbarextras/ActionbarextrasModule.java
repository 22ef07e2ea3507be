// Stand-in for the Titanium module com.alcoapps.actionbarextras (served by no registry): written from this app's calls alone.
package com.alcoapps.actionbarextras;

import org.appcelerator.titanium.TiApplication;

public class ActionbarextrasModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
