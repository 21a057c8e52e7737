/*
 * Both methods return 0, whatever ValueTable is passed in.
 */
package app.values;

public final class DefaultValues {

	public static int defaultValueA(ValueTable table) {
		return 0;
	}

	public static int defaultValueB(ValueTable table) {
		return 0;
	}
	
}
