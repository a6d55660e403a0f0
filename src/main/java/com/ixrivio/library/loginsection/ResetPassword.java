/*
 * Turns ForgotPassword's screen into a password change. onCreate fills the number field from the
 * stored mobile number, shows the password field and hides the login text. forgotpass, which
 * overrides the parent's submit step, checks both fields and posts Mobileno and Password to the
 * resetpassword method. The answer goes to parseLogin.
 */
package com.ixrivio.library.loginsection;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;

import java.util.HashMap;

/**
 * ForgotPassword's screen with the password field shown: posts the stored mobile number and a new
 * password, and handles the answer as ForgotPassword does.
 */
public class ResetPassword extends ForgotPassword {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first so that its views exist before they are changed.
        super.onCreate(savedInstanceState);
        phone_no.setText(userInfo.getmobileno());
        textInputPassword.setVisibility(View.VISIBLE);
        layout_loginText.setVisibility(View.GONE);
        txt_forgot.setText("Reset Password");
    }

    @Override
    protected void forgotpass() {
        String password = mpin.getText().toString();
        // Checked as Login_new1 checks its fields; only the first failure is reported.
        if (phone_no.getText().toString().length() < 10) {
            showSnackbar("Please provide 10 digit Mobile Number");
        } else if (password.equals("")) {
            showSnackbar("Please  Enter Password");
        } else {
            HashMap<String, String> postdata = new HashMap<String, String>();
            postdata.put("Mobileno", phone_no.getText().toString());
            postdata.put("Password", password);
            // Web_Json runs the request with this screen as context, and success passes the raw
            // answer on unchanged.
            new Web_Json(ResetPassword.this, new RequestCallbacks() {
                @Override
                public void success(String s) {
                    parseLogin(s);
                }
            }, postdata).execute(Base_url_service.Toppers_Library + Base_url_service.resetpassword);
        }
    }

    /**
     * The snackbar is anchored to linearlayout and given the header/footer colour.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(linearlayout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen and skips the parent's own back handling.
        finish();
    }
}
