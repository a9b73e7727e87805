/*
 * Base class whose network-change callbacks do nothing; subclasses override the type or
 * connectivity callback they need.
 */
package lorbedex.shoes.receiver;

/**
 * 网络状态通讯
 * 
 */
public class NetChangeObserver {

	/** 网络连接类型枚举类 */
	public static enum NetType {
		wifi, CMNET, CMWAP, noneNet, G2, G3, G4;
	}

	/**
	 * 网络连接类型发生变化
	 */
	public void onNetTypeChanged(NetType type) {
	};

	public void onNetChanged() {
	};
}
