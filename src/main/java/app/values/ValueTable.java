/*
 * Forty int getters that all eight ValueTable classes implement. The value a getter returns
 * depends on the class: getIdLowerF is 4 in ValueTableOne but 10 in ValueTableTwo, so read values
 * through the instance in hand.
 */
package app.values;

public interface ValueTable {

	int getIdLowerI();

	int getIdLowerO();

	int getIdLowerD();

	int getIdO();

	int getIdLowerF();

	int getIdI();

	int getIdLowerA();

	int getIdLowerB0();

	int getIdB();

	int getIdLowerB();

	int getIdLowerS();

	int getIdLowerN();

	int getIdLowerX();

	int getIdM();

	int getIdN();

	int getIdE();

	int getIdLowerU();

	int getIdH();

	int getIdLowerC();

	int getIdG();

	int getIdLowerW();

	int getIdV();

	int getIdQ();

	int getIdLowerK();

	int getIdLowerP();

	int getIdX();

	int getIdA();

	int getIdLowerY();

	int getIdC();

	int getIdLowerZ();

	int getIdLowerA0();

	int getIdLowerM();

	int getIdP();

	int getIdS();

	int getIdLowerG();

	int getIdJ();

	int getIdK();

	int getIdLowerH();

	int getIdU();

	int getIdLowerL();

}
