/*
 * Shows the login screen, fills it with the username and password saved in private shared
 * preferences, and starts the handler loading the site's login page. Submitting hands both fields,
 * as typed, to the handler, which fills in and submits the web form.
 */
package com.bribevo.MHBH;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LoginActivity extends Activity {
    EditText edtUsername, edtPassword;
    Button btnSubmit;
    WebviewHandler webviewHandler;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        //Loads the banner ads.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("F38EA766E45D790DE5CCE6C0F0525F4A").build());

        btnSubmit      = (Button)   findViewById(R.id.buttonSubmit);
        edtUsername    = (EditText) findViewById(R.id.editTextUserName);
        edtPassword    = (EditText) findViewById(R.id.editTextPassword);

        SharedPreferences prfs = getSharedPreferences("bambiPreferences", MODE_PRIVATE);
        // Both fields fall back to an empty string when nothing is stored under the key.
        edtUsername.setText(prfs.getString("username", ""));
        edtPassword.setText(prfs.getString("password", ""));
        //Get the shared WebviewHandler instance and load the login page.
        webviewHandler      = WebviewHandler.getInstance();
        // The context is set before setData, so the handler loads the login page for this screen.
        webviewHandler.setContext(this);
        webviewHandler.setData("https://mhbh.baoviet.com.vn/mhqlbh/login.jsp");

        Typeface face_super_bold = Typeface.createFromAsset(getAssets(), "font_bold.otf");
        btnSubmit.setTypeface(face_super_bold);
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "font_regular.otf");
        edtUsername.setTypeface(face_regular);
        edtPassword.setTypeface(face_regular);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String username = edtUsername.getText().toString();
                String password = edtPassword.getText().toString();
                // The values are passed exactly as typed; this screen does no check for empty
                // fields.
                webviewHandler.fillLoginFormAndSubmit(username, password);
            }
        });
    }

    @Override
    protected void onResume()
    {
        // The banner ad's lifecycle follows the activity: it is resumed here, paused in onPause
        // and destroyed in onDestroy.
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
