// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
}
