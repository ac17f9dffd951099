/*
 * Runs the second form step on the same layout as the first. It rebinds the shared
 * `WebviewHandler` and asks it to fetch the `ThoiHanBaoHiem` list. When `isType1` is false, it
 * writes "0" into the web field "form1:inpPhiBH". It shows a single-group list through
 * `ExpandableListviewAdapter` and, on continue, gathers spinner positions and numeric amounts from
 * the adapter, requires a nonzero `soTienBaoHiemGoc`, and calls `fillInFormDieuKienBaoHiem`.
 * `afterFillFormDieuKienBaoHiem` then either opens `FillOutInformationActivity3` or shows the
 * returned error. Leaving this screen finishes it, revealing the first step still in the stack.
 */
package com.bribevo.MHBH;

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

public class FillOutInformationActivity2 extends Activity{
	private AdView adView;
	
	Button btnTiepTuc, btnBack;
	TextView txtProduct, txtError;
	WebviewHandler webviewHandler;
	ExpandableListView elv_tab;
	ExpandableListviewAdapter adapterELV;
	ArrayList<TabComponents> groups_tab3 = new ArrayList<TabComponents>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_information); 
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("F38EA766E45D790DE5CCE6C0F0525F4A")
			.build());
		
		btnTiepTuc = (Button) this.findViewById(R.id.buttonTiepTuc);
		btnBack = (Button) this.findViewById(R.id.buttonBack);
		txtProduct = (TextView) this.findViewById(R.id.txtProduct);
		txtError = (TextView) this.findViewById(R.id.txtError);

		webviewHandler = WebviewHandler.getInstance();
		webviewHandler.setContext(this);
		// The list is fetched right after the context switch, so the handler works against this
		// activity.
		webviewHandler.fetchThoiHanBaoHiemArrayList();
		if (webviewHandler.isType1 == false){
			webviewHandler.fillEditText("0", "form1:inpPhiBH");
		}

		txtProduct.setText(webviewHandler.selectedProductName);

		Typeface face_super_bold= Typeface.createFromAsset(getAssets(),
				"font_bold.otf");
		Typeface face_regular= Typeface.createFromAsset(getAssets(),
				"font_regular.otf");
		btnTiepTuc.setTypeface(face_super_bold);
		txtProduct.setTypeface(face_regular);

		btnTiepTuc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click is refused until the adapter reports its third group loaded.
				if (adapterELV.isTab3Loaded == false){   // if fill form DKBH is not loaded, display error
					txtError.setText(
							"Vui lòng nhập dữ liệu.");
				}else {							// start fill form
					txtError.setText("");
					// Every value defaults to 0, so any widget this product lacks is sent as index
					// 0 or amount 0.
					int thoiHanBaoHiemIndex = 0,
							thoiHanNopPhiIndex = 0,
							dinhKyNopPhiIndex = 0,
							chonTuoiDaoHanIndex = 0,
							chonTyLeGiaTangSTBHIndex = 0,
							quyenLoiTuVongIndex = 0,
							quyenLoiDaoHanIndex = 0;
					long soTienBaoHiemGoc = 0,
							phiBaoHiemDinhKy = 0,
							phiBaoHiemDongThemDinhKy = 0;
					// Each spinner and edit field is null-checked because the adapter need not
					// create all of them for every product.
					if (adapterELV.spinnerThoiHanBaoHiem != null)
						thoiHanBaoHiemIndex = adapterELV.spinnerThoiHanBaoHiem.getSelectedItemPosition();
					if (adapterELV.spinnerThoiHanNopPhi != null)
						thoiHanNopPhiIndex = adapterELV.spinnerThoiHanNopPhi.getSelectedItemPosition();
					if (adapterELV.spinnerDinhKyNopPhi != null)
						dinhKyNopPhiIndex = adapterELV.spinnerDinhKyNopPhi.getSelectedItemPosition();
					if (adapterELV.spinnerChonTuoiDaoHan != null)
						chonTuoiDaoHanIndex = adapterELV.spinnerChonTuoiDaoHan.getSelectedItemPosition();
					if (adapterELV.spinnerChonTyLePhanTramSTBH != null)
						chonTyLeGiaTangSTBHIndex = adapterELV.spinnerChonTyLePhanTramSTBH.getSelectedItemPosition();
					if (adapterELV.spinnerQuyenLoiTuVong != null)
						quyenLoiTuVongIndex = adapterELV.spinnerQuyenLoiTuVong.getSelectedItemPosition();
					if (adapterELV.spinnerQuyenLoiDaoHan != null)
						quyenLoiDaoHanIndex = adapterELV.spinnerQuyenLoiDaoHan.getSelectedItemPosition();
					// An empty field keeps the 0 default. Non-empty text goes through
					// `Long.parseLong`, which throws `NumberFormatException` for non-digit text or
					// values beyond the long range.
					if (adapterELV.editSoTienBaoHiemGoc != null
							&& !adapterELV.editSoTienBaoHiemGoc.getText().toString().equals(""))
						soTienBaoHiemGoc = Long.parseLong(adapterELV.editSoTienBaoHiemGoc.getText().toString());
					// For the three named products, the periodic premium is always sent as 0
					// whatever was typed.
					if (adapterELV.editPhiBaoHiemDinhKy != null
							&& !adapterELV.editPhiBaoHiemDinhKy.getText().toString().equals("")
							&& !webviewHandler.selectedProductName.equals("AN GIA TÀI LỘC")
							&& !webviewHandler.selectedProductName.equals("AN SINH GIÁO DỤC")
							&& !webviewHandler.selectedProductName.equals("AN GIA PHÁT LỘC"))
						phiBaoHiemDinhKy = Long.parseLong(adapterELV.editPhiBaoHiemDinhKy.getText().toString());
					if (adapterELV.editPhiBaoHiemDongthemDinhKy != null
							&& !adapterELV.editPhiBaoHiemDongthemDinhKy.getText().toString().equals(""))
						phiBaoHiemDongThemDinhKy = Long.parseLong(adapterELV.editPhiBaoHiemDongthemDinhKy.getText().toString());
					// An empty field and a typed "0" both end up here, since both leave the amount
					// at 0.
					if (soTienBaoHiemGoc == 0){
						String string_error = "Bắt buộc nhập số tiền bảo hiểm gốc;";

						txtError.setText(string_error);
					}else {							// start fill form
						// The payment-term index is passed before the coverage-term index, the
						// reverse of the order they were read in. The argument order must match
						// the handler's parameter list.
						webviewHandler.fillInFormDieuKienBaoHiem(
								thoiHanNopPhiIndex, 
								thoiHanBaoHiemIndex, 
								dinhKyNopPhiIndex, 
								chonTuoiDaoHanIndex, 
								chonTyLeGiaTangSTBHIndex, 
								quyenLoiTuVongIndex, 
								quyenLoiDaoHanIndex, 
								soTienBaoHiemGoc, 
								phiBaoHiemDinhKy, 
								phiBaoHiemDongThemDinhKy);
						webviewHandler.showDialog();
					} 
				}
			}
		});
		// Finishing without starting an activity returns to the first step, which stayed in the
		// back stack.
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition( R.anim.anim_in_back,R.anim.anim_out_back );
			}
		});

		//insert all groups to array groups_tab3 for listview of tab3
		String[] title_string_group = {
				"ĐKBH"
		};
		String[] number_string_group = {"3"};
		// A single group numbered "3" is built, so the list shows only that section.
		for (int i = 0; i < title_string_group.length; i++){
			TabComponents mot_group = new TabComponents();
			mot_group.tittle_string_group = title_string_group[i];
			mot_group.number_string_group = number_string_group[i];

			groups_tab3.add(mot_group);
		}

		// tab 3
		elv_tab = (ExpandableListView) findViewById(R.id.expandableListView1);
		elv_tab.setGroupIndicator(null);
		// The final argument 3 distinguishes this list from the first step's, which passes 1.
		adapterELV = new ExpandableListviewAdapter(
				this, groups_tab3, webviewHandler, 3);
		elv_tab.setAdapter(adapterELV);

	}

	public void showErrorAfterFillSoTienBaoHiemGoc(){
		// The update is posted to the UI thread, and the message comes from the handler's
		// `fillFormErrorString`, not from a parameter.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				txtError.setText(
						webviewHandler.fillFormErrorString);
			}
		});
	}

	/**
	 * `error` must be non-null because `equals` is called on it. An empty string means success.
	 */
	public void afterFillFormDieuKienBaoHiem(final String error){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webviewHandler.dismissDialog();

				// show error if exists
				if (error.equals("")){
					//start next activity
					Intent myIntent = new Intent(
							FillOutInformationActivity2.this,
							FillOutInformationActivity3.class);
					FillOutInformationActivity2.this.startActivity(myIntent);


					overridePendingTransition( R.anim.anim_in,R.anim.anim_out );
				}else {
					// The base amount is cleared so that, given the zero check on continue, the
					// user must enter a new amount before retrying.
					txtError.setText(error);
					adapterELV.editSoTienBaoHiemGoc.setText("");
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The system back key finishes like the back button, but without the custom transition.
		finish();
	}
	@Override
	protected void onResume() {
		// The next step may have taken the shared handler, so it is rebound to this activity when
		// the screen returns.
		if (webviewHandler.context != this){
			webviewHandler.setContext(this);
		}
		
		// Resume the AdView.
		adView.resume();
		super.onResume();
	}
	@Override
	protected void onPause() {
		// Pause the AdView.
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		adView.destroy();
		super.onDestroy();
	}
}
