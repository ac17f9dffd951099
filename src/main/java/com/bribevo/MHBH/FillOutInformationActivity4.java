/*
 * Shows the supplementary-insured step, whose one group asks for a name and a date of birth.
 * onCreate switches the handler to that tab and numbers the group after the groups shown on the
 * previous step. The continue button checks that the adapter has loaded its fields and that both
 * are filled, then hands them to the handler. The handler answers through afterFillFormNDBHBoSung,
 * which opens the result step on success.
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

public class FillOutInformationActivity4 extends Activity {
    Button btnTiepTuc , btnBack;
    TextView txtProduct,txtError;
    ExpandableListView elv_tab;
    /**
     * Holds the single group for this step and is passed to the adapter built with tab id 6.
     */
    ArrayList<TabComponents> groups_tab6 = new ArrayList<TabComponents>();
    ExpandableListviewAdapter adapterELV;
    WebviewHandler webviewHandler;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_information);

        //Loads the banner ads.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("F38EA766E45D790DE5CCE6C0F0525F4A").build());

        btnTiepTuc = (Button) findViewById(R.id.buttonTiepTuc);
        btnBack = (Button) findViewById(R.id.buttonBack);
        txtProduct = (TextView) findViewById(R.id.txtProduct);
        txtError  = (TextView) findViewById(R.id.txtError);

        webviewHandler = WebviewHandler.getInstance();
        webviewHandler.setContext(this);

        // The handler's context is set on the line before, so the tab switch acts for this screen.
        webviewHandler.clickTabDKBoSung();

        txtProduct.setText(webviewHandler.selectedProductName);
        Typeface face_super_bold = Typeface.createFromAsset(getAssets(), "font_bold.otf");
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "font_regular.otf");
        btnTiepTuc.setTypeface(face_super_bold);
        txtProduct.setTypeface(face_regular);

        btnTiepTuc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The edit texts live in the adapter and are read only once it reports the tab
                // loaded; until then a prompt is shown instead.
                if(adapterELV.isTab6Loaded == false) {
                    txtError.setText("Vui lòng nhập dữ liệu.");
                }
                else {
                    String HoTenNDBHBoSung = adapterELV.editTextHoTenNDBHBoSung.getText().toString();
                    String NgaySinhNDBHBoSung = adapterELV.edtChonNgaySinhNDBHBoSung.getText().toString();

                    // Each empty field appends its own clause to the prefix, so an unchanged
                    // prefix means both fields are filled. For example, with an empty name and a
                    // filled date, the message becomes the prefix plus " họ tên NDBH bổ sung;".
                    String string_error = "Bắt buộc nhập";
                    if (HoTenNDBHBoSung.equals("")) string_error += " họ tên NDBH bổ sung;";
                    if (NgaySinhNDBHBoSung.equals("")) string_error += " ngày sinh NDBH bổ sung;";

                    if (string_error.equals("Bắt buộc nhập") == false) {
                        txtError.setText(string_error);
                    } else {
                        // The dialog stays up until afterFillFormNDBHBoSung dismisses it.
                        webviewHandler.showDialog();
                        webviewHandler.fillInformNDBHBoSung(HoTenNDBHBoSung,NgaySinhNDBHBoSung);
                    }
                }
            }
        });
        //Set back event for going back to the previous page.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
            }
        });

        //Creates a new tab with "NDBH BO SUNG" title string .
        TabComponents mot_group = new TabComponents();
        mot_group.tittle_string_group = "NĐBH BỔ SUNG";
        mot_group.number_string_group = "6";
        // The previous step shows groups 4 and 5, or only 4 when the flag is true, so this group
        // is numbered 6 or 5 to follow on.
        if(webviewHandler.isNDBHTrungNTGBH == true) mot_group.number_string_group = "5";
        groups_tab6.add(mot_group);
        //Add group into cardview by using expandpandable listview.
        elv_tab = (ExpandableListView) findViewById(R.id.expandableListView1);
        elv_tab.setGroupIndicator(null);
        adapterELV = new ExpandableListviewAdapter (this, groups_tab6,webviewHandler, 6);
        elv_tab.setAdapter(adapterELV);
    }

    //Called after the supplementary insured form has been filled; an empty error means success.
    public void afterFillFormNDBHBoSung(final String error){
        // The work is posted to the UI thread because it dismisses the dialog and changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Dismiss dialog
                webviewHandler.dismissDialog();
                // An empty error opens the result step; this screen stays on the back stack, so
                // back returns here.
                if(error.equals("")) {
                    Intent myIntent = new Intent(FillOutInformationActivity4.this, FillOutInformationActivity5.class);
                    startActivity(myIntent);
                    overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
                }
                else {
                    txtError.setText(error);
                }
            }
        });
    }
    /**
     * The system back key closes the screen without the custom animation used by the back button.
     */
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onResume()
    {
        // The result screen replaces the handler's context, so it is pointed back here when the
        // user returns.
        if(webviewHandler.context != this){
            webviewHandler.setContext(this);
        }
        adView.resume();
        super.onResume();
    }
    @Override
    protected void onPause()
    {
        adView.pause();
        super.onPause();
    }
    @Override
    protected void onDestroy()
    {
        adView.destroy();
        super.onDestroy();
    }
}
