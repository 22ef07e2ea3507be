/*
 * Boots the Titanium application. It registers app metadata and the asset decryption helper, then
 * builds a V8 runtime with three external native modules and initializes it. After that it runs
 * the module startup hooks and records each module's descriptive info. The steps in onCreate
 * follow a fixed order, so the modules and the asset helper are in place before the runtime is
 * initialized.
 */
package org.calsato.aviatorapp;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class AviatorApplication extends TiApplication
{
	private static final String TAG = "AviatorApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        appInfo = new AviatorAppInfo(this);

		postAppInfo();
		
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

        V8Runtime runtime = new V8Runtime();
        // Each external module is mapped from its id to its bootstrap class, and all three are
        // added before KrollRuntime.init below.
        runtime.addExternalModule("com.alcoapps.actionbarextras", com.alcoapps.actionbarextras.ActionbarextrasBootstrap.class);
        runtime.addExternalModule("ti.map", ti.map.MapBootstrap.class);
        runtime.addExternalModule("ti.android.smsreboot", ti.android.smsreboot.AndroidSmsBootstrap.class);
        KrollRuntime.init(this, runtime);

		postOnCreate();
		
		// module lifecycle callbacks
		com.alcoapps.actionbarextras.ActionbarextrasModule.onAppCreate(this);
KrollModule.addCustomModuleInfo(new KrollModuleInfo("actionbarextras", "com.alcoapps.actionbarextras", "84008311-4ed7-45ba-b2ea-a4cb5b5bb692", "1.6.9", "Allows to set extra properties on the ActionBar", "Jane Doe", "MIT License - http://license.example", "2013"));
KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.3.10", "External version of Map module to support new Google Map v2 sdk", "John Roe", "Apache Public License v2", "Copyright (c) 2013-2016 by Appcelerator, Inc."));
		// module lifecycle callbacks
		ti.android.smsreboot.AndroidSmsModule.onAppCreate(this);
KrollModule.addCustomModuleInfo(new KrollModuleInfo("android-sms", "ti.android.smsreboot", "08245e39-f893-4063-8b45-4835fbd43eb0", "1.0", "android-sms", "Your Name", "Specify your license", "Copyright (c) 2016 by Your Company"));

    }

    /**
     * Performs no checks on the custom modules.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {

    }
}
