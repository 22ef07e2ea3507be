/*
 * Supplies the Titanium runtime with fixed application metadata: each getter returns a hard-coded
 * constant, and the TiApplication passed to the constructor is not kept.
 */
package org.calsato.aviatorapp;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class AviatorAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public AviatorAppInfo(TiApplication app)
	{
	}


	/**
	 * Deploy type is fixed to production no matter how the package was built.
	 */
	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "org.calsato.aviatorapp";
	}

    public String getName() {
    	return "AVIATOR";
    }

    public String getVersion() {
    	return "1.2";
    }

    public String getPublisher() {
        return "Example Publisher";
    }

    public String getUrl() {
        return "http://www.publisher.example";
    }

    public String getCopyright() {
        return "2016 by Example Publisher";
    }

    public String getDescription() {
        return "undefined";
    }

    public String getIcon() {
        return "appicon.png";
    }

    /**
     * Returns true unconditionally, so analytics are reported as enabled on every launch.
     */
    public boolean isAnalyticsEnabled() {
        return true;
    }

    public String getGUID() {
    	return "00000000-0000-0000-0000-000000000000";
    }

	/**
	 * Tells the runtime the app does not start in fullscreen.
	 */
	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public String getBuildType()
	{
		return "";
	}
}
