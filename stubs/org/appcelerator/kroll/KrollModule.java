// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.titanium.TiApplication;

public class KrollModule
{
	private static final Map<String, KrollModuleInfo> customModuleInfoList = new HashMap<String, KrollModuleInfo>();
	private final HashMap<String, List<KrollFunction>> listeners = new HashMap<String, List<KrollFunction>>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfoList.putIfAbsent(info.getId(), info);
	}

	public static Map<String, KrollModuleInfo> getCustomModuleInfoList()
	{
		return customModuleInfoList;
	}

	public void addEventListener(String eventName, KrollFunction listener)
	{
		listeners.computeIfAbsent(eventName, k -> new ArrayList<KrollFunction>()).add(listener);
	}

	public void fireEvent(String eventName, KrollDict data)
	{
		for (KrollFunction listener : listeners.getOrDefault(eventName, List.of())) {
			listener.callAsync(getKrollObject(), data);
		}
	}

	/**
	 * In this stub it returns the module itself, unlike Titanium, where it returns the KrollObject
	 * backing the proxy.
	 */
	public Object getKrollObject()
	{
		return this;
	}

	public Activity getActivity()
	{
		return TiApplication.getInstance().getCurrentActivity();
	}
}
