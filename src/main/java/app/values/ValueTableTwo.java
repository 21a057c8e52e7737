/*
 * Returns the same fixed int as ValueTableEight for every one of the 56 getters across ValueTable,
 * ExtendedValueTable and DimensionValues. No two getters share a value, and together they fill 0
 * to 55. Because DimensionValues takes 4 through 9 here, ValueTable getters land on other numbers
 * than in the tables lacking that interface: getIdI is 11 here and 5 in ValueTableThree.
 */
package app.values;

public final class ValueTableTwo implements ValueTable, ExtendedValueTable, DimensionValues {

	@Override public int getIdLowerI() {
		return 0;
	}

	@Override public int getIdLowerO() {
		return 1;
	}

	@Override public int getIdLowerD() {
		return 2;
	}

	@Override public int getIdO() {
		return 3;
	}

	/**
	 * The six DimensionValues getters occupy 4 through 9 in a row, starting here.
	 */
	@Override public int getIdF() {
		return 4;
	}

	@Override public int getIdLowerT() {
		return 5;
	}

	@Override public int getIdLowerV() {
		return 6;
	}

	@Override public int getIdLowerD0() {
		return 7;
	}

	@Override public int getIdLowerQ() {
		return 8;
	}

	@Override public int getIdW() {
		return 9;
	}

	@Override public int getIdLowerF() {
		return 10;
	}

	@Override public int getIdI() {
		return 11;
	}

	@Override public int getIdLowerB0() {
		return 12;
	}

	@Override public int getIdLowerA() {
		return 13;
	}

	@Override public int getIdLowerS() {
		return 14;
	}

	@Override public int getIdLowerN() {
		return 15;
	}

	@Override public int getIdLowerX() {
		return 16;
	}

	@Override public int getIdM() {
		return 17;
	}

	@Override public int getIdN() {
		return 18;
	}

	@Override public int getIdK() {
		return 19;
	}

	@Override public int getIdJ() {
		return 20;
	}

	@Override public int getIdS() {
		return 21;
	}

	@Override public int getIdV() {
		return 22;
	}

	/**
	 * Gives 26, unlike ValueTableOne, Three, Four, Five, Six and Seven, which return 0 from
	 * DefaultValues.defaultValueA.
	 */
	@Override public int getIdU() {
		return 26;
	}

	@Override public int getIdX() {
		return 27;
	}

	@Override public int getIdLowerH() {
		return 25;
	}

	@Override public int getIdH() {
		return 31;
	}

	@Override public int getIdG() {
		return 24;
	}

	@Override public int getIdQ() {
		return 30;
	}

	@Override public int getIdLowerW() {
		return 23;
	}

	@Override public int getIdLowerP() {
		return 28;
	}

	@Override public int getIdLowerC() {
		return 32;
	}

	/**
	 * 33 rather than the 0 that DefaultValues.defaultValueB yields for the tables without
	 * DimensionValues.
	 */
	@Override public int getIdLowerG() {
		return 33;
	}

	@Override public int getIdLowerU() {
		return 34;
	}

	@Override public int getIdA() {
		return 36;
	}

	@Override public int getIdC() {
		return 37;
	}

	@Override public int getIdB() {
		return 39;
	}

	@Override public int getIdLowerB() {
		return 38;
	}

	@Override public int getIdY() {
		return 40;
	}

	/**
	 * 41 here; ValueTableOne and ValueTableFour return 0 through ExtraDefaults instead.
	 */
	@Override public int getIdR() {
		return 41;
	}

	@Override public int getIdLowerJ() {
		return 42;
	}

	@Override public int getIdLowerZ() {
		return 54;
	}

	@Override public int getIdD() {
		return 45;
	}

	@Override public int getIdT() {
		return 46;
	}

	@Override public int getIdE() {
		return 35;
	}

	@Override public int getIdLowerE() {
		return 47;
	}

	@Override public int getIdLowerC0() {
		return 48;
	}

	@Override public int getIdZ() {
		return 49;
	}

	@Override public int getIdLowerY() {
		return 50;
	}

	@Override public int getIdLowerA0() {
		return 51;
	}

	@Override public int getIdLowerM() {
		return 52;
	}

	@Override public int getIdP() {
		return 53;
	}

	@Override public int getIdLowerK() {
		return 29;
	}

	@Override public int getIdLowerR() {
		return 44;
	}

	@Override public int getIdL() {
		return 43;
	}

	/**
	 * 55 is the top value. Because some values are out of order, such as getIdLowerZ at 54, the
	 * next free number is 56, not a neighbour's value plus one.
	 */
	@Override public int getIdLowerL() {
		return 55;
	}

}
