/*
 * Constant ValueTable with no fields or state. Each literal getter returns a fixed int, and the
 * getIdU and getIdLowerG results come from DefaultValues, called with this table.
 */
package app.values;

/**
 * Every getter returns the same code as in TokenCodesA, so 0 through 37 appear once each. getIdU
 * and getIdLowerG again defer to DefaultValues.
 */
public final class TokenCodesB implements ValueTable {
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
    // Passes this TokenCodesB to the helper; TokenCodesA passes itself at the same point.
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

  @Override
  public int getIdLowerA0() {
    // 33 sits between 6 and 15 in the listing; in TokenCodesC the same getter returns 42.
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
    // 23 is declared after 14 and before 16, so declaration order gives no code order.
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
    // 21 precedes 20 in the listing; the values still cover 19 through 22 once each.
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
    // 29 comes before 26 and 25, and 28 sits far above at getIdA.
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
  public int getIdE() {
    return 27;
  }

  @Override
  public int getIdLowerB() {
    return 30;
  }

  @Override
  public int getIdB() {
    return 31;
  }

  @Override
  public int getIdLowerY() {
    return 32;
  }

  @Override
  public int getIdLowerM() {
    // TokenCodesC gives 43 here; 34 goes to its getIdL.
    return 34;
  }

  @Override
  public int getIdP() {
    return 35;
  }

  @Override
  public int getIdLowerZ() {
    // TokenCodesC returns 45 for this getter and 36 for getIdD.
    return 36;
  }

  @Override
  public int getIdLowerL() {
    return 37;
  }
}
