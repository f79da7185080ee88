/*
 * Receives payment results from the pay SDK and forwards each one to native code through the
 * static native methods of CandyPrincess. Each callback builds an order ID by appending the
 * current time in whole seconds to the device ID and passes it as both orderID and tradeID. On
 * success and failure, the returned toolsAlias is matched against IAPHelper4Egame's pay codes with
 * endsWith, in a fixed order, to pick the native callback; an alias matching none gets no
 * commodity callback. CandyPrincess.mBuyRelive is read and cleared here to add a relive result.
 */
package com.zalderix.candyprincess;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.zalderix.DeviceUtil.AnalysisUtil;

import java.util.Map;

public class IAPListener4Egame implements EgamePayListener {

    private final String TAG = "IAPListener";
    
    public IAPListener4Egame() {
    	
    }

  //支付接口回调，支付成功时执行

	@Override
	public void paySuccess(Map params) {
		//支付成功
		String priceCode=params.get("toolsAlias").toString();
		// Example: device ID abc at 12345678 ms gives abc12345; two results from one device within
		// the same second get the same ID.
		String orderID = new StringBuilder(String.valueOf(AnalysisUtil.getDeviceID())).append(String.valueOf(System.currentTimeMillis()/1000)).toString();
		String tradeID = orderID;
		// The first matching branch wins, and the new gift is tested before the numbered
		// commodities.
		if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_NewGift)){
			CandyPrincess.getNewGift(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity1)){
			CandyPrincess.getCommodity1(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity2)){
			CandyPrincess.getCommodity2(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity3)){
			CandyPrincess.getCommodity3(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity4)){
			CandyPrincess.getCommodity4(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity5)){
			CandyPrincess.getCommodity5(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity6)){
			// Commodity 6 always gets its own success callback; a purchase started by buyRelive
			// also gets getRelive, and clearing the flag keeps a later plain commodity-6 purchase
			// from counting as a relive.
			CandyPrincess.getCommodity6(orderID,tradeID,true);
			if(CandyPrincess.mBuyRelive){
				CandyPrincess.mBuyRelive = false;
				CandyPrincess.getRelive(orderID,tradeID,true);
			}
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity7)){
			CandyPrincess.getCommodity7(orderID,tradeID,true);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity8)){
			CandyPrincess.getCommodity8(orderID,tradeID,true);
		}
	}
	
	@Override
	public void payFailed(Map params, int errorInt) {
		//支付失败，回调函数，返回错误码
		String str = "订购结果：失败。错误代码：" + errorInt;
		String priceCode=params.get("toolsAlias").toString();
		String orderID = new StringBuilder(String.valueOf(AnalysisUtil.getDeviceID())).append(String.valueOf(System.currentTimeMillis()/1000)).toString();
		String tradeID = orderID;
		if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_NewGift)){
			CandyPrincess.getNewGift(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity1)){
			CandyPrincess.getCommodity1(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity2)){
			CandyPrincess.getCommodity2(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity3)){
			CandyPrincess.getCommodity3(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity4)){
			CandyPrincess.getCommodity4(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity5)){
			CandyPrincess.getCommodity5(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity6)){
			CandyPrincess.getCommodity6(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity7)){
			CandyPrincess.getCommodity7(orderID,tradeID,false);
		}
		else if(priceCode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity8)){
			CandyPrincess.getCommodity8(orderID,tradeID,false);
		}
		// On failure the relive result is sent whenever the flag is set, whichever commodity
		// failed, and the flag is then cleared.
		if(CandyPrincess.mBuyRelive){
			CandyPrincess.mBuyRelive = false;
			CandyPrincess.getRelive(orderID,tradeID,false);
		}
		// The error code is shown to the player in a toast posted through
		// CandyPrincessHelper.alert.
		CandyPrincessHelper.alert(str);
	}

	@Override
	public void payCancel(Map params) {
		//支付取消，回调函数
		String orderID = new StringBuilder(String.valueOf(AnalysisUtil.getDeviceID())).append(String.valueOf(System.currentTimeMillis()/1000)).toString();
		String tradeID = orderID;
		// A cancel never reads the alias, so no commodity callback is sent; only a pending relive
		// is reported as failed, before the cancel toast.
		if(CandyPrincess.mBuyRelive){
			CandyPrincess.mBuyRelive = false;
			CandyPrincess.getRelive(orderID,tradeID,false);
		}
		String str = "订购结果：支付已取消";
		CandyPrincessHelper.alert(str);
	}

}
