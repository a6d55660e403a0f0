/*
 * Asks for a mobile number and sends a password-reset request for it. onCreate builds the views
 * through setGui and fills in the number from the "mno" extra that Login_new1 sets. The send
 * button runs forgotpass, which checks the number, saves it in UserInfo and starts a Web_Json
 * request. The reply comes back on the main thread to parseLogin, which shows the server's message
 * and, on success, opens Login_new1 in a fresh task. Pressing back twice within two seconds closes
 * the app.
 */
package com.ixrivio.library.loginsection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;
import com.ixrivio.library.preferences.UserInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity {
    String Schoolnamelist, namelist, isparentlist, isteacherlist, isadminlist, studentidlist, yearidlist, classlist, schoolidlist, sectionlist,stremail,token;

    LinearLayout linearlayout,layout_loginText,layout_otp;
    RelativeLayout relativelayout, rellay1, rellay2;
    TextInputLayout textInputPassword;
    ImageView menu_name;
    TextView help_text,txt_forgot,txtRegister,txtRegisternew,login_bn,txtforgotpass,activity_name;
    Button bt_login;
    EditText phone_no,mpin,email_et,username,pass_et;
    int compid,str_mid,str_user_id,str_accountcode,str_coinamt;
    String strflag,str_compid,str_branchid;
    ImageButton button_back;
    String strusername, strpassword,str_username,str_mobileno,str_user_type,str_email,str_reason,str_address,str_fathername,str_qualification,str_pass;
    UserInfo userInfo;
    boolean doubleBackToExitPressedOnce = false;
     Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        setGui();
        // Runs after setGui so phone_no is already bound; the extra holds whatever Login_new1's
        // number field held, possibly an empty string.
        phone_no.setText(getIntent().getStringExtra("mno"));
    }

    public void setGui() {
        userInfo = new UserInfo(ForgotPassword.this);
        button_back = findViewById(R.id.button_back);

        phone_no = findViewById(R.id.editTextEmail);
        mpin = findViewById(R.id.editTextPassword);

        textInputPassword = findViewById(R.id.textInputPassword);

        bt_login = findViewById(R.id.cirLoginButton);

        linearlayout = findViewById(R.id.linearlayout);

        txt_forgot=findViewById(R.id.txt_forgot);
        handler.postDelayed(runnable, 2000);

        layout_loginText = findViewById(R.id.layout_loginText);
        layout_loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register link opens Register_new1_1 and finishes this screen, so back from
                // there doesn't return here.
                Intent i=new Intent(ForgotPassword.this,Register_new1_1.class);
                startActivity(i);
                finish();
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotpass();
            }
        });
    }

    protected void forgotpass()
    {
        String mobileno=phone_no.getText().toString();

        // An empty field and one shorter than 10 characters get the same message; length is the
        // only check, so 12345 is refused but any text of 10 or more characters, such as
        // 01234567890, is sent.
        if (phone_no.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();
        }else if (phone_no.getText().toString().length()<10){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();
        }

        else {
            // The number is saved before the request goes out, so it stays saved even if the
            // server rejects it.
            userInfo.setmobileno(mobileno);

            HashMap<String, String> postdata = new HashMap<String, String>();
            // compid is a fixed value sent with every request from this screen; Mobileno carries
            // the typed number.
            postdata.put("compid", "14");
            postdata.put("Mobileno", phone_no.getText().toString());

            // The callback runs from onPostExecute on the main thread, so parseLogin can update
            // views directly.
            new Web_Json(ForgotPassword.this, new RequestCallbacks() {
                @Override
                public void success(String s) {
                    parseLogin(s);
                }
            }, postdata).execute(Base_url_service.Toppers_Library + Base_url_service.ForgotPassword);
        }
    }

    /**
     * True only for exactly 10 characters; 9 or 11 give false.
     */
    private boolean ismobilecheck(String username) {
        if (username.length() == 10){
            return true;
        } else {
            return false;
        }

    }

    /**
     * String.valueOf turns null into the four-character text null, so null passes; any trimmed
     * length from 0 to 8 gives true, including an empty or all-space string.
     */
    private boolean ismpincheck(String mpin) {
        if (String.valueOf(mpin).trim().length() <= 8 ){
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null response shows nothing; a body that is not a JSON array throws JSONException into the
     * outer catch, which shows a generic error snackbar.
     */
    protected void parseLogin(String response) {
        if (response != null) {  //webservice Data parse
            try{
                JSONArray jsonArray = new JSONArray(response);
                String strerror = "",strresult = "",strmsg="";
                // Each element overwrites error, message and result, so the last element wins; a
                // missing key throws inside the inner try, is logged and skipped, keeping what was
                // read before it. An empty array leaves all three empty, and no branch below shows
                // anything.
                for (int i = 0; i < jsonArray.length(); i++) { try {  // Parsing json array response
                    JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                    strerror = jsonObj1.getString("error");
                    strmsg = jsonObj1.getString("message");
                    strresult = jsonObj1.getString("result");


                } catch (Exception e) {
                    e.printStackTrace();
                }
                }

                // error is checked first and as a case-sensitive substring, so a value containing
                // true shows the server message even when result is Success, while TRUE does not
                // match.
                if (strerror.contains("true")) {
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, ""+strmsg, Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                    snackbar.show();
                } else if (strresult.equalsIgnoreCase("Invalid Mobile or Password...")) {
                    Toast.makeText(ForgotPassword.this, strresult, Toast.LENGTH_SHORT).show();

                } else if (strresult.equalsIgnoreCase("Success")) {
                    Toast.makeText(ForgotPassword.this, ""+strmsg, Toast.LENGTH_SHORT).show();
                    // CLEAR_TASK with NEW_TASK empties the current task before Login_new1 starts,
                    // so this screen is gone without a finish call and back can't return to it.
                    Intent i=new Intent(ForgotPassword.this,Login_new1.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } catch (JSONException e) {
                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                snackbar.show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only sets the flag and warns; a second press within the 2000 ms before
        // the posted Runnable clears it exits.
        if (doubleBackToExitPressedOnce) {
            // super.onBackPressed finishes this activity, then AppExit also closes the activities
            // below it in the task that share its affinity.
            super.onBackPressed();
            AppExit();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit Apps", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    public void AppExit() {
        finishAffinity();
        super.finish();
    }
}
