/*
 * Six int getters; ValueTableEight and ValueTableTwo answer them with 4 through 9.
 */
package app.values;

public interface DimensionValues {

	int getIdF();

	int getIdW();

	int getIdLowerD0();

	int getIdLowerQ();

	int getIdLowerT();

	int getIdLowerV();

}
