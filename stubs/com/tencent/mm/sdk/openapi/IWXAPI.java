/* Stand-in for the WeChat SDK, which no registry serves: sendReq hands the request to the WeChat app in an Intent. */
package com.tencent.mm.sdk.openapi;

/**
 * Declares only sendReq, unlike the real IWXAPI, which also has registerApp.
 */
public interface IWXAPI {
	boolean sendReq(SendMessageToWX.Req req);
}
