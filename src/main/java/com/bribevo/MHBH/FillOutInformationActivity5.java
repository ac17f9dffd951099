/*
 * Shows the calculated result as the last step and lets the user open it as a PDF or start over.
 * onCreate points the handler here, asks it to fetch the result, and builds one group whose number
 * follows the steps shown before. The print button shows the dialog and asks the handler for the
 * PDF link, which comes back through afterGetLinkPDF_ShowInWebviewActivity and opens
 * ShowFilePDFActivity. The clear button returns to product selection.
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

public class FillOutInformationActivity5 extends Activity {

    Button btnInTrang, btnXoaTrang, btnBack;
    TextView txtProduct,txtError;
    ExpandableListView elv_tab;
    /**
     * Holds the single result group, passed to the adapter with tab id 7.
     */
    ArrayList<TabComponents> groups_tab7 = new ArrayList<TabComponents>();
    ExpandableListviewAdapter adapterELV;
    WebviewHandler webviewHandler;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ketquatinhtoan);

        //Loads the banner ads.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("F38EA766E45D790DE5CCE6C0F0525F4A").build());

        btnInTrang   = (Button) findViewById(R.id.buttonInTrang);
        btnXoaTrang  = (Button) findViewById(R.id.buttonXoaTrang);
        btnBack      = (Button) findViewById(R.id.buttonBack);
        txtProduct   = (TextView) findViewById(R.id.txtProduct);
        txtError     = (TextView) findViewById(R.id.txtError);

        webviewHandler = WebviewHandler.getInstance();
        webviewHandler.setContext(this);
        //Get information, fill in to the tab.
        webviewHandler.fetchKetQuaTinhToan();

        txtProduct.setText(webviewHandler.selectedProductName);
        Typeface face_super_bold = Typeface.createFromAsset(getAssets(), "font_bold.otf");
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "font_regular.otf");
        btnInTrang.setTypeface(face_super_bold);
        btnXoaTrang.setTypeface(face_super_bold);
        txtProduct.setTypeface(face_regular);

        btnInTrang.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                //Show dialog
                webviewHandler.showDialog();
                // The dialog shown just before stays up while the handler looks up the link.
                webviewHandler.getLinkFilePDF();
            }
        });
        btnXoaTrang.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Opens product selection and then finishes this screen, using the back animation,
                // so the flow restarts from the product list.
                Intent myIntent = new Intent(FillOutInformationActivity5.this, SelectProductsActivity.class);
                startActivity(myIntent);
                finish();
                overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
            }
        });

        // Adds new cardview.
        //number_string_group contains the tab's number, which depends on the tabs shown before.
        int numberGroup = 6;
        // The number follows the steps shown earlier: 6, minus one when only one condition group
        // was shown, plus one when the supplementary step was shown. For example, a flag of true
        // with isType1 true gives 5, and a flag of false with isType1 false gives 7.
        if (webviewHandler.isNDBHTrungNTGBH == true) numberGroup -- ;
        if (webviewHandler.isType1 == false) numberGroup ++ ;
        TabComponents mot_group = new TabComponents();
        mot_group.tittle_string_group = "KẾT QUẢ TÍNH TOÁN";
        mot_group.number_string_group = ""+numberGroup;
        groups_tab7.add(mot_group);
        elv_tab = (ExpandableListView) findViewById(R.id.expandableListView1);
        elv_tab.setGroupIndicator(null);
        adapterELV = new ExpandableListviewAdapter (this, groups_tab7 ,webviewHandler ,7);
        elv_tab.setAdapter(adapterELV);
    }

    //Called when a link to the PDF file has been obtained.
    public void afterGetLinkPDF_ShowInWebviewActivity(String url){
        // GET THE ID OF THE PDF
        String[] splitedStrings = url.split("mhqlbh/pdf/");
        Intent i = new Intent(this, ShowFilePDFActivity.class);
        // The id is the text after the "mhqlbh/pdf/" marker, up to the first ".pdf". For example,
        // ".../mhqlbh/pdf/abc123.pdf?x=1" gives "abc123", and the link is rebuilt on the fixed
        // base as "abc123.pdf".
        i.putExtra("link", "https://mhbh.baoviet.com.vn/mhqlbh/pdf/" + splitedStrings[1].split(".pdf")[0] + ".pdf");
        startActivity(i);
        overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
    }

    /**
     * The system back key closes the screen without the custom animation.
     */
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onResume()
    {
        // This points the handler back at this screen if another screen changed its context while
        // this one was paused.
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
