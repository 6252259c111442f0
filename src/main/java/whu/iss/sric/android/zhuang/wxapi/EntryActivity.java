/*
 * Shows eight buttons; a click stores that button's id string in app_id and starts camarashare
 * with it under the "wxid" extra. camarashare reads that extra in onCreate to create its IWXAPI,
 * so the button picked here decides which id the later share uses.
 */
package whu.iss.sric.android.zhuang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import whu.iss.sric.android.zhuang.R;
import whu.iss.sric.android.zhuang.camarashare;

/**
 * Each button opens the share screen camarashare with its own app id in the "wxid" extra.
 * The buttons differ only in that string.
 */
public class EntryActivity extends Activity{
	/**
	 * Each field holds the button looked up by the matching view id in onCreate.
	 */
	Button  i4,i4s,i5,i5s,i6,i6plus,s5,m4;
	/**
	 * Overwritten on every click, so it keeps the last chosen id; each listener sets it and reads
	 * it back at once.
	 */
	String app_id;
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById, or the lookups find no views.
		setContentView(R.layout.entryactivity);

		
		i4=(Button)findViewById(R.id.i4);
		i4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I4";
				
				// The key must stay "wxid", the exact name camarashare reads with getStringExtra.
				intent.putExtra("wxid", app_id);

				// An explicit class target, so the intent goes straight to camarashare without any
				// intent filter.
				intent.setClass(EntryActivity.this, camarashare.class);
				// A plain start, not for result, so nothing comes back to this screen after the
				// share.
				startActivity(intent);
				
			}
		});
		
		i4s=(Button)findViewById(R.id.i4s);
		i4s.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I4S";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		i5=(Button)findViewById(R.id.i5);
		i5.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I5";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		
		i5s=(Button)findViewById(R.id.i5s);
		i5s.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I5S";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		i6=(Button)findViewById(R.id.i6);
		i6.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I6";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		i6plus=(Button)findViewById(R.id.i6plus);
		i6plus.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// This listener differs from the i6 one only in the string it stores.
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_I6PLUS";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		s5=(Button)findViewById(R.id.s5);
		s5.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_S5";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		// Adding a button needs its view id in the entryactivity layout and a listener built like
		// these.
		m4=(Button)findViewById(R.id.m4);
		m4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent=new Intent();
				app_id="YOUR_WECHAT_APP_ID_M4";
				intent.putExtra("wxid", app_id);

				intent.setClass(EntryActivity.this, camarashare.class);
				startActivity(intent);
				
			}
		});
		
	}

}
