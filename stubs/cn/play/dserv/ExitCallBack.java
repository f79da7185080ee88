/* Stand-in for the Egame SDK's ExitCallBack: the answer to CheckTool.exit. */
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();
}
