/*
 * Runs a form for posting a beauty-parlour listing. The user picks two times, a square-cropped
 * main image and optional extra images, and types prices for many services. On submit, validate
 * turns each label and price pair into text lines stored in AppData. beauty then posts those
 * lines, the images and the post details kept in AppData through Volley. A successful post either
 * opens PaymentActivity or, when the category type is "0", goes straight into beautyrenew.
 * Starting extras can instead send a renew or deactivate request at creation, and a static
 * reference lets other code reach the newest form.
 */
package com.obdetec.terminator.gsmart.beauty;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own click listener only for the two time fields, which onCreate registers
 * with this; the buttons each get their own anonymous listener.
 */
public class PostBeautyActivity extends AppCompatActivity implements
        View.OnClickListener
{

    /**
     * Price inputs, each paired with the label field of the same group and number; validate writes
     * the label text followed by the price. The Man group is numbered 1 and 3 to 8, so it holds
     * seven pairs.
     */
    private EditText edtThreading1, edtThreading2, edtThreading3, edtThreading4, edtThreading5, edtThreading6;
    private EditText edtRica1, edtRica2, edtRica3, edtRica4, edtRica5, edtRica6, edtRica7, edtRica8, edtRica9, edtRica10, edtRica11, edtRica12, edtRica13, edtRica14;
    private EditText edtFacial1, edtFacial2, edtFacial3, edtFacial4, edtFacial5, edtFacial6;
    private EditText edtHairSpa1, edtHairSpa2, edtHairSpa3;
    private EditText edtStraightening1, edtStraightening2, edtStraightening3;
    private EditText edtHairTrimming1, edtHairTrimming2, edtHairTrimming3;
    private EditText edtMassage1, edtMassage2, edtMassage3, edtMassage4;
    private EditText edtPedicure1, edtPedicure2, edtPedicure3;
    private EditText edtMahedi1, edtMahedi2, edtMahedi3, edtMahedi4, edtMahedi5;
    private EditText edtManicure1, edtManicure2, edtManicure3, edtManicure4, edtManicure5;
    private EditText edtHairColor1, edtHairColor2, edtHairColor3, edtHairColor4, edtHairColor5, edtHairColor6, edtHairColor7;
    private EditText edtBleach1, edtBleach2, edtBleach3, edtBleach4;
    private EditText edtMakeup1, edtMakeup2, edtMakeup3, edtMakeup4, edtMakeup5, edtMakeup6, edtMakeup7, edtMakeup8;
    private EditText edtMan1, edtMan3, edtMan4, edtMan5, edtMan6, edtMan7, edtMan8;

    /**
     * Labels are read when validate runs, so whatever text the layout gives them becomes the line
     * heading in the posted lists.
     */
    private TextView txtThreading1, txtThreading2, txtThreading3, txtThreading4, txtThreading5, txtThreading6;
    private TextView txtRica1, txtRica2, txtRica3, txtRica4, txtRica5, txtRica6, txtRica7, txtRica8, txtRica9, txtRica10, txtRica11, txtRica12, txtRica13, txtRica14;
    private TextView txtFacial1, txtFacial2, txtFacial3, txtFacial4, txtFacial5, txtFacial6;
    private TextView txtHairSpa1, txtHairSpa2, txtHairSpa3;
    private TextView txtStraightening1, txtStraightening2, txtStraightening3;
    private TextView txtHairTrimming1, txtHairTrimming2, txtHairTrimming3;
    private TextView txtMassage1, txtMassage2, txtMassage3, txtMassage4;
    private TextView txtPedicure1, txtPedicure2, txtPedicure3;
    private TextView txtMahedi1, txtMahedi2, txtMahedi3, txtMahedi4, txtMahedi5;
    private TextView txtManicure1, txtManicure2, txtManicure3, txtManicure4, txtManicure5;
    private TextView txtHairColor1, txtHairColor2, txtHairColor3, txtHairColor4, txtHairColor5, txtHairColor6, txtHairColor7;
    private TextView txtBleach1, txtBleach2, txtBleach3, txtBleach4;
    private TextView txtMakeup1, txtMakeup2, txtMakeup3, txtMakeup4, txtMakeup5, txtMakeup6, txtMakeup7, txtMakeup8;
    private TextView txtMan1, txtMan3, txtMan4, txtMan5, txtMan6, txtMan7, txtMan8;
    /**
     * Free text sent under the holidays and description keys; validate requires description but
     * only marks an empty holiday.
     */
    private EditText holiday, description;
    /**
     * btnupload opens the crop flow for the main image, buttonChoose2 opens the multi-image
     * picker, and btnSubmit runs the check-then-post path.
     */
    private Button btnSubmit, btnupload, buttonChoose2;
    /**
     * onActivityResult makes this visible right after a cropped image decodes into bitmap, and the
     * submit handler treats its visibility as the sign that an image is loaded.
     */
    private ImageView imageView;
    /**
     * Hold the chosen times as two-digit "HH:mm" text; empty text means no time was picked and
     * makes validate fail.
     */
    private TextView time1, time2;

    /**
     * Scratch values for the picker's starting position, overwritten from the current clock on
     * each tap of a time field.
     */
    private int hours;
    private int minutes;
    /**
     * Fresh instances are taken on each tap just to read the current hour and minute; nothing else
     * reads them.
     */
    private Calendar time1Calendar, time2Calendar;

    /**
     * Holds only the newest dialog: all four request methods replace it, and their listeners
     * dismiss whatever the field refers to when they run.
     */
    private ProgressDialog progressDialog;

    /**
     * The decoded main image from the crop result. getParams encodes it each time it runs, so it
     * must be non-null before beauty or beautyrenewedit send.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;

    /**
     * Filled from the session by validate and read by the full-post requests, so validate must
     * have run on this instance before beauty or beautyrenewedit is sent.
     */
    private String email;
    /**
     * Stays null until the extra image picker returns, then holds one Base64 string per chosen
     * image (null where one failed to load).
     */
    private String[] encodedImages;

    /**
     * Set to the newest instance in onCreate and not reset to null anywhere in this class.
     */
    static PostBeautyActivity postBeauty;

    /**
     * Returns null until some instance has run onCreate.
     */
    public static PostBeautyActivity getPostBeauty() {
        return postBeauty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup would return
        // null.
        setContentView(R.layout.activity_postbeauty);
        // getPostBeauty (PaymentActivity's edit renewal) returns the most recent form.
        postBeauty = this;

        // a "renew" extra asks to renew or deactivate the current post
        Bundle b = getIntent().getExtras();
        // getExtras is null when the starting Intent carried no extras; the form then opens with
        // no request sent.
        if (b != null) {
            String st = b.getString("renew");
            // Both checks guard against a missing "renew" key, and any other value is ignored.
            // These requests start before the views below are looked up, which works because their
            // parameters take no values from views.
            if (st != null && st.equals("renew")) {
                // Needs the post id to be in AppData already, since beautyrenew sends it as id.
                beautyrenew();
            } else if (st != null && st.equals("deactive")) {
                // Like the renew path, this sends the post id already held in AppData, and its
                // success dialog finishes the screen.
                beautyda();
            }
        }

        // Every service group follows one pattern: edit ids end in e and label ids end in t, with
        // matching numbers.
        edtThreading1 = (EditText) findViewById(R.id.Threadinge1);
        edtThreading2 = (EditText) findViewById(R.id.Threadinge2);
        edtThreading3 = (EditText) findViewById(R.id.Threadinge3);
        edtThreading4 = (EditText) findViewById(R.id.Threadinge4);
        edtThreading5 = (EditText) findViewById(R.id.Threadinge5);
        edtThreading6 = (EditText) findViewById(R.id.Threadinge6);

        txtThreading1 = (TextView) findViewById(R.id.Threadingt1);
        txtThreading2 = (TextView) findViewById(R.id.Threadingt2);
        txtThreading3 = (TextView) findViewById(R.id.Threadingt3);
        txtThreading4 = (TextView) findViewById(R.id.Threadingt4);
        txtThreading5 = (TextView) findViewById(R.id.Threadingt5);
        txtThreading6 = (TextView) findViewById(R.id.Threadingt6);

        edtRica1 = (EditText) findViewById(R.id.Ricae1);
        edtRica2 = (EditText) findViewById(R.id.Ricae2);
        edtRica3 = (EditText) findViewById(R.id.Ricae3);
        edtRica4 = (EditText) findViewById(R.id.Ricae4);
        edtRica5 = (EditText) findViewById(R.id.Ricae5);
        edtRica6 = (EditText) findViewById(R.id.Ricae6);
        edtRica7 = (EditText) findViewById(R.id.Ricae7);
        edtRica8 = (EditText) findViewById(R.id.Ricae8);
        edtRica9 = (EditText) findViewById(R.id.Ricae9);
        edtRica10 = (EditText) findViewById(R.id.Ricae10);
        edtRica11 = (EditText) findViewById(R.id.Ricae11);
        edtRica12 = (EditText) findViewById(R.id.Ricae12);
        edtRica13 = (EditText) findViewById(R.id.Ricae13);
        edtRica14 = (EditText) findViewById(R.id.Ricae14);

        txtRica1 = (TextView) findViewById(R.id.Ricat1);
        txtRica2 = (TextView) findViewById(R.id.Ricat2);
        txtRica3 = (TextView) findViewById(R.id.Ricat3);
        txtRica4 = (TextView) findViewById(R.id.Ricat4);
        txtRica5 = (TextView) findViewById(R.id.Ricat5);
        txtRica6 = (TextView) findViewById(R.id.Ricat6);
        txtRica7 = (TextView) findViewById(R.id.Ricat7);
        txtRica8 = (TextView) findViewById(R.id.Ricat8);
        txtRica9 = (TextView) findViewById(R.id.Ricat9);
        txtRica10 = (TextView) findViewById(R.id.Ricat10);
        txtRica11 = (TextView) findViewById(R.id.Ricat11);
        txtRica12 = (TextView) findViewById(R.id.Ricat12);
        txtRica13 = (TextView) findViewById(R.id.Ricat13);
        txtRica14 = (TextView) findViewById(R.id.Ricat14);

        edtFacial1 = (EditText) findViewById(R.id.Faciale1);
        edtFacial2 = (EditText) findViewById(R.id.Faciale2);
        edtFacial3 = (EditText) findViewById(R.id.Faciale3);
        edtFacial4 = (EditText) findViewById(R.id.Faciale4);
        edtFacial5 = (EditText) findViewById(R.id.Faciale5);
        edtFacial6 = (EditText) findViewById(R.id.Faciale6);

        txtFacial1 = (TextView) findViewById(R.id.Facialt1);
        txtFacial2 = (TextView) findViewById(R.id.Facialt2);
        txtFacial3 = (TextView) findViewById(R.id.Facialt3);
        txtFacial4 = (TextView) findViewById(R.id.Facialt4);
        txtFacial5 = (TextView) findViewById(R.id.Facialt5);
        txtFacial6 = (TextView) findViewById(R.id.Facialt6);

        edtHairSpa1 = (EditText) findViewById(R.id.HairSpae1);
        edtHairSpa2 = (EditText) findViewById(R.id.HairSpae2);
        edtHairSpa3 = (EditText) findViewById(R.id.HairSpae3);

        txtHairSpa1 = (TextView) findViewById(R.id.HairSpat1);
        txtHairSpa2 = (TextView) findViewById(R.id.HairSpat2);
        txtHairSpa3 = (TextView) findViewById(R.id.HairSpat3);

        edtStraightening1 = (EditText) findViewById(R.id.Straighteninge1);
        edtStraightening2 = (EditText) findViewById(R.id.Straighteninge2);
        edtStraightening3 = (EditText) findViewById(R.id.Straighteninge3);

        txtStraightening1 = (TextView) findViewById(R.id.Straighteningt1);
        txtStraightening2 = (TextView) findViewById(R.id.Straighteningt2);
        txtStraightening3 = (TextView) findViewById(R.id.Straighteningt3);

        edtHairTrimming1 = (EditText) findViewById(R.id.HairTrimminge1);
        edtHairTrimming2 = (EditText) findViewById(R.id.HairTrimminge2);
        edtHairTrimming3 = (EditText) findViewById(R.id.HairTrimminge3);

        txtHairTrimming1 = (TextView) findViewById(R.id.HairTrimmingt1);
        txtHairTrimming2 = (TextView) findViewById(R.id.HairTrimmingt2);
        txtHairTrimming3 = (TextView) findViewById(R.id.HairTrimmingt3);

        edtMassage1 = (EditText) findViewById(R.id.Massagee1);
        edtMassage2 = (EditText) findViewById(R.id.Massagee2);
        edtMassage3 = (EditText) findViewById(R.id.Massagee3);
        edtMassage4 = (EditText) findViewById(R.id.Massagee4);

        txtMassage1 = (TextView) findViewById(R.id.Massaget1);
        txtMassage2 = (TextView) findViewById(R.id.Massaget2);
        txtMassage3 = (TextView) findViewById(R.id.Massaget3);
        txtMassage4 = (TextView) findViewById(R.id.Massaget4);

        edtMahedi1 = (EditText) findViewById(R.id.MahediArte1);
        edtMahedi2 = (EditText) findViewById(R.id.MahediArte2);
        edtMahedi3 = (EditText) findViewById(R.id.MahediArte3);
        edtMahedi4 = (EditText) findViewById(R.id.MahediArte4);
        edtMahedi5 = (EditText) findViewById(R.id.MahediArte5);

        txtMahedi1 = (TextView) findViewById(R.id.MahediArtt1);
        txtMahedi2 = (TextView) findViewById(R.id.MahediArtt2);
        txtMahedi3 = (TextView) findViewById(R.id.MahediArtt3);
        txtMahedi4 = (TextView) findViewById(R.id.MahediArtt4);
        txtMahedi5 = (TextView) findViewById(R.id.MahediArtt5);

        edtPedicure1 = (EditText) findViewById(R.id.Pedicuree1);
        edtPedicure2 = (EditText) findViewById(R.id.Pedicuree2);
        edtPedicure3 = (EditText) findViewById(R.id.Pedicuree3);

        txtPedicure1 = (TextView) findViewById(R.id.Pedicuret1);
        txtPedicure2 = (TextView) findViewById(R.id.Pedicuret2);
        txtPedicure3 = (TextView) findViewById(R.id.Pedicuret3);

        edtManicure1 = (EditText) findViewById(R.id.Manicuree1);
        edtManicure2 = (EditText) findViewById(R.id.Manicuree2);
        edtManicure3 = (EditText) findViewById(R.id.Manicuree3);
        edtManicure4 = (EditText) findViewById(R.id.Manicuree4);
        edtManicure5 = (EditText) findViewById(R.id.Manicuree5);

        txtManicure1 = (TextView) findViewById(R.id.Manicuret1);
        txtManicure2 = (TextView) findViewById(R.id.Manicuret2);
        txtManicure3 = (TextView) findViewById(R.id.Manicuret3);
        txtManicure4 = (TextView) findViewById(R.id.Manicuret4);
        txtManicure5 = (TextView) findViewById(R.id.Manicuret5);

        edtHairColor1 = (EditText) findViewById(R.id.HairColore1);
        edtHairColor2 = (EditText) findViewById(R.id.HairColore2);
        edtHairColor3 = (EditText) findViewById(R.id.HairColore3);
        edtHairColor4 = (EditText) findViewById(R.id.HairColore4);
        edtHairColor5 = (EditText) findViewById(R.id.HairColore5);
        edtHairColor6 = (EditText) findViewById(R.id.HairColore6);
        edtHairColor7 = (EditText) findViewById(R.id.HairColore7);

        txtHairColor1 = (TextView) findViewById(R.id.HairColort1);
        txtHairColor2 = (TextView) findViewById(R.id.HairColort2);
        txtHairColor3 = (TextView) findViewById(R.id.HairColort3);
        txtHairColor4 = (TextView) findViewById(R.id.HairColort4);
        txtHairColor5 = (TextView) findViewById(R.id.HairColort5);
        txtHairColor6 = (TextView) findViewById(R.id.HairColort6);
        txtHairColor7 = (TextView) findViewById(R.id.HairColort7);

        edtBleach1 = (EditText) findViewById(R.id.Bleache1);
        edtBleach2 = (EditText) findViewById(R.id.Bleache2);
        edtBleach3 = (EditText) findViewById(R.id.Bleache3);
        edtBleach4 = (EditText) findViewById(R.id.Bleache4);

        txtBleach1 = (TextView) findViewById(R.id.Bleacht1);
        txtBleach2 = (TextView) findViewById(R.id.Bleacht2);
        txtBleach3 = (TextView) findViewById(R.id.Bleacht3);
        txtBleach4 = (TextView) findViewById(R.id.Bleacht4);

        edtMakeup1 = (EditText) findViewById(R.id.Makeupe1);
        edtMakeup2 = (EditText) findViewById(R.id.Makeupe2);
        edtMakeup3 = (EditText) findViewById(R.id.Makeupe3);
        edtMakeup4 = (EditText) findViewById(R.id.Makeupe4);
        edtMakeup5 = (EditText) findViewById(R.id.Makeupe5);
        edtMakeup6 = (EditText) findViewById(R.id.Makeupe6);
        edtMakeup7 = (EditText) findViewById(R.id.Makeupe7);
        edtMakeup8 = (EditText) findViewById(R.id.Makeupe8);

        txtMakeup1 = (TextView) findViewById(R.id.Makeupt1);
        txtMakeup2 = (TextView) findViewById(R.id.Makeupt2);
        txtMakeup3 = (TextView) findViewById(R.id.Makeupt3);
        txtMakeup4 = (TextView) findViewById(R.id.Makeupt4);
        txtMakeup5 = (TextView) findViewById(R.id.Makeupt5);
        txtMakeup6 = (TextView) findViewById(R.id.Makeupt6);
        txtMakeup7 = (TextView) findViewById(R.id.Makeupt7);
        txtMakeup8 = (TextView) findViewById(R.id.Makeupt8);

        // The MAN ids skip 2, matching the fields; validate reads these seven pairs in the order
        // 1, 3, 4, 5, 6, 7, 8.
        edtMan1 = (EditText) findViewById(R.id.MANServicese1);
        edtMan3 = (EditText) findViewById(R.id.MANServicese3);
        edtMan4 = (EditText) findViewById(R.id.MANServicese4);
        edtMan5 = (EditText) findViewById(R.id.MANServicese5);
        edtMan6 = (EditText) findViewById(R.id.MANServicese6);
        edtMan7 = (EditText) findViewById(R.id.MANServicese7);
        edtMan8 = (EditText) findViewById(R.id.MANServicese8);

        txtMan1 = (TextView) findViewById(R.id.MANServicest1);
        txtMan3 = (TextView) findViewById(R.id.MANServicest3);
        txtMan4 = (TextView) findViewById(R.id.MANServicest4);
        txtMan5 = (TextView) findViewById(R.id.MANServicest5);
        txtMan6 = (TextView) findViewById(R.id.MANServicest6);
        txtMan7 = (TextView) findViewById(R.id.MANServicest7);
        txtMan8 = (TextView) findViewById(R.id.MANServicest8);

        // Lookups without casts rely on the generic findViewById return type.
        holiday = findViewById(R.id.beautyHoliday);
        description = findViewById(R.id.beautyDiscription);

        imageView = findViewById(R.id.beautyImageView4);
        btnSubmit = findViewById(R.id.btnBeauty);
        btnupload = findViewById(R.id.beautyImageupload);

        // Opens the square crop flow; its result arrives in onActivityResult under the cropper's
        // request code and replaces bitmap.
        btnupload.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showFileChooser();
            }
        });
        time1 = (TextView) findViewById(R.id.beautyTime1);
        time2 = (TextView) findViewById(R.id.beautyTime2);

        time1.setOnClickListener(this);
        time2.setOnClickListener(this);

        buttonChoose2 = (Button) findViewById(R.id.beautyImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 100 is the value onActivityResult checks for the picker's result;
                // each new pick replaces encodedImages instead of adding to it.
                Pix.start(PostBeautyActivity.this, 100, 5);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Checks run in order: network, then validate, then whether a main image is
                // loaded. Whenever validate runs it rebuilds the AppData service lists, even if it
                // returns false.
                if (ApiEndpoints.isNetworkStatusAvialable(PostBeautyActivity.this))
                {
                    if (validate())
                    {
                        // onActivityResult sets VISIBLE right after a successful decode into
                        // bitmap, so this check is what keeps beauty from starting before an image
                        // was chosen.
                        if (imageView.getVisibility() == View.VISIBLE)
                        {
                            beauty();
                        }
                        else
                        {
                            // The custom_toast layout's text view carries the message; the same
                            // inflate, set text, set view and show steps repeat for each styled
                            // toast in this class.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostBeautyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Opens the crop flow right away, so the user can add the missing
                            // image and then press submit again.
                            showFileChooser();
                        }
                    }
                }
                else
                {
                    // Without a network the form is neither validated nor sent, so the AppData
                    // lists keep their earlier content.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostBeautyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // loads the category type of category 34
        MainActivity.fa.getCatType("34");
    }

    /**
     * Request code 9921 is the only one handled. Granting the first permission opens the same
     * multi-image picker as buttonChoose2, with request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                // Checking the length first avoids an index error when the request was interrupted
                // and the result arrays came back empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostBeautyActivity.this, 100, 5);
                } else {
                    // A denial shows a plain toast and opens nothing.
                    Toast.makeText(PostBeautyActivity.this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
            // Other request codes match no case and leave the method with no action.
            return;
        }
    }

    /**
     * Checks the two times and the description, and as a side effect rebuilds every AppData
     * service list and reads the user's email. The lists are rebuilt on each call whatever the
     * result, so they match the form as it stood at the latest submit.
     */
    boolean validate()
    {
        // A failing check clears valid, but the method keeps going, so all missing required fields
        // get an error mark in one pass.
        boolean valid = true;

        // time1 and time2 are TextViews filled only by the picker, so empty text means the user
        // never chose that time.
        if (time1.getText().toString().isEmpty())
        {
            time1.setError("Please select time");
            valid = false;
        }
        else
        {
            // Clearing the error removes a mark left by an earlier failed submit.
            time1.setError(null);
        }

        if (time2.getText().toString().isEmpty())
        {
            time2.setError("Please select time");
            valid = false;
        }
        else
        {
            time2.setError(null);
        }

        if (description.getText().toString().isEmpty())
        {
            description.setError("Enter Description");
            valid = false;
        }
        else
        {
            description.setError(null);
        }

        // an empty holiday is marked but does not block submitting
        if (holiday.getText().toString().isEmpty())
        {
            holiday.setError("Enter holiday");
        }
        else
        {
            holiday.setError(null);
        }

        // Each group's first entry calls the setter without the getter, which replaces whatever an
        // earlier call left; the entries after it append. Without that plain first set, every
        // repeated submit would make the lists grow.
        if (edtThreading1.getText().toString().isEmpty())
        {
            // An empty price writes N.A.: a label "Eyebrow" gives "Eyebrow:  N.A." followed by a
            // newline, with two spaces after the colon.
            AppData.setThreading( txtThreading1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( txtThreading1.getText().toString() + ":  \u20B9." + edtThreading1.getText().toString() + "\n" );
        }

        // Appends to the text stored just above, so the order of these blocks sets the order of
        // lines in the posted threading value.
        if (edtThreading2.getText().toString().isEmpty())
        {
            AppData.setThreading( AppData.getThreading() + txtThreading2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( AppData.getThreading() + txtThreading2.getText().toString() + ":  \u20B9." + edtThreading2.getText().toString() + "\n" );
        }

        if (edtThreading3.getText().toString().isEmpty())
        {
            AppData.setThreading( AppData.getThreading() + txtThreading3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( AppData.getThreading() + txtThreading3.getText().toString() + ":  \u20B9." + edtThreading3.getText().toString() + "\n" );
        }

        if (edtThreading4.getText().toString().isEmpty())
        {
            AppData.setThreading( AppData.getThreading() + txtThreading4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( AppData.getThreading() + txtThreading4.getText().toString() + ":  \u20B9." + edtThreading4.getText().toString() + "\n" );
        }

        if (edtThreading5.getText().toString().isEmpty())
        {
            AppData.setThreading( AppData.getThreading() + txtThreading5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( AppData.getThreading() + txtThreading5.getText().toString() + ":  \u20B9." + edtThreading5.getText().toString() + "\n" );
        }

        if (edtThreading6.getText().toString().isEmpty())
        {
            AppData.setThreading( AppData.getThreading() + txtThreading6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setThreading( AppData.getThreading() + txtThreading6.getText().toString() + ":  \u20B9." + edtThreading6.getText().toString() + "\n" );
        }

        //================ Rica

        if (edtRica1.getText().toString().isEmpty())
        {
            // Rica entries 1 to 5 build the rica value the same way, starting fresh with entry 1.
            AppData.setRica( txtRica1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica( txtRica1.getText().toString() + ":  \u20B9." + edtRica1.getText().toString() + "\n" );
        }

        if (edtRica2.getText().toString().isEmpty())
        {
            AppData.setRica( AppData.getRica() + txtRica2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica( AppData.getRica() + txtRica2.getText().toString() + ":  \u20B9." + edtRica2.getText().toString() + "\n" );
        }

        if (edtRica3.getText().toString().isEmpty())
        {
            AppData.setRica( AppData.getRica() + txtRica3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica( AppData.getRica() + txtRica3.getText().toString() + ":  \u20B9." + edtRica3.getText().toString() + "\n" );
        }

        if (edtRica4.getText().toString().isEmpty())
        {
            AppData.setRica( AppData.getRica() + txtRica4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica( AppData.getRica() + txtRica4.getText().toString() + ":  \u20B9." + edtRica4.getText().toString() + "\n" );
        }

        if (edtRica5.getText().toString().isEmpty())
        {
            AppData.setRica( AppData.getRica() + txtRica5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica( AppData.getRica() + txtRica5.getText().toString() + ":  \u20B9." + edtRica5.getText().toString() + "\n" );
        }

        // entries 6 to 14 go into the second Rica list
        if (edtRica6.getText().toString().isEmpty())
        {
            AppData.setRica2( txtRica6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( txtRica6.getText().toString() + ":  \u20B9." + edtRica6.getText().toString() + "\n" );
        }

        if (edtRica7.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica7.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica7.getText().toString() + ":  \u20B9." + edtRica7.getText().toString() + "\n" );
        }

        if (edtRica8.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica8.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica8.getText().toString() + ":  \u20B9." + edtRica8.getText().toString() + "\n" );
        }

        if (edtRica9.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica9.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica9.getText().toString() + ":  \u20B9." + edtRica9.getText().toString() + "\n" );
        }

        if (edtRica10.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica10.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica10.getText().toString() + ":  \u20B9." + edtRica10.getText().toString() + "\n" );
        }

        if (edtRica11.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica11.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica11.getText().toString() + ":  \u20B9." + edtRica11.getText().toString() + "\n" );
        }

        if (edtRica12.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica12.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica12.getText().toString() + ":  \u20B9." + edtRica12.getText().toString() + "\n" );
        }

        if (edtRica13.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica13.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica13.getText().toString() + ":  \u20B9." + edtRica13.getText().toString() + "\n" );
        }

        if (edtRica14.getText().toString().isEmpty())
        {
            AppData.setRica2( AppData.getRica2() + txtRica14.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setRica2( AppData.getRica2() + txtRica14.getText().toString() + ":  \u20B9." + edtRica14.getText().toString() + "\n" );
        }

        //================= Facial

        if (edtFacial1.getText().toString().isEmpty())
        {
            // Facial starts its own fresh list with entry 1 and ends with six lines.
            AppData.setFacial( txtFacial1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( txtFacial1.getText().toString() + ":  \u20B9." + edtFacial1.getText().toString() + "\n" );
        }

        if (edtFacial2.getText().toString().isEmpty())
        {
            AppData.setFacial( AppData.getFacial() + txtFacial2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( AppData.getFacial() + txtFacial2.getText().toString() + ":  \u20B9." + edtFacial2.getText().toString() + "\n" );
        }

        if (edtFacial3.getText().toString().isEmpty())
        {
            AppData.setFacial( AppData.getFacial() + txtFacial3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( AppData.getFacial() + txtFacial3.getText().toString() + ":  \u20B9." + edtFacial3.getText().toString() + "\n" );
        }

        if (edtFacial4.getText().toString().isEmpty())
        {
            AppData.setFacial( AppData.getFacial() + txtFacial4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( AppData.getFacial() + txtFacial4.getText().toString() + ":  \u20B9." + edtFacial4.getText().toString() + "\n" );
        }

        if (edtFacial5.getText().toString().isEmpty())
        {
            AppData.setFacial( AppData.getFacial() + txtFacial5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( AppData.getFacial() + txtFacial5.getText().toString() + ":  \u20B9." + edtFacial5.getText().toString() + "\n" );
        }

        if (edtFacial6.getText().toString().isEmpty())
        {
            AppData.setFacial( AppData.getFacial() + txtFacial6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setFacial( AppData.getFacial() + txtFacial6.getText().toString() + ":  \u20B9." + edtFacial6.getText().toString() + "\n" );
        }

        //======= HairSpa

        if (edtHairSpa1.getText().toString().isEmpty())
        {
            // The hairspa value starts fresh here; the Straightening and HairTrimming groups below
            // append to it, giving nine lines in all.
            AppData.setHairSpa( txtHairSpa1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( txtHairSpa1.getText().toString() + ":  \u20B9." + edtHairSpa1.getText().toString() + "\n" );
        }

        if (edtHairSpa2.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairSpa2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairSpa2.getText().toString() + ":  \u20B9." + edtHairSpa2.getText().toString() + "\n" );
        }

        if (edtHairSpa3.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairSpa3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairSpa3.getText().toString() + ":  \u20B9." + edtHairSpa3.getText().toString() + "\n" );
        }

        // Straightening has no AppData list of its own; its three lines follow HairSpa 3 in the
        // hairspa text.
        if (edtStraightening1.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening1.getText().toString() + ":  \u20B9." + edtStraightening1.getText().toString() + "\n" );
        }

        if (edtStraightening2.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening2.getText().toString() + ":  \u20B9." + edtStraightening2.getText().toString() + "\n" );
        }

        if (edtStraightening3.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtStraightening3.getText().toString() + ":  \u20B9." + edtStraightening3.getText().toString() + "\n" );
        }

        // HairTrimming also appends to hairspa, so that value ends with these three lines.
        if (edtHairTrimming1.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming1.getText().toString() + ":  \u20B9." + edtHairTrimming1.getText().toString() + "\n" );
        }

        if (edtHairTrimming2.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming2.getText().toString() + ":  \u20B9." + edtHairTrimming2.getText().toString() + "\n" );
        }

        if (edtHairTrimming3.getText().toString().isEmpty())
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setHairSpa( AppData.getHairSpa() + txtHairTrimming3.getText().toString() + ":  \u20B9." + edtHairTrimming3.getText().toString() + "\n" );
        }

        //============ Massage

        if (edtMassage1.getText().toString().isEmpty())
        {
            // Massage starts the massage value fresh; the Pedicure group below appends to it,
            // giving seven lines.
            AppData.setMassage( txtMassage1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( txtMassage1.getText().toString() + ":  \u20B9." + edtMassage1.getText().toString() + "\n" );
        }

        if (edtMassage2.getText().toString().isEmpty())
        {
            AppData.setMassage( AppData.getMassage() + txtMassage2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtMassage2.getText().toString() + ":  \u20B9." + edtMassage2.getText().toString() + "\n" );
        }

        if (edtMassage3.getText().toString().isEmpty())
        {
            AppData.setMassage( AppData.getMassage() + txtMassage3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtMassage3.getText().toString() + ":  \u20B9." + edtMassage3.getText().toString() + "\n" );
        }

        if (edtMassage4.getText().toString().isEmpty())
        {
            AppData.setMassage( AppData.getMassage() + txtMassage4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtMassage4.getText().toString() + ":  \u20B9." + edtMassage4.getText().toString() + "\n" );
        }

        //========Pedicure

        if (edtPedicure1.getText().toString().isEmpty())
        {
            // Pedicure has no list of its own; its lines continue the massage text and are sent
            // under the massage key.
            AppData.setMassage( AppData.getMassage() + txtPedicure1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtPedicure1.getText().toString() + ":  \u20B9." + edtPedicure1.getText().toString() + "\n" );
        }

        if (edtPedicure2.getText().toString().isEmpty())
        {
            AppData.setMassage( AppData.getMassage() + txtPedicure2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtPedicure2.getText().toString() + ":  \u20B9." + edtPedicure2.getText().toString() + "\n" );
        }

        if (edtPedicure3.getText().toString().isEmpty())
        {
            AppData.setMassage( AppData.getMassage() + txtPedicure3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMassage( AppData.getMassage() + txtPedicure3.getText().toString() + ":  \u20B9." + edtPedicure3.getText().toString() + "\n" );
        }

        //============Mahendi

        if (edtMahedi1.getText().toString().isEmpty())
        {
            // Mahedi starts the mahedi value fresh, and Manicure appends after it, ten lines in
            // all.
            AppData.setMahedi( txtMahedi1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( txtMahedi1.getText().toString() + ":  \u20B9." + edtMahedi1.getText().toString() + "\n" );
        }

        if (edtMahedi2.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi2.getText().toString() + ":  \u20B9." + edtMahedi2.getText().toString() + "\n" );
        }

        if (edtMahedi3.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi3.getText().toString() + ":  \u20B9." + edtMahedi3.getText().toString() + "\n" );
        }

        if (edtMahedi4.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi4.getText().toString() + ":  \u20B9." + edtMahedi4.getText().toString() + "\n" );
        }

        if (edtMahedi5.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtMahedi5.getText().toString() + ":  \u20B9." + edtMahedi5.getText().toString() + "\n" );
        }

        //==========Manicure

        if (edtManicure1.getText().toString().isEmpty())
        {
            // Manicure lines land in the mahedi value and go out under the mahedi key, not under
            // nails.
            AppData.setMahedi( AppData.getMahedi() + txtManicure1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure1.getText().toString() + ":  \u20B9." + edtManicure1.getText().toString() + "\n" );
        }

        if (edtManicure2.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure2.getText().toString() + ":  \u20B9." + edtManicure2.getText().toString() + "\n" );
        }

        if (edtManicure3.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure3.getText().toString() + ":  \u20B9." + edtManicure3.getText().toString() + "\n" );
        }

        if (edtManicure4.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure4.getText().toString() + ":  \u20B9." + edtManicure4.getText().toString() + "\n" );
        }

        if (edtManicure5.getText().toString().isEmpty())
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMahedi( AppData.getMahedi() + txtManicure5.getText().toString() + ":  \u20B9." + edtManicure5.getText().toString() + "\n" );
        }

        //=================Color

        if (edtHairColor1.getText().toString().isEmpty())
        {
            // The HairColor group fills the Nails list, which getParams sends under the nails key;
            // its seven lines start fresh here.
            AppData.setNails( txtHairColor1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( txtHairColor1.getText().toString() + ":  \u20B9." + edtHairColor1.getText().toString() + "\n" );
        }

        if (edtHairColor2.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor2.getText().toString() + ":  \u20B9." + edtHairColor2.getText().toString() + "\n" );
        }

        if (edtHairColor3.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor3.getText().toString() + ":  \u20B9." + edtHairColor3.getText().toString() + "\n" );
        }

        if (edtHairColor4.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor4.getText().toString() + ":  \u20B9." + edtHairColor4.getText().toString() + "\n" );
        }

        if (edtHairColor5.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor5.getText().toString() + ":  \u20B9." + edtHairColor5.getText().toString() + "\n" );
        }

        if (edtHairColor6.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor6.getText().toString() + ":  \u20B9." + edtHairColor6.getText().toString() + "\n" );
        }

        if (edtHairColor7.getText().toString().isEmpty())
        {
            AppData.setNails( AppData.getNails() + txtHairColor7.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setNails( AppData.getNails() + txtHairColor7.getText().toString() + ":  \u20B9." + edtHairColor7.getText().toString() + "\n" );
        }

        //========Makeup

        if (edtMakeup1.getText().toString().isEmpty())
        {
            // Makeup starts the makeup value fresh; Bleach appends after it, giving twelve lines.
            AppData.setMakeup( txtMakeup1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( txtMakeup1.getText().toString() + ":  \u20B9." + edtMakeup1.getText().toString() + "\n" );
        }

        if (edtMakeup2.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup2.getText().toString() + ":  \u20B9." + edtMakeup2.getText().toString() + "\n" );
        }

        if (edtMakeup3.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup3.getText().toString() + ":  \u20B9." + edtMakeup3.getText().toString() + "\n" );
        }

        if (edtMakeup4.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup4.getText().toString() + ":  \u20B9." + edtMakeup4.getText().toString() + "\n" );
        }

        if (edtMakeup5.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup5.getText().toString() + ":  \u20B9." + edtMakeup5.getText().toString() + "\n" );
        }

        if (edtMakeup6.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup6.getText().toString() + ":  \u20B9." + edtMakeup6.getText().toString() + "\n" );
        }

        if (edtMakeup7.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup7.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup7.getText().toString() + ":  \u20B9." + edtMakeup7.getText().toString() + "\n" );
        }

        if (edtMakeup8.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup8.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtMakeup8.getText().toString() + ":  \u20B9." + edtMakeup8.getText().toString() + "\n" );
        }

        //=========Bleach

        if (edtBleach1.getText().toString().isEmpty())
        {
            // Bleach continues the makeup text instead of starting a list of its own.
            AppData.setMakeup( AppData.getMakeup() + txtBleach1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach1.getText().toString() + ":  \u20B9." + edtBleach1.getText().toString() + "\n" );
        }

        if (edtBleach2.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach2.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach2.getText().toString() + ":  \u20B9." + edtBleach2.getText().toString() + "\n" );
        }

        if (edtBleach3.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach3.getText().toString() + ":  \u20B9." + edtBleach3.getText().toString() + "\n" );
        }

        if (edtBleach4.getText().toString().isEmpty())
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMakeup( AppData.getMakeup() + txtBleach4.getText().toString() + ":  \u20B9." + edtBleach4.getText().toString() + "\n" );
        }

        //=========MAN

        if (edtMan1.getText().toString().isEmpty())
        {
            // The Man list starts fresh with entry 1 and then takes entries 3 to 8.
            AppData.setMan( txtMan1.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( txtMan1.getText().toString() + ":  \u20B9." + edtMan1.getText().toString() + "\n" );
        }

        if (edtMan3.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan3.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan3.getText().toString() + ":  \u20B9." + edtMan3.getText().toString() + "\n" );
        }

        if (edtMan4.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan4.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan4.getText().toString() + ":  \u20B9." + edtMan4.getText().toString() + "\n" );
        }

        if (edtMan5.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan5.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan5.getText().toString() + ":  \u20B9." + edtMan5.getText().toString() + "\n" );
        }

        if (edtMan6.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan6.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan6.getText().toString() + ":  \u20B9." + edtMan6.getText().toString() + "\n" );
        }

        if (edtMan7.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan7.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan7.getText().toString() + ":  \u20B9." + edtMan7.getText().toString() + "\n" );
        }

        if (edtMan8.getText().toString().isEmpty())
        {
            AppData.setMan( AppData.getMan() + txtMan8.getText().toString() + ":  N.A.\n" );
        }
        else
        {
            AppData.setMan( AppData.getMan() + txtMan8.getText().toString() + ":  \u20B9." + edtMan8.getText().toString() + "\n" );
        }

        SessionManager session = new SessionManager(getApplicationContext());
        // The email is read here and not in getParams, so requests built later use the value from
        // the most recent validate call.
        email = session.getUserDetails().get("email");

        // Only time1, time2 and description affect the result; empty prices and an empty holiday
        // never make it false.
        return valid;
    }

    @Override
    public void onClick(View v)
    {
        // Views are compared by identity because the one listener instance serves both time
        // fields.
        if (v == time1)
        {
            // Process to get Current Time
            time1Calendar = Calendar.getInstance();
            // The picker opens at the current clock time, read fresh on each tap.
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener()
            {

                // hourOfDay arrives as 0 to 23 even though the dialog is built with a 12-hour
                // view, so 2:05 pm is stored as "14:05" and 9:05 am as "09:05".
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                {
                    // Display Selected time in textbox
                    time1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            // show returns at once; the text changes later in onTimeSet, and cancelling the dialog
            // leaves the old text.
            timePickerDialog.show();
        }
        // Same flow as time1, with the result written into time2.
        if (v == time2)
        {
            // Process to get Current Time
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener()
            {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                {
                    // Display Selected time in textbox
                    time2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    private void showFileChooser()
    {
        // With a null URI the cropper first lets the user choose an image; the crop frame is held
        // at 1:1, and the result returns to onActivityResult.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text for the form parameters. A bitmap over 2,000,000 bytes
     * in memory is halved in width and height and saved at quality 40; a smaller one keeps its
     * size and is saved at quality 80.
     */
    public String getStringImage(Bitmap bmp)
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // getByteCount is the in-memory pixel size, not the file size: a 1000 by 1000 ARGB_8888
        // bitmap is 4,000,000 bytes and takes the scaled branch, while 700 by 700 is 1,960,000
        // bytes and does not.
        if (bmp.getByteCount() > 2000000)
        {
            // Integer division rounds down, so 1001 by 751 becomes 500 by 375; one halving is
            // applied however large the bitmap is.
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        }
        else
        {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the text with line breaks, and the value is sent in that form.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result: the cropped main image, and the path list from the multi-image
     * picker under request code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // The superclass call runs first, so any fragment results it routes are handled before
        // this method's own checks.
        super.onActivityResult(requestCode, resultCode, data);

        // This branch is taken for any crop result code; a cancelled crop matches neither inner
        // branch and leaves bitmap and the views as they were.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK)
            {

                try
                {
                    // getBitmap decodes the full image through the content resolver; an
                    // IOException skips the view changes below and leaves the earlier bitmap in
                    // place.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                    //Setting the Bitmap to ImageView
                    imageView.setImageBitmap(bitmap);
                    // Making the image view visible is what lets submit proceed, and the
                    // extra-image button shows at the same moment.
                    imageView.setVisibility(View.VISIBLE);
                    buttonChoose2.setVisibility(View.VISIBLE);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                // The error's text is appended to the toast message as is.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 100)
        {
            // Reached only for RESULT_OK with request code 100, from buttonChoose2 or from the
            // permission callback; each string in the list is a file path.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // The array's length equals the number of paths, and a new pick discards any earlier
            // array, so only the last pick is uploaded.
            encodedImages = new String[returnValue.size()];
            for (int i = 0; i < returnValue.size(); i++)
            {
                try
                {
                    String path = returnValue.get(i);
                    File file = new File(path);
                    // Each path becomes a file URI, is decoded and is then encoded with
                    // getStringImage; a failure on one path leaves null in that slot, and the loop
                    // moves on.
                    encodedImages[i] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(file.toString()))));
                }
                catch (NullPointerException e)
                {
                    // The three catches only log, so the slot for that path stays null.
                    e.printStackTrace();
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // The count is the number of images that loaded; the upload leaves the others out.
            int loaded = 0;
            for (String encoded : encodedImages)
            {
                if (encoded != null)
                {
                    loaded++;
                }
            }
            // For paths A, B and C where B fails to decode, encodedImages becomes [A, null, C] and
            // the toast reads "2 Images are Selected".
            Toast.makeText(this, loaded + " Images are Selected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts a new listing built from the form, the main image, any extra images and post details
     * stored in AppData.
     */
    public void beauty()
    {
        // This dialog stays up until the response or error listener dismisses it.
        progressDialog = new ProgressDialog(PostBeautyActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // POSTs to the address ApiEndpoints.getMethod gives for "34" and "3"; the body comes from
        // getParams below.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "3"),
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // Volley delivers responses on the main thread, so the dialog and views
                        // can be touched here directly.
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        // Clearing the field lets later null checks skip a dialog that is already
                        // gone.
                        progressDialog = null;

                        Log.e("Rs    ", response);
                        // Success is judged by that word anywhere in the body; any other body is
                        // shown to the user as the message.
                        if (response.contains("success"))
                        {
                            // Keeps every digit in the body, in order: "success 123" gives "123",
                            // and a body with no digits gives an empty string.
                            String intonly= response.replaceAll("[^0-9]", "");
                            // With no digits nothing else happens: the dialog is already gone and
                            // the form stays open.
                            if(intonly.matches("[0-9]+")){
                                // The id stored here is the one beautyrenew, beautyrenewedit and
                                // beautyda send as id.
                                AppData.setpostid(intonly);
                                // For category type "0" the new post is renewed at once by
                                // beautyrenew, which sends amount "1.0", and no payment screen
                                // opens.
                                if((MainActivity.getcattype()).equals("0"))
                                {
                                    beautyrenew();
                                }
                                else
                                {
                                    // Stored for the payment step; the type becomes "type"
                                    // followed by the category type, so "2" gives "type2".
                                    MainActivity.setpaycat("Beauty Parlour");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    Intent intent = new Intent(PostBeautyActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                    // Finishing after startActivity takes the form off the back
                                    // stack, so back from payment does not return to it.
                                    PostBeautyActivity.this.finish();
                                }
                                // The form chain is closed on either path, so back does not return
                                // to the filled form. This activity closes here on the payment
                                // path, and through the renew dialog's Okay on the other.
                                MainForm.fa2.finish();
                            }
                        }
                        else
                        {
                            // The raw server body becomes the toast text.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostBeautyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        // Unlike onResponse, the field is not cleared here, so it keeps pointing
                        // at the dismissed dialog until the next request replaces it.
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        // A network error or timeout leaves the form filled, so the user can press
                        // submit again.
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostBeautyActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {

                // Volley calls getParams when it builds the request body, so these values are read
                // at send time and not when beauty was called; bitmap must be non-null by then.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                // area, contno and location are sent exactly as AppData holds them.
                String area = AppData.getpostarea();
                // The two times go out as the "HH:mm" text the pickers wrote.
                String times1 = time1.getText().toString();
                String times2 = time2.getText().toString();
                // These are the lists validate just rebuilt; each holds one "label:  price" line
                // per entry.
                String threading = AppData.getThreading().replace("'", "'");
                String rica = AppData.getRica().replace("'", "'");
                String rica2 = AppData.getRica2().replace("'", "'");
                String facial = AppData.getFacial().replace("'", "'");
                String hairSpa = AppData.getHairSpa().replace("'", "'");
                String massage = AppData.getMassage().replace("'", "'");
                String mahedi = AppData.getMahedi().replace("'", "'");
                String manicure = AppData.getNails().replace("'", "'");
                String makeup = AppData.getMakeup().replace("'", "'");
                String man = AppData.getMan().replace("'", "'");
                // holiday may be empty here, since validate only marks it.
                String hol = holiday.getText().toString().replace("'", "'");
                String descrip = description.getText().toString().replace("'", "'");

                String address = AppData.getpostAddress().replace("'", "'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String morepics;

                // The extra images that loaded, joined as "[A, B]". When the picker was never used
                // or none of its images loaded, the main image is sent again as the only extra
                // image, read from bitmap on each call.
                morepics = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                // A new post carries no payment details; amount, both dates and the payment id are
                // sent as empty strings.
                String amount = "";
                String dateadd = "";
                String dateend = "";
                String payid = "";
                // This request sends flag "2"; beautyrenew and beautyrenewedit send "1".
                String sts = "2";
                // The category list is "34" followed by a trailing comma.
                String catnums = "34,";

                // Hashtable rejects null values, so any put below throws NullPointerException if
                // its value is null; every AppData getter used here and email must return a
                // string.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("threading", threading);
                params.put("rica", rica);
                params.put("rica2", rica2);
                params.put("facial", facial);
                params.put("hairspa", hairSpa);
                params.put("massage", massage);
                params.put("mahedi", mahedi);
                params.put("nails", manicure);
                params.put("makeup", makeup);
                params.put("man", man);
                // The main image goes out Base64 encoded under image; because the moreimage line
                // also encodes bitmap, each getParams call encodes it twice.
                params.put("image", image);
                params.put("time1", times1);
                params.put("time2", times2);
                params.put("description", descrip);
                params.put("holidays", hol);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);
                params.put("amount", amount);
                params.put("dateadded", dateadd);
                params.put("dateend", dateend);
                params.put("payid", payid);
                params.put("flag", sts);
                params.put("catnum", catnums);
                params.put("moreimage", morepics);
                // State and city ids come from AppData, next to the text fields above.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };

        RequestQueue rQueue;
        // On API 19 and lower the request goes through an explicit HurlStack after the Google Play
        // services security provider is brought up to date; newer versions use Volley's default
        // stack.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try
            {
                // installIfNeeded blocks until the provider is in place or one of the two
                // exceptions below is thrown.
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                // A provider failure dismisses the dialog and returns without sending, so the form
                // stays as it was.
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Indicates a non-recoverable error;
                // the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // Provider is already up-to-date.


            HurlStack hurlStack = null;
            try
            {
                // The HurlStack is built with the project's TLSSocketFactory; if that factory
                // cannot be made, a default HurlStack is used instead and the request still goes
                // out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // The cast selects the newRequestQueue overload that takes an HttpStack.
            rQueue = Volley.newRequestQueue(PostBeautyActivity.this, (HttpStack) hurlStack);
        }
        else
        {
            // Newer versions get a queue on Volley's default stack, with no provider step.
            rQueue = Volley.newRequestQueue(PostBeautyActivity.this);
        }
        // A 30-second timeout (30000 ms) with zero retries: a slow upload fails once and reports
        // through onErrorResponse instead of being sent again, and the backoff factor has no
        // effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each call builds its own RequestQueue, stopped once its request has finished.
        addAndStopWhenFinished(rQueue, stringRequest);
    }

    /**
     * Sends the whole form again as an update of the post whose id AppData holds, using the
     * address for "34" and "5". It reads the same views, bitmap, email and AppData lists as
     * beauty, so it needs a loaded main image and a prior validate on this instance.
     */
    public void beautyrenewedit()
    {
        // Built without the dark dialog style that beauty uses.
        progressDialog = new ProgressDialog(PostBeautyActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // As in beauty, the body is built in getParams at send time.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "5"),
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        // Clearing the field lets later null checks skip a dialog that is already
                        // gone.
                        progressDialog = null;

                        // On success a dialog built from alertboxpay shows the post end date from
                        // AppData between three string resources.
                        if (response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout1 = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout1.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostBeautyActivity.this);
                            builder.setView(layout1);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout1.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            // Okay closes the dialog, this form and the MainForm activity held in
                            // fa2; dismissing the dialog any other way, such as with back, leaves
                            // both open.
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    PostBeautyActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }
                        else
                        {
                            // A body without "success" is shown as the message, and the form stays
                            // open.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostBeautyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        // On a network error the dialog is dismissed but the field keeps its
                        // reference, as in beauty.
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostBeautyActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            // Same fields as beauty plus id; the payment fields depend on the category type.
            @Override
            protected Map<String, String> getParams()
            {
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                String area = AppData.getpostarea();
                String times1 = time1.getText().toString();
                String times2 = time2.getText().toString();
                String threading = AppData.getThreading().replace("'", "'");
                String rica = AppData.getRica().replace("'", "'");
                String rica2 = AppData.getRica2().replace("'", "'");
                String facial = AppData.getFacial().replace("'", "'");
                String hairSpa = AppData.getHairSpa().replace("'", "'");
                String massage = AppData.getMassage().replace("'", "'");
                String mahedi = AppData.getMahedi().replace("'", "'");
                String manicure = AppData.getNails().replace("'", "'");
                String makeup = AppData.getMakeup().replace("'", "'");
                String man = AppData.getMan().replace("'", "'");
                String hol = holiday.getText().toString().replace("'", "'");
                String descrip = description.getText().toString().replace("'", "'");
                String address = AppData.getpostAddress().replace("'", "'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                // Extra images follow the same fallback as in beauty.
                String morepics = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                Map<String, String> params1 = new Hashtable<>();
                params1.put("sha", AppData.getsha());
                // The id must already be in AppData, set by beauty's success path or by earlier
                // code.
                params1.put("id", AppData.getpostid());
                params1.put("title", title);
                params1.put("owner", owner);
                params1.put("area", area);
                params1.put("email", email);
                params1.put("threading", threading);
                params1.put("rica", rica);
                params1.put("rica2", rica2);
                params1.put("facial", facial);
                params1.put("hairspa", hairSpa);
                params1.put("massage", massage);
                params1.put("mahedi", mahedi);
                params1.put("nails", manicure);
                params1.put("makeup", makeup);
                params1.put("man", man);
                params1.put("image", image);
                params1.put("time1", times1);
                params1.put("time2", times2);
                params1.put("description", descrip);
                params1.put("holidays", hol);
                params1.put("address", address);
                params1.put("contno", contno);
                params1.put("location", location);
                // Category type "0" sends amount "1.0" with empty dates and payment id; other
                // types send the amount, dates and payment id stored in AppData.
                if ((MainActivity.getcattype()).equals("0"))
                {
                    params1.put("amount", "1.0");
                    params1.put("dateadded", "");
                    params1.put("dateend", "");
                    params1.put("payid", "");
                }
                else
                {
                    params1.put("amount", AppData.getpostamount());
                    params1.put("dateadded", AppData.getpostadddate());
                    params1.put("dateend", AppData.getpostenddate());
                    params1.put("payid", AppData.getpostpayid());
                }

                String sts = "1";
                // flag "1", the same value beautyrenew sends.
                params1.put("flag", sts);
                params1.put("state_id", AppData.getpoststate());
                params1.put("city_id", AppData.getpostcity());
                params1.put("moreimage", morepics);

                return params1;
            }
        };

        RequestQueue rQueue;
        // Same provider and stack setup as in beauty; a provider failure dismisses the dialog and
        // sends nothing.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Indicates a non-recoverable error;
                // the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // Provider is already up-to-date.


            HurlStack hurlStack = null;
            try
            {
                // Falls back to a default HurlStack if the TLS factory cannot be built, as in
                // beauty.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            rQueue = Volley.newRequestQueue(PostBeautyActivity.this, (HttpStack) hurlStack);
        }
        else
        {
            rQueue = Volley.newRequestQueue(PostBeautyActivity.this);
        }
        // 30-second timeout and no retries, as in beauty.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on a fresh queue that is stopped once this request finishes.
        addAndStopWhenFinished(rQueue, stringRequest);
    }

    /**
     * Renews the post whose id AppData holds, sending only sha, id, the payment fields and flag
     * "1" to the address for "34" and "4". It takes no values from views, so onCreate can call it
     * before the views are looked up, and beauty can call it right after a free post.
     */
    public void beautyrenew()
    {
        // Replaces any dialog beauty left in the field; by then beauty's listener has already
        // dismissed its own.
        progressDialog = new ProgressDialog(PostBeautyActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The response is handled on the main thread, like the other requests.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "4"),
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // On success a dialog shows the end date from AppData, built the same way
                        // as in beautyrenewedit.
                        if (response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout1 = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout1.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostBeautyActivity.this);
                            builder.setView(layout1);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout1.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    // Okay finishes only this activity; on the path from beauty,
                                    // MainForm's fa2 has already been finished there.
                                    PostBeautyActivity.this.finish();
                                }
                            });
                            builder.show();
                        }
                        else
                        {
                            // A body without "success" becomes the toast text, and the activity
                            // stays open.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostBeautyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostBeautyActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            // Only sha, id, the payment fields and flag are sent; no form content goes with a
            // renewal.
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params1 = new Hashtable<>();
                params1.put("sha", AppData.getsha());
                params1.put("id", AppData.getpostid());
                // Same payment rule as beautyrenewedit: "0" gives amount "1.0" with empty dates
                // and payment id.
                if ((MainActivity.getcattype()).equals("0"))
                {
                    params1.put("amount", "1.0");
                    params1.put("dateadded", "");
                    params1.put("dateend", "");
                    params1.put("payid", "");
                }
                else
                {
                    params1.put("amount", AppData.getpostamount());
                    params1.put("dateadded", AppData.getpostadddate());
                    params1.put("dateend", AppData.getpostenddate());
                    params1.put("payid", AppData.getpostpayid());
                }
                // flag "1", the same value beautyrenewedit sends.
                String sts = "1";
                params1.put("flag", sts);
                return params1;
            }
        };

        RequestQueue rQueue;
        // Same provider and stack setup as in beauty.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                // A provider failure dismisses the dialog and returns without sending the renewal.
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Indicates a non-recoverable error;
                // the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // Provider is already up-to-date.


            HurlStack hurlStack = null;
            try
            {
                // Falls back to a default HurlStack if the TLS factory cannot be built.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            rQueue = Volley.newRequestQueue(PostBeautyActivity.this, (HttpStack) hurlStack);
        }
        else
        {
            rQueue = Volley.newRequestQueue(PostBeautyActivity.this);
        }
        // 30-second timeout and no retries, as in the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each renewal gets its own queue, stopped after this request finishes.
        addAndStopWhenFinished(rQueue, stringRequest);
    }

    /**
     * Deactivates the post whose id AppData holds by sending sha, id and flag "2" to the address
     * for "34" and "6". onCreate calls it for the "deactive" extra before any view lookup, which
     * works because it reads no views.
     */
    public void beautyda()
    {
        progressDialog = new ProgressDialog(PostBeautyActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "6"),
                new com.android.volley.Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is judged by the word anywhere in the body, as in the other
                        // requests.
                        if (response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            // The alertboxda layout is shown as it is; unlike the renew dialogs,
                            // no message text is set on it.
                            View layout1 = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout1.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostBeautyActivity.this);
                            builder.setView(layout1);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    // Okay closes the form after deactivation; dismissing the
                                    // dialog another way leaves it open.
                                    PostBeautyActivity.this.finish();
                                }
                            });
                            builder.show();
                        }
                        else
                        {
                            // A body without "success" is shown as the message.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostBeautyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        if (progressDialog != null && progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostBeautyActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                // The id must already be in AppData before this request is sent.
                params.put("id", AppData.getpostid());
                // flag "2", the same value beauty sends for a new post, sent here together with
                // only sha and id.
                String sts = "2";
                params.put("flag", sts);
                return params;
            }
        };

        RequestQueue rQueue;
        // Same provider and stack setup as in beauty; a provider failure dismisses the dialog and
        // sends nothing.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Indicates a non-recoverable error;
                // the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // Provider is already up-to-date.


            HurlStack hurlStack = null;
            try
            {
                // Falls back to a default HurlStack if the TLS factory cannot be built.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            rQueue = Volley.newRequestQueue(PostBeautyActivity.this, (HttpStack) hurlStack);
        }
        else
        {
            rQueue = Volley.newRequestQueue(PostBeautyActivity.this);
        }
        // 30-second timeout and no retries, as in the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        addAndStopWhenFinished(rQueue, stringRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request)
    {
        VolleySingleton.stopWhenFinished(queue);
        // Volley.newRequestQueue has already started the queue, so adding the request dispatches
        // it.
        queue.add(request);
    }
}
