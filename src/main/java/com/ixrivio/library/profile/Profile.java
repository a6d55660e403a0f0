/*
 * Builds one text block in onCreate from seven UserInfo values, each on its own "Label : value"
 * line. Nothing is fetched, so the screen shows whatever login last stored.
 */
package com.ixrivio.library.profile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.preferences.UserInfo;

/**
 * Shows the profile that login stored in UserInfo.
 */
public class Profile extends AppCompatActivity {
    TextView txt_details;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        userInfo = new UserInfo(this);
        txt_details = findViewById(R.id.txt_details);
        // The values are read once at creation, so anything stored later shows only when the
        // screen is opened again.
        txt_details.setText("Name : " + userInfo.Username()
                + "\nMobile : " + userInfo.getmobileno()
                + "\nEmail : " + userInfo.useremailid()
                + "\nAddress : " + userInfo.getAddress()
                + "\nFather's Name : " + userInfo.getfathername()
                + "\nQualification : " + userInfo.getqual()
                + "\nArea of Interest : " + userInfo.getreason());
    }
}
