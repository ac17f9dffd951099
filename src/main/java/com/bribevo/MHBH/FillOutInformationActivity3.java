/*
 * Shows the special-conditions step of the form flow and drives the WebviewHandler from
 * getInstance, whose fields, such as the product name and flags, are read on every screen.
 * onCreate points the handler at this screen, fetches both condition lists after one second behind
 * a loading dialog, and builds one or two expandable groups for the adapter. The continue button
 * asks the handler to submit. The handler then reports back through afterSubmitDieuKienRieng,
 * which either shows the error or moves on to the supplementary step or straight to the result
 * step.
 */
package com.bribevo.MHBH;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FillOutInformationActivity3 extends Activity {
    Button btnTiepTuc , btnBack;
    TextView txtProduct,txtError;
    ExpandableListView elv_tab;
    /**
     * Holds one TabComponents per group shown; it is filled once in onCreate and handed to the
     * adapter.
     */
    ArrayList<TabComponents> groups_tab4 = new ArrayList<TabComponents>();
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
        // The handler is pointed at this screen before any handler call below, including the
        // dialog shown by the delayed fetch.
        webviewHandler.setContext(this);

        fetchDieuKienRieng11After1s();

        txtProduct.setText(webviewHandler.selectedProductName);
        Typeface face_super_bold = Typeface.createFromAsset(getAssets(), "font_bold.otf");
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "font_regular.otf");
        btnTiepTuc.setTypeface(face_super_bold);
        txtProduct.setTypeface(face_regular);

        btnTiepTuc.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // The submit finishes later: the dialog stays up until afterSubmitDieuKienRieng
                // dismisses it.
                webviewHandler.fillInFormDieuKienRieng();
                webviewHandler.showDialog();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // overridePendingTransition has to follow finish directly so the back animation
                // applies to this closing screen.
                finish();
                overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
            }
        });
        String title_string_group[] = {"ĐK RIÊNG CHO NĐBH", "ĐK RIÊNG CHO NTGBH"};
        String number_string_group[] = {"4", "5"};

        int size = title_string_group.length;
        // When the flag is true, only the first group (number 4) is added; otherwise both groups,
        // 4 and 5, are added. The two arrays must stay the same length.
        if(webviewHandler.isNDBHTrungNTGBH == true) size = 1;
        for (int i = 0; i < size; i++) {
            TabComponents mot_group = new TabComponents();
            mot_group.tittle_string_group = title_string_group[i];
            mot_group.number_string_group = number_string_group[i];
            groups_tab4.add(mot_group);
        }
        elv_tab = (ExpandableListView) findViewById(R.id.expandableListView1);
        elv_tab.setGroupIndicator(null);
        // The trailing 4 tells the adapter which step's content to build for these groups.
        adapterELV = new ExpandableListviewAdapter (this, groups_tab4,webviewHandler, 4);
        elv_tab.setAdapter(adapterELV);
    }
    public void fetchDieuKienRieng11After1s(){
        //Show loading dialog, wait for 1 seconds then fetch information on website.
        webviewHandler.showDialog();
        // The total time and the interval are both 1000 ms, so onTick does nothing and only
        // onFinish matters. The timer is created on the UI thread, so onFinish runs there.
        CountDownTimer cdt = new CountDownTimer(1*1000, 1000){
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // Both lists are fetched before the dialog is dismissed, so the loading dialog
                // covers the whole fetch.
                webviewHandler.fetchDKR11NDBHArrayList();
                webviewHandler.fetchDKR11NTGBHArrayList();
                //Dismiss loading dialog
                webviewHandler.dismissDialog();
            }
        };
        cdt.start();
    }

    //Called after the special conditions have been submitted; an empty error means success.
    public void afterSubmitDieuKienRieng(final String error){
        // Views may only be changed on the UI thread; runOnUiThread posts this work there, or runs
        // it at once if already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Dismiss dialog
                webviewHandler.dismissDialog();
                // An empty error means success; any other text is shown in txtError and the user
                // stays on this step.
                if(error.equals("")) {
                    Intent myIntent = new Intent(FillOutInformationActivity3.this, FillOutInformationActivity4.class);
                    // The intent for the supplementary step is built first and replaced only when
                    // isType1 is true. Otherwise the handler switches its tab before the next
                    // screen opens.
                    if(webviewHandler.isType1 == true){
                        //Skip the supplementary insured step and go straight to the result.
                        myIntent = new Intent(FillOutInformationActivity3.this, FillOutInformationActivity5.class);
                    }else{
                        webviewHandler.clickTabDKBoSung();
                    }
                    startActivity(myIntent);
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
                else {
                    txtError.setText(error);
                }
            }
        });
    }
    /**
     * Unlike the back button, the system back key closes the screen without the custom back
     * animation.
     */
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onResume()
    {
        // Later screens call setContext(this) in their onCreate, so on returning here the handler
        // still refers to them and is pointed back to this screen.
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
