/*
 * Ten int getters, implemented by ValueTableOne, Four, Two and Eight.
 */
package app.values;

public interface ExtendedValueTable {

	int getIdR();

	int getIdLowerC0();

	int getIdLowerR();

	int getIdLowerE();

	int getIdY();

	int getIdLowerJ();

	int getIdZ();

	int getIdT();

	int getIdL();

	int getIdD();

}
