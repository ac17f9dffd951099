/*
 * Runs the first form step for the product chosen earlier. It rebinds the shared `WebviewHandler`
 * singleton to this screen and reloads its web view. It then builds a two-group expandable list
 * through `ExpandableListviewAdapter`. When the user continues, it reads names, birth dates and
 * toggles from the adapter's widgets, checks the required ones, and passes them to
 * `fillInformKhachHang`. `afterFillFormKhachHang` later closes the progress dialog and opens
 * `FillOutInformationActivity2` on top of this screen. Back and the back button go to
 * `SelectProductsActivity` instead.
 */
package com.bribevo.MHBH;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FillOutInformationActivity extends Activity{
	private AdView adView;

	Button btnTiepTuc, btnBack;
	TextView txtProduct, txtError;
	WebviewHandler webviewHandler;
	ExpandableListView elv_tab1;
	ExpandableListviewAdapter adapterELV;
	ArrayList<TabComponents> groups_tabs = new ArrayList<TabComponents>();

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_information); 

		// Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adView);
		// The emulator and one listed device are registered as test devices, so those receive test
		// ads rather than live ones.
		adView.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F38EA766E45D790DE5CCE6C0F0525F4A")
				.build());

		btnTiepTuc = (Button) this.findViewById(R.id.buttonTiepTuc);
		btnBack = (Button) this.findViewById(R.id.buttonBack);
		txtProduct = (TextView) this.findViewById(R.id.txtProduct);
		txtError = (TextView) this.findViewById(R.id.txtError);

		// `WebviewHandler.getInstance()` returns the single handler this screen shares with the
		// next step, so its context must be switched to this activity before use.
		webviewHandler = WebviewHandler.getInstance(); 
		webviewHandler.setContext(this);
		webviewHandler.didLoadFillFormPage = true;

		// The dialog is shown before the reload starts.
		webviewHandler.showDialog();
		webviewHandler.mWebView.reload();

		txtProduct.setText(webviewHandler.selectedProductName);

		Typeface face_super_bold= Typeface.createFromAsset(getAssets(),
				"font_bold.otf");
		Typeface face_regular= Typeface.createFromAsset(getAssets(),
				"font_regular.otf");
		btnTiepTuc.setTypeface(face_super_bold);
		txtProduct.setTypeface(face_regular);


		btnTiepTuc.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// `adapterELV` is assigned at the end of `onCreate`, so it exists by click time.
				// Until the second group is loaded, though, the adapter's field widgets may not
				// exist, so the click stops at an error message.
				if (adapterELV.isTab2Loaded == false){   // if fill form KHACH HANG is not loaded, display error
					txtError.setText(
							"Vui lòng nhập dữ liệu.");
				}else {							// start fill form

					boolean NTGBH_LaCaNhan = adapterELV.toggleButtonNTGBHCaNhan.isChecked();


					String HoTenNDBH = adapterELV.editTextHoTenNDBH.getText().toString();
					String NgaySinhNDBH = adapterELV.edtChonNgaySinhNDBH.getText().toString();
					boolean GioiTinhNDBH= adapterELV.toggleButtonGioiTinhNDBH.isChecked();

					String HoTenNTGBH = adapterELV.editTextHoTenNTGBH.getText().toString();
					String NgaySinhNTGBH = adapterELV.edtChonNgaySinhNTGBH.getText().toString();
					boolean GioiTinhNTGBH= adapterELV.toggleButtonGioiTinhNTGBH.isChecked();

					// Each missing field appends a fragment to this prefix. For example, an empty
					// NDBH name with the toggle unchecked gives "Bắt buộc nhập họ tên NDBH;".
					String string_error = "Bắt buộc nhập";

					if (HoTenNDBH.equals(""))
						string_error += " họ tên NDBH;";
					if (NgaySinhNDBH.equals(""))
						string_error += " ngày sinh NDBH;";
					// The two NTGBH fields are required only when `toggleButtonNTGBHCaNhan` is
					// checked. Otherwise they are passed on even if empty.
					if (HoTenNTGBH.equals("")&& NTGBH_LaCaNhan)
						string_error += " họ tên NTGBH;";
					if (NgaySinhNTGBH.equals("")&& NTGBH_LaCaNhan)
						string_error += " ngày sinh NTGBH;";

					// If the text still equals the bare prefix, nothing was appended, so every
					// required field is filled.
					if (!string_error.equals("Bắt buộc nhập")){
						txtError.setText(string_error);
					}else{							// start fill form
						webviewHandler.showDialog();
						webviewHandler.fillInformKhachHang(NTGBH_LaCaNhan,
								HoTenNDBH, NgaySinhNDBH, GioiTinhNDBH,
								HoTenNTGBH, NgaySinhNTGBH, GioiTinhNTGBH);
					}
				}
			}
		});
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backToSelectAcitivity();
			}
		});

		//insert all groups to array groups_tabs for listview of tab1, tab2
		String[] title_string_group = {
			"NHÂN VIÊN",
			"KHÁCH HÀNG"
		};
		String[] number_string_group = {"1", "2"};
		// Titles and numbers are paired by index, so both arrays must keep the same length.
		for (int i = 0; i < number_string_group.length; i++){
			TabComponents mot_group = new TabComponents();
			mot_group.tittle_string_group = title_string_group[i];
			mot_group.number_string_group = number_string_group[i];

			groups_tabs.add(mot_group);
		}

		// tab 1
		elv_tab1 = (ExpandableListView) findViewById(R.id.expandableListView1);
		elv_tab1.setGroupIndicator(null);
		// The final argument is 1 here, while the second step passes 3 for its single group.
		adapterELV = new ExpandableListviewAdapter(
				this, groups_tabs, webviewHandler, 1);
		elv_tab1.setAdapter(adapterELV);
	}

	public void afterFillFormKhachHang(String error){
		// The whole body runs through `runOnUiThread`, so this callback may be invoked from a
		// non-UI thread. This screen is not finished, so the next step's back action returns here.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webviewHandler.dismissDialog();
				//start next activity
				Intent myIntent = new Intent(
						FillOutInformationActivity.this,
						FillOutInformationActivity2.class);
				FillOutInformationActivity.this.startActivity(myIntent);

				overridePendingTransition( R.anim.anim_in,R.anim.anim_out );
			}
		});
	}

	/**
	 * A fresh `SelectProductsActivity` is started, and this screen is then finished so it is not
	 * left in the back stack.
	 */
	public void backToSelectAcitivity(){
		Intent myIntent = new Intent(
				FillOutInformationActivity.this,
				SelectProductsActivity.class);
		FillOutInformationActivity.this.startActivity(
				myIntent);
		finish();
		overridePendingTransition( 
				R.anim.anim_in_back,
				R.anim.anim_out_back );
	}
	@Override
	public void onBackPressed() {
		backToSelectAcitivity();
	}
	
	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		// Only request code 100 is forwarded to the adapter; any other result is ignored.
		if(requestCode == 100){
			adapterELV.onActivityResult(requestCode, resultCode, data); 
		}
	}
	@Override
	protected void onResume() {
		// Another screen may have taken over the shared handler while this one was hidden, so the
		// handler is pointed back at this activity on each resume.
		if (webviewHandler.context != this){
			webviewHandler.setContext(this);
		}
		adView.resume();
		super.onResume();
	}
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
