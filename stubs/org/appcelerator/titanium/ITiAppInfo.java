// Stand-in for the Titanium SDK's ITiAppInfo (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();
	String getName();
	String getVersion();
	boolean isFullscreen();
	String getBuildType();
}
