/*
 * Builds a referral message from stored user data and lets the user send it from one of four
 * tappable layouts. onCreate creates userInfo before calling setGui, which reads it for the
 * header. It then sets url and text, which every share branch reads later. onClick picks a branch
 * by the tapped view's id: a web link opened by a view intent, a social share that has a web
 * fallback, a plain-text share chooser, or a mailto chooser.
 */
package com.ixrivio.library.refer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivio.library.R;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.transaction.Wallet_model;

import java.util.ArrayList;

public class Refer extends AppCompatActivity implements View.OnClickListener {
    NavigationView navigationView;
    DrawerLayout drawer;
    TextView activity_name,user_name_ac,txt_details;
    ListView listView;
    ImageButton button_back;
    ActionBarDrawerToggle mDrawerToggle;
    ArrayList<Wallet_model> listModels;
    Wallet_model itemListModel;
    UserInfo userInfo;
    TextView txt_walletamt;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManager;
    LinearLayout layout_whatapp,layout_facebook,layout_sms,layout_more;
    /**
     * url holds the store link used by the social share; text holds the full referral message used
     * by the other three branches, and both are set once in onCreate.
     */
    String url,flag,text;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS =0 ;
    public static final String FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca";
    public static final String GOOGLE_PLAY_STORE_URI = "https://play.google.com/store/apps/details?id=com.library.myapplication";
    String phoneNo,phone,message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_refer);
        userInfo=new UserInfo(this);
        setGui();
        url = GOOGLE_PLAY_STORE_URI;
        // Strips square brackets from the string form of the stored value, so a value printing as
        // [R42] becomes R42 before it is placed in the message.
        String refercode=userInfo.getnewMenu_id_list().toString().replace("[","").replace("]","");
        // The message has three lines: the greeting, the referral code line and the store link.
        text="Toppers library ! Hi friends Use my referal code and earn 100 rupess now"+"\n"+
                "Your referral code is "+refercode+"\n"+GOOGLE_PLAY_STORE_URI;
        layout_whatapp.setOnClickListener(this);
        layout_facebook.setOnClickListener(this);
        layout_sms.setOnClickListener(this);
        layout_more.setOnClickListener(this);
        button_back.setVisibility(View.VISIBLE);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Looks up views in the layout set by setContentView, so it must run after it. It also reads
     * userInfo to show the header as name(parent).
     */
    public void setGui() {
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        activity_name = findViewById(R.id.activity_name);
        user_name_ac=findViewById(R.id.user_name_ac);
        user_name_ac.setText(userInfo.Username()+"("+userInfo.getParent()+")");
        activity_name.setText("Share And earn");
        button_back=findViewById(R.id.button_back);
        txt_details=findViewById(R.id.txt_details);
        layout_whatapp=findViewById(R.id.layout_whatapp);
        layout_facebook=findViewById(R.id.layout_facebook);
        layout_sms=findViewById(R.id.layout_sms);
        layout_more=findViewById(R.id.layout_more);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the four layouts registered in onCreate; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.layout_whatapp:
                phone=userInfo.getmobileno();
                // Accepts the stored number only if it is not "NA", not a single space and at
                // least 10 characters long; "98765" is rejected and the toast shows instead.
                if(!(phone.equals("NA"))&&!(phone.equals(" "))&&(phone.length() >= 10)) {
                    openWhatsApp();
                }
                else
                {
                    Toast.makeText(Refer.this, "Contact No not valid", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_facebook:
                shareAppLinkViaFacebook(url);
                break;
            case R.id.layout_sms:
                // Plain-text share: the chooser, titled with the app name, lets the user pick any
                // app that accepts ACTION_SEND text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Toppers Library");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
                break;
            case R.id.layout_more:
                // A mailto URI with an empty address prefills the subject and body but no
                // recipient; the chooser title is the whole message.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "", null));
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Toppers Library");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(emailIntent, text));
                break;
        }

    }

    /**
     * Opens a web link through a view intent; its phone parameter is empty and the message is
     * appended after text= unchanged.
     */
    public void openWhatsApp(){
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            String url = "http://api.whatsapp.com/send?phone=" + "" + "&text=" +text;
            sendIntent.setData(Uri.parse(url));
            Log.d("phone",phone);
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please install Whatsapp messenger.", Toast.LENGTH_LONG).show();
        }
    }

    protected void sendSMSMessage() {

    }

    /**
     * Shares only url, not the referral text. Because the intent names an explicit class,
     * startActivity throws if that app is absent, and the catch opens the sharer page with url as
     * its u parameter.
     */
    private void shareAppLinkViaFacebook(String url) {
        // Try the Facebook app's share handler first, fall back to the web sharer
        try {
            Intent fbIntent = new Intent();
            fbIntent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            fbIntent.setAction("android.intent.action.SEND");
            fbIntent.setType("text/plain");
            fbIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
            startActivity(fbIntent);
        } catch (Exception e) {
            String linkShareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkShareUrl)));
        }
    }

}
