/*
 * Lets the user take a photo with the camera app, saves the returned bitmap as a JPEG under
 * /sdcard/myImage, and posts that file as an image message to the timeline scene through IWXAPI.
 * onCreate must run first, because it builds the api from the "wxid" extra that onActivityResult
 * later sends with. The button starts the capture with request code 1, and the result handler
 * checks only resultCode, not the request code.
 */
package whu.iss.sric.android.zhuang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class camarashare extends Activity{
	private final String IMAGE_TYPE="image/*";
	private final int IMAGE_CODE=0;
	private String wxid;
	private IWXAPI api;
	/**
	 * Width and height in pixels of the thumbnail; a 640x480 photo becomes 150x150, so the aspect
	 * ratio is not kept.
	 */
	private static final int THUMB_SIZE=150;
	private Button button;
	private TextView sendbutton;
	/**
	 * Full path of the JPEG written by the most recent onActivityResult.
	 */
	String fileName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		wxid=getIntent().getStringExtra("wxid");
		// The api is bound to the id passed by the launching screen, so each launch can share
		// under a different app id.
		api=WXAPIFactory.createWXAPI(this,wxid);
		setContentView(R.layout.main);
		initView();
		

	}
	private void initView(){

		button=(Button)findViewById(R.id.buttonLoadPicture);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// With no output URI set, the camera app hands back a small bitmap in the "data"
				// extra, which onActivityResult reads.
				Intent intent=new Intent("android.media.action.IMAGE_CAPTURE");

				startActivityForResult(intent,1);
			}
		});
		

	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK)
		{
			String sdStatus = Environment.getExternalStorageState();  
			// Stop here when external storage is not mounted, since the file is written under
			// /sdcard.
			if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) { 
				Log.i("TestFile",   
						"SD card is not avaiable/writeable right now."); 
				return;
				}
			
			// The name is local time to the second, with "HH" as the 24-hour field, plus ".jpg".
			String name = DateFormat.format("yyyyMMdd_HHmmss",   
					Calendar.getInstance(Locale.CHINA))+ ".jpg";  		
			Toast.makeText(camarashare.this, name, Toast.LENGTH_LONG).show();
			
			Bundle bundle = data.getExtras();
			Bitmap bitmap=(Bitmap)bundle.get("data");

			FileOutputStream out=null;
			File file=new File("/sdcard/myImage/");
			file.mkdirs();
			fileName = "/sdcard/myImage/"+name;
			try {
				out = new FileOutputStream(fileName);
				// Quality 100 is the highest JPEG setting.
				bitmap.compress(Bitmap.CompressFormat.JPEG,100, out);
				File f = new File(fileName);
				if (f.exists()) {
				} else {
					String s = getString(R.string.send_img_file_not_exist);
					Toast.makeText(this,
							s + " path = " + fileName,
							Toast.LENGTH_LONG).show();
					
				}
				WXImageObject imgObj = new WXImageObject();
				imgObj.setImagePath(fileName);

				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;

				// The saved file is decoded again to build the thumbnail, and the full-size copy
				// is recycled once the scaled one exists.
				Bitmap bmp = BitmapFactory.decodeFile(fileName);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				bmp.recycle();
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				// The timeline scene posts the image publicly rather than into a single chat.
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				api.sendReq(req);
				// The screen closes once the request has been handed to the api.
				finish();
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(this, getString(R.string.send_img_file_not_exist) + " path = " + fileName,
						Toast.LENGTH_LONG).show();
			} finally{
				try {
					if (out != null) {
						out.flush();
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			ImageView imgView = (ImageView)findViewById(R.id.imgView);

			imgView.setImageBitmap(bitmap);

		}
	}
	/**
	 * Appends the current time in milliseconds to s, so "img" at time 1234 gives "img1234", and a
	 * null s gives just the digits.
	 */
	private String buildTransaction(String s){
		return s==null?String.valueOf(System.currentTimeMillis()):s+System.currentTimeMillis();
	}
}
