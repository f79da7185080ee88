/* Stand-in for the Egame pay SDK's EgameExitListener: the answer to the exit dialog. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();

	void cancel();
}
