/*
 * Encodes whatever the transid text view holds into a QR code image each time the generate button
 * is pressed. Every press reads the text again, builds a bit matrix with the ZXing writer, turns
 * it into a bitmap with BarcodeEncoder and shows it in the image view.
 */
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

public class Calendar_view extends AppCompatActivity {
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
                    // Both size arguments are 200, so the resulting bitmap is 200 by 200 pixels.
                    BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE,200,200);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    qrCode.setImageBitmap(bitmap);
                } catch (WriterException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
