/*
 * Exposes a single permission name string as a nested static constant.
 */
package ti.modules.titanium.ui;

//CHECKSTYLE:OFF
public final class Manifest {
	public static final class permission {
		/**
		 * Read as Manifest.permission.MAPS_RECEIVE.
		 */
		public static final String MAPS_RECEIVE="com.example.sampleapp.permission.MAPS_RECEIVE";
	}
}
//CHECKSTYLE:ON
