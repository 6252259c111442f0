/* Stand-in for the WeChat SDK, which no registry serves: sendReq hands the request to the WeChat app in an Intent. */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneTimeline = 1;
		/**
		 * Declared here, whereas the real SDK's Req inherits transaction from BaseReq.
		 */
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
