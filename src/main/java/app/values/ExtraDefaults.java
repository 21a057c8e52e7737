/*
 * Returns 0 for any table; ValueTableOne and ValueTableFour route getIdR here.
 */
package app.values;

public final class ExtraDefaults {

	public static int defaultExtendedValue(ExtendedValueTable table) {
		return 0;
	}
}
