package com.ixrivio.library.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.preferences.UserInfo;

/**
 * Shows the fee, the amount after discount and the coin balance that Dashboard or Features hand
 * over, for the library last stored in UserInfo.
 */
public class PlanDetails extends AppCompatActivity {
    TextView txt_details;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        userInfo = new UserInfo(this);
        Intent intent = getIntent();
        txt_details = findViewById(R.id.txt_details);
        // The library name comes from UserInfo and the amounts from the intent. A missing extra is
        // shown as "null" by string concatenation.
        txt_details.setText("Library : " + userInfo.getParent()
                + "\nFee : " + intent.getStringExtra("amt")
                + "\nAmount after discount : " + intent.getStringExtra("damt")
                + "\nCoin balance : " + intent.getStringExtra("camt"));
    }
}
