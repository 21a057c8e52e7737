package app.values;

/**
 * Also implements ExtendedValueTable, so literal codes run 0 through 46, each once. Getters
 * returning 0 through 31 match TokenCodesA, but several shared getters differ: getIdY, getIdL,
 * getIdP0, getIdZ and getIdL1 return 41, 43, 44, 45 and 46 here. Read codes from the table in use,
 * never from another.
 */
public final class TokenCodesC implements ValueTable, ExtendedValueTable {
  @Override
  public int getIdI() {
    return 0;
  }

  @Override
  public int getIdO() {
    return 1;
  }

  @Override
  public int getIdD() {
    return 2;
  }

  @Override
  public int getIdO0() {
    return 3;
  }

  @Override
  public int getIdU() {
    return DefaultValues.defaultValueA(this);
  }

  @Override
  public int getIdF() {
    return 4;
  }

  @Override
  public int getIdA() {
    return 28;
  }

  @Override
  public int getIdI0() {
    return 5;
  }

  @Override
  public int getIdL0() {
    return 6;
  }

  @Override
  public int getIdG() {
    return DefaultValues.defaultValueB(this);
  }

  @Override
  public int getIdJ0() {
    return 33;
  }

  @Override
  public int getIdS() {
    return 15;
  }

  @Override
  public int getIdA1() {
    return 7;
  }

  @Override
  public int getIdS0() {
    return 8;
  }

  @Override
  public int getIdN() {
    return 9;
  }

  @Override
  public int getIdX() {
    return 10;
  }

  @Override
  public int getIdM() {
    return 11;
  }

  @Override
  public int getIdN0() {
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
  public int getIdW() {
    return 17;
  }

  @Override
  public int getIdG0() {
    return 18;
  }

  @Override
  public int getIdH() {
    return 24;
  }

  @Override
  public int getIdH0() {
    return 19;
  }

  @Override
  public int getIdP() {
    return 21;
  }

  @Override
  public int getIdX0() {
    return 20;
  }

  @Override
  public int getIdK0() {
    return 22;
  }

  @Override
  public int getIdC() {
    return 29;
  }

  @Override
  public int getIdU0() {
    return 26;
  }

  @Override
  public int getIdS1() {
    return 25;
  }

  @Override
  public int getIdR() {
    // Passes this table to ExtraDefaults rather than returning a literal code.
    return ExtraDefaults.defaultExtendedValue(this);
  }

  @Override
  public int getIdY() {
    return 41;
  }

  @Override
  public int getIdL2() {
    return 34;
  }

  @Override
  public int getIdR0() {
    return 35;
  }

  @Override
  public int getIdP0() {
    return 44;
  }

  @Override
  public int getIdT() {
    return 37;
  }

  @Override
  public int getIdZ0() {
    return 40;
  }

  @Override
  public int getIdL1() {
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
  public int getIdB0() {
    return 30;
  }

  @Override
  public int getIdZ() {
    return 45;
  }

  @Override
  public int getIdL() {
    return 43;
  }

  @Override
  public int getIdA0() {
    // 42 here, where TokenCodesA returns 33 for this getter; 33 belongs to getIdJ0 in this table.
    return 42;
  }

  @Override
  public int getIdC0() {
    return 39;
  }

  @Override
  public int getIdY0() {
    return 32;
  }

  @Override
  public int getIdT0() {
    return 38;
  }

  @Override
  public int getIdD0() {
    return 36;
  }
}
