/*
 * Implements both ValueTable and ExtendedValueTable. Most getters return constants; getIdU and
 * getIdLowerG go to DefaultValues and getIdR goes to ExtraDefaults, each called with this table.
 * TokenCodesA gives codes 32 through 37 to getters it shares with this class. Here those codes go
 * to getters TokenCodesA lacks, 38 through 40 fill the gap, and the shared getters move up to 41
 * through 46 in the same order.
 */
package app.values;

/**
 * Also implements ExtendedValueTable, so literal codes run 0 through 46, each once. Getters
 * returning 0 through 31 match TokenCodesA, but several shared getters differ: getIdLowerY, getIdLowerM,
 * getIdP, getIdLowerZ and getIdLowerL return 41, 43, 44, 45 and 46 here. Read codes from the table in use,
 * never from another.
 */
public final class TokenCodesC implements ValueTable, ExtendedValueTable {
  @Override
  public int getIdLowerI() {
    return 0;
  }

  @Override
  public int getIdLowerO() {
    return 1;
  }

  @Override
  public int getIdLowerD() {
    return 2;
  }

  @Override
  public int getIdO() {
    return 3;
  }

  @Override
  public int getIdU() {
    return DefaultValues.defaultValueA(this);
  }

  @Override
  public int getIdLowerF() {
    return 4;
  }

  @Override
  public int getIdA() {
    return 28;
  }

  @Override
  public int getIdI() {
    return 5;
  }

  @Override
  public int getIdLowerB0() {
    return 6;
  }

  @Override
  public int getIdLowerG() {
    return DefaultValues.defaultValueB(this);
  }

  /**
   * 33 here, the code getIdLowerA0 has in TokenCodesA.
   */
  @Override
  public int getIdLowerJ() {
    return 33;
  }

  @Override
  public int getIdS() {
    return 15;
  }

  @Override
  public int getIdLowerA() {
    return 7;
  }

  @Override
  public int getIdLowerS() {
    return 8;
  }

  @Override
  public int getIdLowerN() {
    return 9;
  }

  @Override
  public int getIdLowerX() {
    return 10;
  }

  @Override
  public int getIdM() {
    return 11;
  }

  @Override
  public int getIdN() {
    return 12;
  }

  @Override
  public int getIdK() {
    return 13;
  }

  @Override
  public int getIdJ() {
    return 14;
  }

  @Override
  public int getIdQ() {
    return 23;
  }

  @Override
  public int getIdV() {
    return 16;
  }

  @Override
  public int getIdLowerW() {
    return 17;
  }

  @Override
  public int getIdG() {
    return 18;
  }

  @Override
  public int getIdH() {
    return 24;
  }

  @Override
  public int getIdLowerH() {
    return 19;
  }

  @Override
  public int getIdLowerP() {
    return 21;
  }

  @Override
  public int getIdX() {
    return 20;
  }

  @Override
  public int getIdLowerK() {
    return 22;
  }

  @Override
  public int getIdC() {
    return 29;
  }

  @Override
  public int getIdLowerU() {
    return 26;
  }

  @Override
  public int getIdLowerC() {
    return 25;
  }

  @Override
  public int getIdR() {
    // This is the only getter that goes to ExtraDefaults, and it passes this table.
    return ExtraDefaults.defaultExtendedValue(this);
  }

  @Override
  public int getIdLowerY() {
    return 41;
  }

  /**
   * 34 here and 35 just below take the codes TokenCodesA gives getIdLowerM and getIdP.
   */
  @Override
  public int getIdL() {
    return 34;
  }

  @Override
  public int getIdLowerR() {
    return 35;
  }

  @Override
  public int getIdP() {
    return 44;
  }

  /**
   * 37 is TokenCodesA's code for getIdLowerL, which returns 46 here.
   */
  @Override
  public int getIdT() {
    return 37;
  }

  /**
   * 40, with 39 and 38 further down, fills the gap between 37 and 41.
   */
  @Override
  public int getIdZ() {
    return 40;
  }

  @Override
  public int getIdLowerL() {
    return 46;
  }

  @Override
  public int getIdE() {
    return 27;
  }

  @Override
  public int getIdB() {
    return 31;
  }

  @Override
  public int getIdLowerB() {
    return 30;
  }

  @Override
  public int getIdLowerZ() {
    return 45;
  }

  @Override
  public int getIdLowerM() {
    return 43;
  }

  @Override
  public int getIdLowerA0() {
    // 42 here, where TokenCodesA returns 33 for this getter; 33 belongs to getIdLowerJ in this table.
    return 42;
  }

  @Override
  public int getIdLowerC0() {
    return 39;
  }

  /**
   * 32 is the code TokenCodesA gives getIdLowerY; here getIdLowerY returns 41.
   */
  @Override
  public int getIdY() {
    return 32;
  }

  @Override
  public int getIdLowerE() {
    return 38;
  }

  @Override
  public int getIdD() {
    // 36 is getIdLowerZ's code in TokenCodesA; that getter returns 45 here.
    return 36;
  }
}
