// Stand-in for the Titanium module com.alcoapps.actionbarextras (served by no registry): its V8 bootstrap is not rebuilt.
package com.alcoapps.actionbarextras;

import org.appcelerator.kroll.KrollExternalModule;

public class ActionbarextrasBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
