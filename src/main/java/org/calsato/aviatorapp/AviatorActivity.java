/*
 * Root Titanium activity for the app, inheriting all behavior from TiRootActivity.
 */
package org.calsato.aviatorapp;

import org.appcelerator.titanium.TiRootActivity;

public final class AviatorActivity extends TiRootActivity
{
}
