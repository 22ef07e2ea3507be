// Stand-in for the Titanium SDK's Kroll runtime (the host, served by no registry): written from this app's calls alone.
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	@interface argument
	{
		boolean optional() default false;
	}
}
