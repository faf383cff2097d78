/*
 * Builds every server URL the app calls from two base hosts and three standalone values. All five
 * are read once from system properties, with built-in defaults, when the class is first
 * initialised. Order, goods, shop, warehouse and push endpoints join shopBaseUrl with paths under
 * /api/appShop. Login, logout, verify code, password and feedback endpoints join userBaseUrl. The
 * wallet, uploads and web values are returned as they stand. Because the static block runs only
 * once, properties set after the class is first used change none of the results.
 */
package com.peltavel.zjdj.app;

public class Api {
    private static String userBaseUrl = "https://api.shop.example";
    private static String shopBaseUrl = "https://snack.shop.example";
    /**
     * Null until the static block below runs; it has no field default.
     */
    private static String walletUrl;
    private static String uploadsBaseUrl;
    private static String webBaseUrl;
	
	static {
		// Static initialisers run in textual order, so these assignments run after the field
		// initialisers above and decide the hosts actually used. The system properties
		// zjdj.userBaseUrl and zjdj.shopBaseUrl point them elsewhere, e.g. at a local server; so do
		// zjdj.walletUrl, zjdj.uploadsBaseUrl and zjdj.webBaseUrl for the wallet page, the host of
		// uploaded pictures and the host of the snack card's pages.
		userBaseUrl = System.getProperty("zjdj.userBaseUrl", "https://api.shop.example");

		shopBaseUrl = System.getProperty("zjdj.shopBaseUrl", "https://snack.shop.example");

		walletUrl = System.getProperty("zjdj.walletUrl", "https://mobile.shop.example/wallet/index");

		uploadsBaseUrl = System.getProperty("zjdj.uploadsBaseUrl", "http://uploads.example/");

		webBaseUrl = System.getProperty("zjdj.webBaseUrl", "https://shop.example");
	}

	/**
	* 上传图片的地址前缀, 其后接上传的 key
	*/
	public static String getUploadsBaseUrl(){
		// Returned as read from zjdj.uploadsBaseUrl; its default ends in a slash, so an upload key
		// can be appended directly as base plus key.
		return uploadsBaseUrl;
	}

	/**
	* 零食卡网页的主机
	*/
	public static String getWebBaseUrl(){
		return webBaseUrl;
	}
	
	
	//-------------------业务类API,以'/api/app'开头-------------------------
	
	/*仓库订单状态相关-开始*/
	/**
	* 订单关闭
	*/
	public static String getWarehouseShopOrderCloseUrl(){
		// Each shop getter concatenates on every call, so it follows shopBaseUrl as set. The
		// defaults carry no trailing slash, so one slash separates host and path; a property value
		// ending in a slash would give two.
		return shopBaseUrl + "/api/appShop/warehouseShopOrderClose";
	}
	
	/**
	* 订单接收
	*/
	public static String getWarehouseShopOrderReceiveUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderReceive";
	}
	
	/**
	* 订单退单
	*/
	public static String getWarehouseShopOrderRefundUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderRefund";
	}
	
	/**
	* 订单退单确认
	*/
	public static String getWarehouseShopOrderRefundConfirmUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderRefundConfirm";
	}
	/*仓库订单状态相关-结束*/
	
	
	
	/*店铺商品-开始*/	
	/**
	* 商品分类列表
	*/
	public static String getGoodsCategoryUrl(){
		return shopBaseUrl + "/api/appShop/goodsCategory";
	}
	
	/**
	* 商品列表
	*/
	public static String getGoodsListUrl(){
		return shopBaseUrl + "/api/appShop/goods";
	}
	
	/**
	* 商品更新
	*/
	public static String getGoodsUpdateUrl(){
		return shopBaseUrl + "/api/appShop/goodsUpdate";
	}

    /**
     * 商品详情
     */
	public static String getGoodsDetailUrl(){
		return shopBaseUrl + "/api/appShop/goodsDetail";
	}
	
	/**
	* 商品报损
	*/
	public static String getGoodsLossUrl(){
		return shopBaseUrl + "/api/appShop/goodsLoss";
	}
	/*店铺商品-结束*/


	/*店铺相关-开始*/
	/**
	* 订单状态
	*/
	public static String getOrderStatusUrl(){
		// Plain order paths and warehouseShopOrder paths are separate endpoints, and the receive
		// action exists under both, as getOrderReceiveUrl and getWarehouseShopOrderReceiveUrl.
		return shopBaseUrl + "/api/appShop/orderStatus";
	}
	
	/**
	* 订单列表
	*/
	public static String getOrderListUrl(){
		return shopBaseUrl + "/api/appShop/orderList";
	}
	
	/**
	* 订单配送
	*/
	public static String getOrderDeliveryUrl(){
		return shopBaseUrl + "/api/appShop/orderDelivery";
	}
	
	/**
	* 订单详情
	*/
	public static String getOrderDetailUrl(){
		return shopBaseUrl + "/api/appShop/orderDetail";
	}
	
	/**
	* 订单确认取消
	*/
	public static String getOrderCancelConfirmUrl(){
		return shopBaseUrl + "/api/appShop/orderCancelConfirm";
	}
	
	/**
	* 订单接收
	*/
	public static String getOrderReceiveUrl(){
		return shopBaseUrl + "/api/appShop/orderReceive";
	}
	
	/**
	* 注册推送服务
	*/
	public static String getRegisterPushUrl(){
		return shopBaseUrl + "/api/appShop/registerPush";
	}
	
	/**
	* 订单评价列表
	*/
	public static String getCommentListUrl(){
		return shopBaseUrl + "/api/appShop/commentList";
	}
	/*店铺相关-结束*/

    /**
     * 客户信息
     */
    public static String getCustomerInfoUrl(){
        // Uses the shop host like the store endpoints around it, though it sits outside their
        // marked section.
        return shopBaseUrl + "/api/appShop/customerInfo";
    }
	
	/**************************钱包*****************************************/
	
	/**
	* 我的钱包
	*/
	public static String getWalletUrl(){
		// A full URL of its own that follows neither base host.
		return walletUrl;
	}

	//------------------用户相关接口
	
	/**
	* 登录接口
	*/
	public static String getLoginUrl(){
		// User endpoints take the userBaseUrl host and have no /api/appShop prefix, so moving the
		// shop host through zjdj.shopBaseUrl leaves login untouched.
		return userBaseUrl + "/user/login";
	}
	
	/**
	* 退出登录
	*/
	public static String getLogoutUrl(){
		return userBaseUrl + "/user/logout";
	}
	
	/**
	* 发送验证码
	*/
	public static String getVerifyCodeUrl(){
		return userBaseUrl + "/user/verifyCode";
	}
	
	/**
	* 修改密码
	*/
	public static String getEditPasswordUrl(){
		return userBaseUrl + "/user/editPassword";
	}
	
	/**
	* 忘记密码
	*/
	public static String getForgetPasswordUrl(){
		return userBaseUrl + "/user/forgetPassword";
	}
	
	/**
	* 上传凭证
	*/
	public static String getUploadTokenUrl(){
		// Lives under /system on the user host, not under /user.
		return userBaseUrl + "/system/uploadToken";
	}
	
	/**
	* 设置交易密码
	*/
	public static String getSetPayPasswordUrl(){
		// Listed with the user calls but built on shopBaseUrl, and the path says setTradePassword
		// although the getter says pay password.
		return shopBaseUrl + "/api/appShop/setTradePassword";
	}
	
	//------------------反馈
	/**
	* 添加反馈
	*/
	public static String getSendFeedbackUrl(){
		// Feedback add, index and recently share the /feedback prefix on the user host.
		return userBaseUrl + "/feedback/add";
	}
	
	/**
	* 反馈列表
	*/
	public static String getFeedbackIndexUrl(){
		return userBaseUrl + "/feedback/index";
	}
	
	/**
	* 最近的反馈列表
	*/
	public static String getFeedbackRecentlyUrl(){
		return userBaseUrl + "/feedback/recently";
	}

	/**
	* 店铺首页
	*/
	public static String getAppShopIndexUrl(){
		// The remaining store, warehouse and cart getters all use shopBaseUrl and the /api/appShop
		// prefix.
		return shopBaseUrl + "/api/appShop/index";
	}

	/**
	 * 店铺信息更新
	 */
	public static String getShopInfoUpdateUrl(){
		return shopBaseUrl + "/api/appShop/shopInfoUpdate";
	}

	/**
	 * 店铺信息
	 */
	public static String getShopInfoUrl(){
		return shopBaseUrl + "/api/appShop/shopInfo";
	}

	/**
	 * 店铺类型
	 */
	public static String getShopTypeUrl(){
		return shopBaseUrl + "/api/appShop/shopType";
	}

	/**
	 * 店铺卡片
	 */
	public static String getShopCardUrl(){
		return shopBaseUrl + "/api/appShop/shopCard";
	}

	/**
	 * 店铺状态
	 */
	public static String getUpdateShopStatusUrl(){
		return shopBaseUrl + "/api/appShop/shopStatus";
	}

	/**
	 * 所属楼栋信息
	 */
	public static String getBuildingMasterInfoUrl(){
		return shopBaseUrl + "/api/appShop/buildingMasterInfo";
	}

	/**
	 * 仓库商品分类列表
	 */
	public static String getWarehouseGoodsCategoryUrl(){
		return shopBaseUrl + "/api/appShop/warehouseGoodsCategory";
	}

	/**
	 * 仓库商品列表
	 */
	public static String getWarehouseGoodsListUrl(){
		return shopBaseUrl + "/api/appShop/warehouseGoodsList";
	}

	/**
	 * 采购车更新
	 */
	public static String getWarehouseCartUpdateUrl(){
		return shopBaseUrl + "/api/appShop/warehouseCartUpdate";
	}

	/**
	 * 采购车查看
	 */
	public static String getWarehouseCartViewUrl(){
		return shopBaseUrl + "/api/appShop/warehouseCartView";
	}

	/**
	 * 采购车确认
	 */
	public static String getWarehouseCartConfirmUrl(){
		return shopBaseUrl + "/api/appShop/warehouseCartConfirm";
	}

	/**
	 * 仓库订单状态
	 */
	public static String getWarehouseShopOrderStatusUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderStatus";
	}

	/**
	 * 仓库订单列表
	 */
	public static String getWarehouseShopOrderListUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderList";
	}

	/**
	 * 仓库订单详情
	 */
	public static String getWarehouseShopOrderDetailUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderDetail";
	}

	/**
	 * 仓库订单支付
	 */
	public static String getWarehouseShopOrderPayUrl(){
		return shopBaseUrl + "/api/appShop/warehouseShopOrderPay";
	}
}
