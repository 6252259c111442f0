/*
 * Robolectric tests that drive the app from its launcher activity. Tapping a device button on the
 * entry screen starts camarashare with that device's WeChat app id in the "wxid" extra. launch,
 * start and click chain together so each test follows the Intent the app itself sent between
 * screens. The share tests return a camera result and then check the Intent sent to the WeChat
 * stub, the saved file and the toast. Each share test sets the storage state with
 * ShadowEnvironment before it delivers a result.
 */
package whu.iss.sric.android.zhuang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/** Starts the app as the launcher does. */
	static Activity launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("whu.iss.sric.android.zhuang");
		return start(launcher);
	}

	/**
	 * Builds the activity class the intent names and passes it the intent, so extras such as wxid
	 * reach it. setup() takes it through create, start and resume.
	 */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/**
	 * Returns the intent the click started, or null if it started none. Each read takes one intent
	 * off the shadow's queue.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void deviceListOpensShareScreenWithDeviceId() throws Exception {
		Activity entry = launch();
		assertEquals("whu.iss.sric.android.zhuang.wxapi.EntryActivity", entry.getClass().getName());
		assertEquals("iPhone 6 Plus", ((Button) entry.findViewById(R.id.i6plus)).getText().toString());
		Intent i6plus = click(entry, R.id.i6plus);
		assertEquals(camarashare.class.getName(), i6plus.getComponent().getClassName());
		assertEquals("YOUR_WECHAT_APP_ID_I6PLUS", i6plus.getStringExtra("wxid"));
		// The entry activity is reused here, and the i6plus intent was already taken off the
		// queue, so this read sees only the m4 intent.
		assertEquals("YOUR_WECHAT_APP_ID_M4", click(entry, R.id.m4).getStringExtra("wxid"));
	}

	@Test
	public void photoIsSavedAndSharedToTimelineWithDeviceId() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity share = start(click(launch(), R.id.s5));
		share.findViewById(R.id.buttonLoadPicture).performClick();
		// The camera is started for a result with request code 1, and receiveResult below replays
		// that request into the activity.
		ShadowActivity.IntentForResult capture = shadowOf(share).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		assertEquals(1, capture.requestCode);

		// The 320 by 240 photo goes back as the camera's "data" extra. The saved file keeps width
		// 320, while the thumbnail is scaled to 150 by 150, so both sizes are checked.
		Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		shadowOf(share).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Intent wx = shadowOf(share).getNextStartedActivity();
		File saved = new File(wx.getStringExtra("imagePath"));
		try {
			// The toast shows the file name, so the file must sit directly in /sdcard/myImage
			// under that name.
			assertEquals(new File("/sdcard/myImage", ShadowToast.getTextOfLatestToast()), saved);
			// The name is eight digits, an underscore, six digits and .jpg, for example
			// 12345678_123456.jpg.
			assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpg"));
			byte[] jpeg = Files.readAllBytes(saved.toPath());
			// FF D8 is the JPEG start-of-image marker, so the photo was stored as JPEG.
			assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
			assertEquals(320, BitmapFactory.decodeFile(saved.getPath()).getWidth());

			assertEquals("com.tencent.mm", wx.getPackage());
			assertEquals("YOUR_WECHAT_APP_ID_S5", wx.getStringExtra("appId"));
			assertTrue(wx.getStringExtra("transaction").matches("img\\d+"));
			assertEquals(SendMessageToWX.Req.WXSceneTimeline, wx.getIntExtra("scene", -1));
			byte[] thumbData = wx.getByteArrayExtra("thumbData");
			Bitmap thumb = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
			assertEquals(150, thumb.getWidth());
			assertEquals(150, thumb.getHeight());

			assertTrue(share.isFinishing());
			assertSame(photo, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgView)).getDrawable()).getBitmap());
		} finally {
			// Deleting in finally keeps the file out of later tests even when an assertion fails.
			saved.delete();
		}
	}

	@Test
	public void nothingIsSentWhenCameraCancelledOrStorageUnmounted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity share = start(click(launch(), R.id.i4));
		share.findViewById(R.id.buttonLoadPicture).performClick();
		Intent capture = shadowOf(share).getNextStartedActivity();
		Intent data = new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		// A cancelled result comes first, with valid data. An OK result then comes with storage
		// unmounted. Neither may toast, start WeChat or finish the screen.
		shadowOf(share).receiveResult(capture, Activity.RESULT_CANCELED, data);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		shadowOf(share).receiveResult(capture, Activity.RESULT_OK, data);

		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(share).getNextStartedActivity());
		assertFalse(share.isFinishing());
	}
}
