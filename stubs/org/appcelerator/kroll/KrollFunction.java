// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll;

public interface KrollFunction
{
	void callAsync(Object krollObject, KrollDict args);
}
