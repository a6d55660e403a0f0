/*
 * Runs a two-step sign-up screen. The form is checked and sent to the registration service, which
 * replies with the member's details and a 4-digit OTP for the mobile number. The OTP is then sent,
 * with the same details, to a verification service. RegisterData copies the form into fields that
 * moveActivity and the resend handler reuse, and parseregistraionresponse stores the returned mid
 * in userInfo, where moveActivity reads it back, so verification depends on a successful
 * registration reply coming first. A verified reply writes the profile to userInfo and routes the
 * user to Search or Login_new1 by the returned flag; resends are capped by a counter, and back
 * must be pressed twice within two seconds to leave.
 */
package com.ixrivio.library.loginsection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;
import com.ixrivio.library.sms_code_reader.interfaces.OTPListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the register button, the login link and the resend link wired in
 * setGui. It also implements OTPListener, whose otpReceived only logs the text.
 */
public class Register_new1_1 extends AppCompatActivity implements View.OnClickListener,OTPListener {

    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true exits the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    EditText name_et, email_et, phone_no_et, pass_et, OtpNumber_et,ref_et;
    Spinner sp_status;
    Button bt_register, bt_reg_otp, btnsubmitotp;
    TextView txtcategory_name, login_tv, loging_txt, txtschool, txtterms, txtresendotp;
    String fine_location_permission = Manifest.permission.ACCESS_FINE_LOCATION;
    String coarse_location_permission = Manifest.permission.ACCESS_COARSE_LOCATION;
    int ALL_PERMISSIONS = 101;
    UserInfo userInfo;
    LinearLayout linearlayout, layout_loginText, layout_otp;
    /**
     * count is the number of resend taps so far, countSend the cap of 4, and countleft the
     * remainder shown after a resend; count keeps rising past the cap.
     */
    int count = 0, countSend = 4, countleft;
    CheckBox chkiagree;
    ImageButton bt_location, button_back;
    ArrayList<String> m_status;
    EditText location_et,confirm_mpin_et;
    TextView activity_name;
    /**
     * result, error and msg hold the values of the last array element read by parseresponseotp or
     * parseresponse, and are checked after each loop. The str_ profile fields hold what the
     * registration and verification replies returned.
     */
    String result, error, device_id, str_user_id, str_username, str_email, str_password, str_mobileno, str_otp, str_status, str_year_id, str_address, str_fathername, str_mobile_no;
    /**
     * strusername, stremailid and strmpin, with str_mobile_no, are filled from the form by
     * RegisterData and reused by moveActivity and the resend handler. str_Refcode comes from the
     * registration reply and is written to userInfo again after verification.
     */
    String token_id, strdeviceid, str_Refcode, str_flag, str_school_name, str_user_type, str_compid, str_branchid, str_qualification, str_reason,
            str_school_id, strusername, stremailid, strrefcode,
            strmpin;
    String strcreatempin;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 2;
    int str_coinamt, str_mid;
    ProgressBar progressBar;String msg;
    private TextView currentAddTv;
    private Location currentLocation;
    public FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new1_1);
        // Created before setGui and the listeners, so every handler that reads or writes the
        // profile can use it.
        userInfo = new UserInfo(Register_new1_1.this);
        setGui();
        // The ANDROID_ID is sent as Deviceid with registration, resend and verification, and is
        // stored in userInfo after a successful registration.
        device_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Manual submit needs exactly 4 characters, untrimmed: "1234" submits, while "123" only
        // shows the field error.
        bt_reg_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (OtpNumber_et.getText().toString().length() != 4) {
                    OtpNumber_et.setError("Please Enter Otp");
                } else {
                    moveActivity();
                }
            }
        });

        // Submits on its own as soon as the trimmed OTP reaches 4 characters. afterTextChanged
        // runs on every edit, including setText from recivedSms, so each change that lands on
        // length 4 sends a verification request.
        OtpNumber_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (OtpNumber_et.getText().toString().trim().length() == 4) {
                    moveActivity();
                }
            }
        });

    }



    /**
     * Sends the verification request. Name, mobile, email and password come from the fields
     * RegisterData filled, and mid comes from what parseregistraionresponse stored in userInfo.
     * Before registration these are null or whatever userInfo already held. The OTP and referral
     * code are read from the screen at call time.
     */
    public void moveActivity() {
        HashMap<String, String> parameter;
        parameter = new HashMap();
        parameter.put("Name", strusername);

        parameter.put("MobileNo", str_mobile_no);
        parameter.put("Emailid", stremailid);
        parameter.put("Password", strmpin);
        parameter.put("OTP", OtpNumber_et.getText().toString());
        parameter.put("Deviceid", device_id);
        parameter.put("mid", String.valueOf(userInfo.EmpId()));
        parameter.put("refralcode", ref_et.getText().toString());

        // Web_Json sends the map to the URL formed by joining the base and the endpoint, and hands
        // the reply text to success.
        new Web_Json(Register_new1_1.this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                parseresponseotp(response);
            }
        }, parameter).execute(Base_url_service.Toppers_Library + Base_url_service.w_Verifiedotp);

    }

    /**
     * Reads the verification reply, a JSON array of objects that each carry error, message and
     * result. The loop leaves only the last element's values in the shared fields, and the checks
     * after the loop act on those. A null response does nothing; a reply that is not a JSON array
     * falls to the snackbar at the end.
     */
    private void parseresponseotp(String response) {
        if (response != null) {
            JSONArray jArray = null;
            try {

                jArray = new JSONArray(response);
                for (int i = 0; i < jArray.length(); i++) {
                    try {
                        JSONObject json_data = jArray.getJSONObject(i);
                        error = json_data.getString("error");
                        // error is tested with contains, so any value holding "true" counts as a
                        // failure; only the other branch reads the profile fields.
                        if (error.contains("true")) {

                            msg = json_data.getString("message");
                            result = json_data.getString("result");
                        } else {

                            msg = json_data.getString("message");
                            result = json_data.getString("result");

                            str_compid = json_data.getString("compid");
                            str_branchid = json_data.getString("branchid");
                            str_user_id = json_data.getString("userid");
                            str_address = json_data.getString("Address");
                            str_fathername = json_data.getString("FatherName");
                            str_qualification = json_data.getString("qualification");
                            str_reason = json_data.getString("areaofintrest");

                            str_flag = json_data.getString("flag");

                            str_coinamt = json_data.getInt("coinamount");
                            userInfo.setuserType(str_flag);
                            // Integer.parseInt throws on a non-numeric compid or branchid. The
                            // catch below turns that into the generic error when this element's
                            // result was Success.
                            userInfo.setCompid(Integer.parseInt(str_compid));
                            userInfo.setbranchid(Integer.parseInt(str_branchid));
                            userInfo.UserId(str_user_id);
                            userInfo.setaddress(str_address);
                            userInfo.setfathername(str_fathername);
                            userInfo.setreason(str_reason);
                            userInfo.setqual(str_qualification);
                            userInfo.setcoinamt(str_coinamt);
                            // str_Refcode is the referral code kept from the registration reply,
                            // not one read from this reply.
                            userInfo.setrefcode(str_Refcode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that says Success but whose profile can't be read is no registration.
                        if ("Success".equalsIgnoreCase(result)) throw new JSONException(e.toString());
                    }
                }

                // Decides on the last element only. A Success result goes on to routing, Failure
                // shows a toast, and any other result shows nothing.
                if (error.contains("true")) {

                    // The empty-string prefix turns a null msg into the text "null" instead of
                    // failing.
                    Snackbar snackbar = Snackbar.make(linearlayout, "" + msg, Snackbar.LENGTH_SHORT);

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                    snackbar.show();
                } else {
                    if (result.equalsIgnoreCase("Success")) {

                        // Marks the session as logged in before routing, then writes the profile
                        // again from the fields the loop filled.
                        userInfo.setLogoutstate("LogIn");
                        userInfo.setCompid(Integer.parseInt(str_compid));
                        userInfo.setbranchid(Integer.parseInt(str_branchid));

                        userInfo.setuserType(str_flag);
                        userInfo.UserId(str_user_id);
                        userInfo.setaddress(str_address);
                        userInfo.setfathername(str_fathername);
                        userInfo.setreason(str_reason);
                        userInfo.setqual(str_qualification);
                        userInfo.UserId(str_user_id);
                        // Flag "0" goes to Search; any other flag is stored as the user type and
                        // sent to Login_new1. In both cases finish removes this screen from the
                        // back stack.
                        if (str_flag.equalsIgnoreCase("0")) {
                            userInfo.setuserType(str_flag);
                            userInfo.setCompid(Integer.parseInt(str_compid));
                            userInfo.setbranchid(Integer.parseInt(str_branchid));
                            userInfo.UserId(str_user_id);
                            userInfo.setaddress(str_address);
                            userInfo.setfathername(str_fathername);
                            userInfo.setreason(str_reason);
                            userInfo.setqual(str_qualification);
                            userInfo.UserId(str_user_id);
                            startActivity(new Intent(Register_new1_1.this, Search.class));
                            finish();
                        } else {
                            userInfo.setuserType(str_flag);
                            startActivity(new Intent(Register_new1_1.this, Login_new1.class));
                            finish();
                        }
                    } else if (result.equalsIgnoreCase("Failure")) {
                        // Shows the result word itself, not the service message.
                        Toast.makeText(Register_new1_1.this, result, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {

                // Reached on a malformed reply, or when a Success element's profile could not be
                // read.
                Snackbar snackbar = Snackbar.make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white_textcolor));
                snackbar.show();



                e.printStackTrace();
            }
        }
    }


    /**
     * Binds the form views and routes the register button, the login link and the resend link to
     * onClick. layout_otp is shown by parseregistraionresponse only after a successful
     * registration.
     */
    public void setGui() {
        pass_et = findViewById(R.id.editTextPassword);
        email_et = findViewById(R.id.editTextEmail);
        ref_et = findViewById(R.id.editTextrefcode);
        name_et = findViewById(R.id.editTextName);
        phone_no_et = findViewById(R.id.editTextMobile);
        OtpNumber_et = findViewById(R.id.editTextotp);
        bt_register = findViewById(R.id.cirLoginButton);
        bt_reg_otp = findViewById(R.id.bt_Register);
        loging_txt = findViewById(R.id.txt_login);
        layout_otp = findViewById(R.id.layout_otp);
        linearlayout = findViewById(R.id.linearlayout);
        layout_loginText = findViewById(R.id.layout_loginText);
        txtresendotp = findViewById(R.id.txtresendotp);
        bt_register.setOnClickListener(this);
        layout_loginText.setOnClickListener(this);
        txtresendotp.setOnClickListener(this);
    }


    /**
     * Copies the form into the shared fields, checks them in a fixed order and stops at the first
     * failure with a snackbar, then sends the registration request. The copy happens before the
     * checks, so the fields hold the latest input even when a check fails.
     */
    private void RegisterData() {
        strusername = name_et.getText().toString();
        stremailid = email_et.getText().toString();
        strrefcode = ref_et.getText().toString();
        strmpin = pass_et.getText().toString();
        str_mobile_no = phone_no_et.getText().toString();
        str_otp = OtpNumber_et.getText().toString();

        // password holds the field's text, or an empty string when the field is empty; this is the
        // value sent to the service.
        String password = "";

        if (!pass_et.getText().toString().equals(""))
            password = pass_et.getText().toString();
        else
            password = "";

        // isnamecheck rejects only an empty string, so a name made of spaces passes.
        if (!isnamecheck(strusername)) {

            Snackbar snackbar = Snackbar.make(linearlayout, "Please enter your name", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();

        } else if (phone_no_et.getText().toString().equals("")) {

            Snackbar snackbar = Snackbar.make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();


        } else if (phone_no_et.getText().toString().length() < 10) {

            // Only a minimum is enforced: 9 characters are refused, but this check looks neither
            // at lengths above 10 nor at which characters were typed.
            Snackbar snackbar = Snackbar.make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();

        } else if (stremailid.equals("")) {

            Snackbar snackbar = Snackbar.make(linearlayout, "Please Enter Email Id", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();

        } else if (!isemailcheck(stremailid)) {
            // The format check runs only after the empty check has passed.
            Snackbar snackbar = Snackbar.make(linearlayout, "Please provide valid Email", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();

        } else if (strmpin.equals("")) {

            Snackbar snackbar = Snackbar.make(linearlayout, "Please Enter Password", Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.new_header_footer_color));
            snackbar.show();

        } else {


            // The service makes the 4-digit OTP and sends it to the mobile number.
            HashMap<String, String> parameter;
            // The OTP is not part of this request; the reply to it leads to the OTP step.
            parameter = new HashMap();
            parameter.put("Name", strusername);
            parameter.put("MobileNo", str_mobile_no);
            parameter.put("Emailid", stremailid);
            parameter.put("Password", password);
            parameter.put("Deviceid", device_id);
            parameter.put("refralcode", ref_et.getText().toString());


            // The reply goes to parseregistraionresponse, which reveals the OTP layout on success.
            new Web_Json(Register_new1_1.this, new RequestCallbacks() {
                @Override
                public void success(String response) {
                    parseregistraionresponse(response);
                }
            }, parameter).execute(Base_url_service.Toppers_Library + Base_url_service.w_LibraryRegistration);

        }


    }

    /**
     * Returns true for any non-empty string, including one made only of whitespace.
     */
    private boolean isnamecheck(String name) {
        if (name.equals(""))
            return false;
        else
            return true;
    }

    private boolean isemailcheck(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression);

        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Returns true when the trimmed text has at most 8 characters, empty included. String.valueOf
     * turns null into "null", which passes as 4 characters.
     */
    private boolean ismpincheck(String mpin) {

        boolean validate;
        if (String.valueOf(mpin).trim().length() > 8) {
            validate = false;
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Compares trimmed values, so "1234 " matches "1234"; two nulls both become "null" and match.
     */
    private boolean isconfirmmpincheck(String mpin, String confirm_mpin) {

        boolean validate;

        if (String.valueOf(confirm_mpin).trim().equals(String.valueOf(mpin).trim())) {
            validate = true;
        } else {
            validate = false;
        }
        return validate;
    }


    /**
     * Reads the registration reply. For each element whose error lacks "true" and whose result is
     * Success, it saves the returned name, mid, mobile, email, password and referral code to
     * userInfo, locks the form and shows the OTP layout; other elements show a toast. A bad
     * element is logged and skipped, while a reply that is not a JSON array shows an alert.
     */
    private void parseregistraionresponse(String response) {

        if (response != null) {
            JSONArray jArray = null;
            try {
                jArray = new JSONArray(response);

                for (int i = 0; i < jArray.length(); i++) {
                    Log.d("length", "length" + jArray.length());
                    try {
                        JSONObject json_data = jArray.getJSONObject(i);
                        // On a service-side error the toast shows result, not message.
                        if (json_data.getString("error").contains("true")) {

                            json_data.getString("message");
                            Toast.makeText(Register_new1_1.this, json_data.getString("result"), Toast.LENGTH_SHORT).show();
                        } else {

                            json_data.getString("message");
                            String result = json_data.getString("result");

                            if (result.equalsIgnoreCase("Success")) {
                                str_username = json_data.getString("name");
                                // mid is the value moveActivity later sends, read back through
                                // userInfo.EmpId().
                                str_mid = json_data.getInt("mid");
                                str_mobileno = json_data.getString("mobile");
                                str_email = json_data.getString("email");
                                str_password = json_data.getString("password");
                                str_Refcode = json_data.getString("refralcode");
                                // Locking the form keeps the captured fields matching what was
                                // registered. Resend and verification reuse those fields, and they
                                // still read the password and referral code from these views.
                                email_et.setEnabled(false);
                                ref_et.setEnabled(false);
                                name_et.setEnabled(false);
                                phone_no_et.setEnabled(false);
                                pass_et.setEnabled(false);
                                bt_register.setEnabled(false);
                                layout_otp.setVisibility(View.VISIBLE);

                                // The referral code is stored through AttDate.
                                userInfo.AttDate(str_Refcode);
                                userInfo.Username(str_username);
                                userInfo.setmobileno(str_mobileno);
                                userInfo.Useremailid(str_email);
                                userInfo.Userpass(str_password);
                                userInfo.EmpId(str_mid);
                                userInfo.Deviceid(device_id);
                                Log.d("mid1", String.valueOf(str_mid));

                                Log.d("mid", String.valueOf(str_mid));
                                Toast.makeText(Register_new1_1.this, result, Toast.LENGTH_SHORT).show();
                                Log.d("mid2", String.valueOf(str_mid));
                            } else {
                                Toast.makeText(Register_new1_1.this, "" + result, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            } catch (JSONException e) {
                // Because the dialog cannot be cancelled, it closes only through OK, whose
                // listener does nothing further.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("")
                        .setMessage("Uh-Oh something went wrong, please try again later")

                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();

                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the resend reply the same way as parseresponseotp, keeping the last element's error,
     * message and result. On error it shows the service's message and result. Otherwise it shows
     * countleft, which onClick set before the request went out.
     */
    private void parseresponse(String response) {

        if (response != null) {
            JSONArray jArray = null;
            try {

                jArray = new JSONArray(response);
                for (int i = 0; i < jArray.length(); i++) {
                    try {
                        JSONObject json_data = jArray.getJSONObject(i);
                        error = json_data.getString("error");
                        if (error.contains("true")) {
                            msg = json_data.getString("message");
                            result = json_data.getString("result");
                        } else {
                            msg = json_data.getString("message");
                            result = json_data.getString("result");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (error.contains("true")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(msg)
                            .setMessage(result)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("")
                            .setMessage("You have only " + countleft + " attempt left to resend the otp")

                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } catch (JSONException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Error").setMessage("details not found")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                e.printStackTrace();
            }
        }
    }


    /**
     * The first press sets the flag and shows a toast; a second press within 2000 ms runs the
     * default back action and then AppExit.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            AppExit();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit Toppers Library Apps", Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so a later single press only sets it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    /**
     * finishAffinity finishes this activity and those below it in the task that share its
     * affinity; the superclass finish is then called directly.
     */
    public void AppExit() {
        finishAffinity();
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private int REQUEST_CODE = 1;


    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Dispatches by view id. The register button runs RegisterData, the login link opens
     * Login_new1 without finishing this screen, and the resend link repeats the registration
     * request under a cap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsubmitotp:
                if (OtpNumber_et.getText().toString().trim().length() == 4) {
                    moveActivity();
                }
                break;
            case R.id.cirLoginButton:
                RegisterData();
                break;
            case R.id.layout_loginText:
                startActivity(new Intent(Register_new1_1.this, Login_new1.class));
                break;

            // Resend reuses the name, mobile and email captured by RegisterData but reads the
            // password and referral code from the views. It posts to the same registration
            // endpoint, but its reply goes to parseresponse, so nothing is stored again.
            case R.id.txtresendotp:

                HashMap<String, String> parameter;
                parameter = new HashMap();
                parameter.put("Name", strusername);
                parameter.put("MobileNo", str_mobile_no);
                parameter.put("Emailid", stremailid);
                parameter.put("Password", pass_et.getText().toString());
                parameter.put("Deviceid", device_id);
                parameter.put("refralcode", ref_et.getText().toString());

                // With countSend at 4, taps 1 to 4 give countleft 3, 2, 1 and 0, and each one
                // sends. Tap 5 gives count 5, fails count <= countSend and only shows the alert.
                // count rises before the check, so refused taps count too.
                count = count + 1;
                countleft = countSend - count;
                if (count <= countSend) {
                    new Web_Json(Register_new1_1.this, new RequestCallbacks() {
                        @Override
                        public void success(String response) {
                            parseresponse(response);
                        }
                    }, parameter).execute(Base_url_service.Toppers_Library + Base_url_service.w_LibraryRegistration);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Alert")
                            .setMessage("you have no attempt left to resend otp")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();

                }
                break;
        }
    }

    @Override
    public void otpReceived(String messageText) {
        Log.d("Otp",messageText);
    }

    /**
     * Puts the message text into the OTP field as it is and echoes it in a toast. It submits only
     * when the trimmed text has 4 characters, so a message longer than the code does not submit.
     * Any exception is swallowed.
     */
    public void recivedSms(String message) {
        try {
            OtpNumber_et.setText(message);
            Toast.makeText(Register_new1_1.this, OtpNumber_et.getText().toString().trim(), Toast.LENGTH_SHORT).show();

            if (OtpNumber_et.getText().toString().trim().length() == 4) {
                moveActivity();
            }
        } catch (Exception e) {

        }
    }

}
