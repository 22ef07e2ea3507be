// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	private final String id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}
}
