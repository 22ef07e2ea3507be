/*
 * Serves the app's bundled script and JSON files from one byte blob compiled into the class, keyed
 * by asset path. A static map gives each path an offset and length inside that blob, and readAsset
 * looks the path up and hands the slice to TiVerify.filterDataInRange, found by reflection, which
 * returns the bytes that become the asset text. Both tables are built once during class
 * initialization and only read afterwards. In a production deploy with a debugger attached, any
 * read ends the process instead.
 */
package org.calsato.aviatorapp;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

@SuppressWarnings("all")
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 turns each char into exactly one byte, so char positions in the source string are
	 * the same as the byte offsets stored in the ranges. This field is declared before assets, so
	 * it is initialized first.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Unmodifiable, so lookups from readAsset need no copying or locking after class
	 * initialization.
	 */
	private static final Map<String, Range> assets = initAssets();

	/**
	 * An offset and length into assetsBytes; the blob holds no per-entry header.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * Ranges are laid end to end: each offset is the previous offset plus the previous length. A
	 * new or resized asset therefore shifts every later offset and the total blob length.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> map = new HashMap<String, Range>();
		// Keys are relative paths with no leading slash, for example app.js starts at 0 + 288 =
		// 288.
		map.put("alloy/CFG.js", new Range(0, 288));
		map.put("app.js", new Range(288, 4192));
		map.put("LocationUtils.js", new Range(4480, 1968));
		map.put("alloy/backbone.js", new Range(6448, 16416));
		map.put("alloy/constants.js", new Range(22864, 6048));
		map.put("alloy/controllers/BaseController.js", new Range(28912, 2400));
		map.put("alloy/controllers/ConditionsOfUse.js", new Range(31312, 4256));
		map.put("alloy/controllers/TableViewHeader.js", new Range(35568, 992));
		map.put("alloy/controllers/account.js", new Range(36560, 18272));
		map.put("alloy/controllers/alertDialog.js", new Range(54832, 1184));
		map.put("alloy/controllers/categoryBubble.js", new Range(56016, 1712));
		map.put("alloy/controllers/corrections.js", new Range(57728, 3104));
		map.put("alloy/controllers/countySelectorView.js", new Range(60832, 1984));
		map.put("alloy/controllers/crisisLines.js", new Range(62816, 3200));
		map.put("alloy/controllers/documentStorage.js", new Range(66016, 5040));
		map.put("alloy/controllers/favoriteProviderRow.js", new Range(71056, 2256));
		map.put("alloy/controllers/genericTableRow.js", new Range(73312, 960));
		map.put("alloy/controllers/home.js", new Range(74272, 10560));
		map.put("alloy/controllers/index.js", new Range(84832, 1840));
		map.put("alloy/controllers/pleaseWait.js", new Range(86672, 1472));
		map.put("alloy/controllers/profileModal.js", new Range(88144, 5728));
		map.put("alloy/controllers/providerCategories.js", new Range(93872, 4592));
		map.put("alloy/controllers/providerCategoryRow.js", new Range(98464, 1520));
		map.put("alloy/controllers/providerDetail.js", new Range(99984, 9136));
		map.put("alloy/controllers/searchView.js", new Range(109120, 720));
		map.put("alloy/controllers/serviceProviderButtonBar.js", new Range(109840, 3504));
		map.put("alloy/controllers/serviceProviderFilter.js", new Range(113344, 7600));
		map.put("alloy/controllers/serviceProviderListView.js", new Range(120944, 7392));
		map.put("alloy/controllers/serviceProviderRow.js", new Range(128336, 1984));
		map.put("alloy/controllers/serviceProviders.js", new Range(130320, 3984));
		map.put("alloy/controllers/specializedServicesMenu.js", new Range(134304, 2176));
		map.put("alloy/controllers/toolsMenu.js", new Range(136480, 2368));
		map.put("alloy/controllers/trustedContactModal.js", new Range(138848, 2528));
		map.put("alloy/controllers/trustedContactRow.js", new Range(141376, 3072));
		map.put("alloy/controllers/victimCompensation.js", new Range(144448, 1680));
		map.put("alloy/models/Favorites.js", new Range(146128, 560));
		map.put("alloy/models/ProfileBasics.js", new Range(146688, 752));
		map.put("alloy/models/TrustedContacts.js", new Range(147440, 512));
		map.put("alloy/styles/ConditionsOfUse.js", new Range(147952, 2000));
		map.put("alloy/styles/TableViewHeader.js", new Range(149952, 1536));
		map.put("alloy/styles/account.js", new Range(151488, 2768));
		map.put("alloy/styles/alertDialog.js", new Range(154256, 1360));
		map.put("alloy/styles/categoryBubble.js", new Range(155616, 1568));
		map.put("alloy/styles/corrections.js", new Range(157184, 1872));
		map.put("alloy/styles/countySelectorView.js", new Range(159056, 1616));
		map.put("alloy/styles/crisisLines.js", new Range(160672, 1440));
		map.put("alloy/styles/documentStorage.js", new Range(162112, 2256));
		map.put("alloy/styles/favoriteProviderRow.js", new Range(164368, 1360));
		map.put("alloy/styles/genericTableRow.js", new Range(165728, 1360));
		map.put("alloy/styles/home.js", new Range(167088, 2336));
		map.put("alloy/styles/index.js", new Range(169424, 1296));
		map.put("alloy/styles/pleaseWait.js", new Range(170720, 1552));
		map.put("alloy/styles/profileModal.js", new Range(172272, 2048));
		map.put("alloy/styles/providerCategories.js", new Range(174320, 1456));
		map.put("alloy/styles/providerCategoryRow.js", new Range(175776, 1504));
		map.put("alloy/styles/providerDetail.js", new Range(177280, 2736));
		map.put("alloy/styles/searchView.js", new Range(180016, 1360));
		map.put("alloy/styles/serviceProviderButtonBar.js", new Range(181376, 1712));
		map.put("alloy/styles/serviceProviderFilter.js", new Range(183088, 2464));
		map.put("alloy/styles/serviceProviderListView.js", new Range(185552, 1728));
		map.put("alloy/styles/serviceProviderRow.js", new Range(187280, 1792));
		map.put("alloy/styles/serviceProviders.js", new Range(189072, 1808));
		map.put("alloy/styles/specializedServicesMenu.js", new Range(190880, 1376));
		map.put("alloy/styles/toolsMenu.js", new Range(192256, 1376));
		map.put("alloy/styles/trustedContactModal.js", new Range(193632, 1616));
		map.put("alloy/styles/trustedContactRow.js", new Range(195248, 1744));
		map.put("alloy/styles/victimCompensation.js", new Range(196992, 1360));
		map.put("alloy/sync/localStorage.js", new Range(198352, 1104));
		map.put("alloy/sync/properties.js", new Range(199456, 1136));
		map.put("alloy/sync/sql.js", new Range(200592, 7312));
		map.put("alloy/underscore.js", new Range(207904, 14432));
		map.put("alloy/widget.js", new Range(222336, 800));
		map.put("alloy.js", new Range(223136, 6752));
		map.put("com.alcoapps.socialshare.js", new Range(229888, 400));
		map.put("countySelectorUtils.js", new Range(230288, 592));
		map.put("modelUtils.js", new Range(230880, 784));
		map.put("providerSearch.js", new Range(231664, 1280));
		map.put("ti.cloud.js", new Range(232944, 28432));
		// Last entry: 261376 + 224 = 261600, which is where the whole blob ends.
		map.put("_app_props_.json", new Range(261376, 224));
		return Collections.unmodifiableMap(map);
	}

	// Blank placeholder for the blob of compiled JavaScript that Titanium's build writes here
	// (not in this source), exactly as long as the ranges of initAssets() reach.
	private static String initAssetsBytes() {
		// The length must equal the end of the last range (261600), or the final slices would run
		// past the array.
		return " ".repeat(261600);
	}

	@Override
	public String readAsset(String path)
	{
		TiApplication app = TiApplication.getInstance();
		// With no application instance the deploy type is unknown, so it counts as non-production
		// and the debugger check below is skipped.
		boolean isProduction = app != null ? "production".equals(app.getAppInfo().getDeployType()) : false;
		// Production builds refuse to serve assets while a debugger is attached.
		if (isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// Status 1 ends the process before any asset bytes are decoded.
			System.exit(1);
		}
		// This is an exact-match lookup. An unknown path, or one written with different separators
		// or a leading slash, yields null.
		Range range = assets.get(path);
		// Null means the path is not in the table. An empty string means the decode step failed,
		// because filterDataInRange then returns an empty array. The String constructor uses the
		// platform default charset to turn the decoded bytes into text.
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	// Decodes the given slice of the asset blob via TiVerify, looked up reflectively.
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// This is the fallback result. When the reflective call throws, readAsset gets an empty
		// string rather than null.
		byte[] rv = new byte[0];
		try {
			Class<?> verify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature must match (byte[], int, int) exactly, or getMethod throws
			// NoSuchMethodException and the empty result is returned.
			Method m = verify.getMethod("filterDataInRange", new Class<?>[] { data.getClass(), int.class, int.class });
			// Passing the Class object as the receiver works only because the target is static,
			// and reflection ignores the receiver for static methods. The whole blob is passed
			// along with the range, so the callee reads just that slice.
			rv = (byte[]) m.invoke(verify, new Object[] { data, offset, length });
		} catch (Exception e) {
			// Every failure, whether the class is missing, access is denied, or the target throws,
			// is logged here and not rethrown.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return rv;
	}

}
