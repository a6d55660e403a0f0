package com.ixrivio.library.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ixrivio.library.R;

/**
 * QR screen: encodes the transid field text into a 200x200 bitmap. bt_ and bt_pay are never bound
 * to views here.
 */
public class Qrcode extends AppCompatActivity {
    Button bt_,bt_pay;

    Button generate_QRCode;
    TextView mEditText;
    ImageView qrCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        generate_QRCode=findViewById(R.id.generate_qr);
        qrCode=findViewById(R.id.imageView);
        mEditText=findViewById(R.id.transid);
        generate_QRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text=mEditText.getText().toString();//Whatever you need to encode in the QR code
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE,200,200);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    qrCode.setImageBitmap(bitmap);
                } catch (WriterException | IllegalArgumentException e) {
                    // Encoding an empty string throws IllegalArgumentException.
                    e.printStackTrace();
                }
            }
        });

    }
}
