/* Stand-in for the WeChat SDK, which no registry serves: sendReq hands the request to the WeChat app in an Intent. */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			public boolean sendReq(SendMessageToWX.Req req) {
				// Skips the real SDK's checkArgs step, so a null message throws instead of
				// returning false.
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm")
						.putExtra("appId", appId)
						.putExtra("transaction", req.transaction)
						.putExtra("scene", req.scene)
						.putExtra("imagePath", req.message.mediaObject.imagePath)
						.putExtra("thumbData", req.message.thumbData);
				try {
					context.startActivity(intent);
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}
		};
	}
}
