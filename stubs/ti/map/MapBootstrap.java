// Stand-in for the Titanium module ti.map (served by no registry): its V8 bootstrap is not rebuilt.
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
