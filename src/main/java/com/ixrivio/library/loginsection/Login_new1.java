/*
 * Takes a mobile number and password, sends them through Web_Json, and on success saves the
 * returned profile in UserInfo and opens Dashboard or Search. setGui binds the views and wires the
 * register link and the login button; onCreate then wires the forgot link, which hands the typed
 * number to ForgotPassword. LoginData checks the input and starts the request, keeping the
 * password in strpassword so parseLogin can store it later. parseLogin runs on the main thread
 * with the response text. Back must be pressed twice within two seconds to close the app.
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
import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login_new1 extends AppCompatActivity {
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
    String strusername, strpassword,str_username,str_mobileno,str_user_type,str_email,str_reason,str_address,
            str_fathername,str_qualification,str_libname,str_seatno;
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
        setContentView(R.layout.activity_login_new1);
        setGui();

  // Must come after setGui, which is where txt_forgot is found; before that call the field is null
  // and this line would throw.
  txt_forgot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          Intent i=new Intent(Login_new1.this,ForgotPassword.class);
          // The typed number, which may be empty or short, goes out as mno so ForgotPassword can
          // fill it in; this screen is finished, so the way back is ForgotPassword starting
          // Login_new1 again on success.
          i.putExtra("mno",phone_no.getText().toString());
          startActivity(i);
          finish();

      }
  });

    }

    public void setGui() {
        userInfo = new UserInfo(Login_new1.this);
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
                // Opens Register_new1_1 and finishes this screen.
                Intent i=new Intent(Login_new1.this,Register_new1_1.class);
                startActivity(i);
                finish();
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginData();
            }
        });
    }

    private void LoginData()
    {
        String mobileno=phone_no.getText().toString();
        String password =mpin.getText().toString();

        // Checks run in order and stop at the first failure: empty number, number under 10
        // characters, empty password. Length is the only number check, so an 11-character number
        // is sent as typed, and the password has no length rule.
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
        else if (password.equals("")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please  Enter Password", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();
        }
        else {
            // The typed number is saved before the request; a successful reply overwrites it with
            // the username field.
            userInfo.setmobileno(mobileno);
            // Kept in a field because parseLogin, which runs later in the callback, saves it with
            // Userpass.
            strpassword = password;

            HashMap<String, String> postdata = new HashMap<String, String>();
            // The mobile number is sent under the key userid.
            postdata.put("userid", mobileno);
            postdata.put("Password", password);

            // Web_Json shows a non-cancelable dialog until the reply arrives, then calls
            // parseLogin on the main thread.
            new Web_Json(Login_new1.this, new RequestCallbacks() {
                @Override
                public void success(String s) {
                    parseLogin(s);
                }
            }, postdata).execute(Base_url_service.Toppers_Library + Base_url_service.w_login);
        }
    }

    /**
     * True only for exactly 10 characters.
     */
    private boolean ismobilecheck(String username) {
        if (username.length() == 10){
            return true;
        } else {
            return false;
        }

    }

    /**
     * String.valueOf turns null into a four-character text, so null passes too; any trimmed length
     * from 0 to 8 gives true.
     */
    private boolean ismpincheck(String mpin) {
        if (String.valueOf(mpin).trim().length() <= 8 ){
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null response does nothing and leaves every field as it was.
     */
    private void parseLogin(String response) {
        if (response != null) {  //webservice Data parse
            try{
                JSONArray jsonArray = new JSONArray(response);
                String strerror = "",strresult = "",strmsg="";
                // Any missing field or a bad number throws inside this per-element try, so the
                // fields read before it are kept and UserInfo is left unchanged for that element;
                // if the element says Success, the reply goes to the "went wrong" message below.
                for (int i = 0; i < jsonArray.length(); i++) { try {  // Parsing json array response
                    JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                    strerror = jsonObj1.getString("error");
                    strmsg = jsonObj1.getString("message");
                    strresult = jsonObj1.getString("result");

                    // mid, userid, accountcode and coinamount are read as ints; getInt also
                    // accepts numeric text such as "7", but other text throws JSONException into
                    // the inner catch.
                    str_mid = jsonObj1.getInt("mid");
                    str_username = jsonObj1.getString("name");
                    str_mobileno = jsonObj1.getString("username");
                    str_user_type = jsonObj1.getString("usertype");
                    str_compid = jsonObj1.getString("compid");
                    str_branchid = jsonObj1.getString("BranchId");
                    // Stored below as text with String.valueOf, so 42 becomes "42".
                    str_user_id = jsonObj1.getInt("userid") ;
                    str_accountcode = jsonObj1.getInt("accountcode");
                    str_email = jsonObj1.getString("email");
                    strflag =jsonObj1.getString("flag");
                    str_coinamt =jsonObj1.getInt("coinamount");
                    str_address =jsonObj1.getString("Address");
                    str_fathername = jsonObj1.getString("FatherName");
                    str_qualification =jsonObj1.getString("qualification");
                    str_reason =jsonObj1.getString("areaofintrest");
                    str_seatno =jsonObj1.getString("SeatNo");
                    str_libname=jsonObj1.getString("LibraryName");

                    // UserInfo is written inside the loop, before error is checked below, so a
                    // reply with error true but a complete profile still leaves that profile
                    // saved; with several elements, the last complete one is what stays saved.
                    userInfo.Username(str_username);
                    userInfo.setmobileno(str_mobileno);
                    userInfo.UserId(String.valueOf(str_user_id));
                    // Stores the password typed in LoginData, since the reply is not read for it.
                    userInfo.Userpass(strpassword);
                    userInfo.EmpId(str_mid);
                    userInfo.Useremailid(str_email);
                    // setuserType receives flag, the same value that later picks Dashboard or
                    // Search.
                    userInfo.setuserType(strflag);
                    userInfo.setaddress(str_address);
                    userInfo.setfathername(str_fathername);
                    userInfo.setreason(str_reason);
                    userInfo.setqual(str_qualification);
                    userInfo.setcoinamt(str_coinamt);
                    userInfo.setseatno(str_seatno);
                    userInfo.setlibname(str_libname);
                    // compid and BranchId come as strings and are parsed here; non-numeric text
                    // throws NumberFormatException, which the catch below handles.
                    userInfo.setCompid(Integer.parseInt(str_compid));
                    userInfo.setbranchid(Integer.parseInt(str_branchid));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that says Success but whose profile can't be read is no login.
                    if (strresult.equalsIgnoreCase("Success")) throw new JSONException(e.toString());
                }
                }

                // error is checked first and as a case-sensitive substring, so an error value
                // containing true wins over a Success result.
                if (strerror.contains("true")) {
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, ""+strmsg, Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                    snackbar.show();
                } else if (strresult.equalsIgnoreCase("Invalid Mobile or Password...")) {
                    Toast.makeText(Login_new1.this, strresult, Toast.LENGTH_SHORT).show();

                } else if (strresult.equalsIgnoreCase("Success")) {
                    // Marks the session as logged in and writes the identity fields again from the
                    // last element read; for example, a single element with error false, result
                    // Success, flag 0 and every field present ends with the profile saved and
                    // Dashboard opened.
                    userInfo.setLogoutstate("LogIn");
                    userInfo.Username(str_username);
                    userInfo.setmobileno(str_mobileno);
                    userInfo.UserId(String.valueOf(str_user_id));
                    userInfo.EmpId(str_mid);
                    // A flag of "0" opens Dashboard and any other value opens Search.
                    if (strflag.equalsIgnoreCase("0")) {
                        Intent intent = new Intent(Login_new1.this, Dashboard.class);
                        startActivity(intent);
                        // finish removes the login screen, so back from the next screen doesn't
                        // return here.
                        finish();
                    } else {
                        Intent intent = new Intent(Login_new1.this, Search.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (JSONException e) {
                // A response that is not a JSON array, or a Success whose profile can't be read,
                // ends up here; unlike ForgotPassword, no stack trace is printed.
                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                snackbar.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only sets the flag and warns; a second press within the 2000 ms before
        // the posted Runnable clears it finishes this screen, then AppExit closes the task's other
        // activities that share its affinity.
        if (doubleBackToExitPressedOnce) {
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
