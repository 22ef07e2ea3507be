/*
 * Robolectric tests that launch AviatorActivity before each test and check what app startup leaves
 * in the Titanium runtime. They cover the app info, the installed asset reader, the external
 * modules registered with the V8 runtime, the custom module info and the current activity. A
 * second test checks that known assets are read with fixed lengths and that an unknown path yields
 * null.
 */
package org.calsato.aviatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AviatorApplicationTest
{
	private AviatorActivity activity;

	@Before
	public void launch()
	{
		// setup() drives the activity through create, start and resume, so all startup work has
		// run before each test; the field keeps the instance for the identity check at the end.
		activity = Robolectric.buildActivity(AviatorActivity.class).setup().get();
	}

	@Test
	public void startSetsUpTheTitaniumRuntime()
	{
		TiApplication app = TiApplication.getInstance();
		ITiAppInfo info = app.getAppInfo();
		// The three fields are compared as one list, so a mismatch shows all of them at once.
		assertEquals(List.of("AVIATOR", "1.2", "production"), List.of(info.getName(), info.getVersion(), info.getDeployType()));
		assertEquals(4192, KrollAssetHelper.readAsset("app.js").length());
		// The cast assumes the installed runtime is a V8Runtime; any other runtime fails here with
		// ClassCastException rather than an assertion.
		Map<String, ?> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
		// Set equality means the same three ids in any order, with none extra or missing.
		assertEquals(Set.of("com.alcoapps.actionbarextras", "ti.map", "ti.android.smsreboot"), modules.keySet());
		// Only this module's bootstrap class is pinned; the other two entries are checked by id
		// alone.
		assertSame(ti.android.smsreboot.AndroidSmsBootstrap.class, modules.get("ti.android.smsreboot"));
		// The custom module info must list exactly the same ids as the external modules above.
		assertEquals(Set.of("com.alcoapps.actionbarextras", "ti.map", "ti.android.smsreboot"), KrollModule.getCustomModuleInfoList().keySet());
		// Startup must record the launched activity as the application's current one.
		assertSame(activity, app.getCurrentActivity());
	}

	@Test
	public void readsMappedAssetsOnlyThroughTheInstalledCrypt()
	{
		assertEquals(4192, KrollAssetHelper.readAsset("app.js").length());
		assertEquals(224, KrollAssetHelper.readAsset("_app_props_.json").length());
		// An unknown asset path must give null rather than throw.
		assertNull(KrollAssetHelper.readAsset("missing.js"));
	}
}
