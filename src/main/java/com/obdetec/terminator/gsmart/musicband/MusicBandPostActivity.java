/*
 * Collects a music band listing and posts it to the server with Volley, or renews, edits or
 * deactivates an existing post. The listing is made of service checkboxes, two times, holidays, a
 * description, a cropped main image and optional extra images. The submit button runs validate,
 * which stores the chosen services and description in AppData and reads the user's email, then
 * either calls uploadmusicband at once or opens PaymentActivity when the category type is not "0".
 * Cropped images come back through onActivityResult, where the MoreImg flag decides whether a crop
 * becomes the main bitmap or fills the next imageStrings slot. Each request method builds its own
 * queue, with a TLS socket stack on API 19 and below, and shares the progressDialog field with
 * onPause and the response handlers.
 */
package com.obdetec.terminator.gsmart.musicband;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener only for the two time fields; the three buttons each get their
 * own anonymous listener in onCreate.
 */
public class MusicBandPostActivity extends AppCompatActivity implements View.OnClickListener {
    static MusicBandPostActivity postMusicband;
    /**
     * One Base64 JPEG string per extra image picked through Pix, filled at index imageIndex. It
     * stays null until the first Pix result, and each new pick replaces it with a fresh array.
     */
    private String[] imageStrings;
    /**
     * Last valid index of imageStrings, the number of picked paths minus one, used as the ceiling
     * for imageIndex.
     */
    private int mi_num;
    private CheckBox discjockeyCheckBox, weddingBandsCheckBox, orchestraBandsCheckBox, birthdayPartyOrganisersCheckBox, bengaliOrchestraCheckBox, orchestraForDandiyaCheckBox,
            weddingBandForCatholicCheckBox, punjabiOrchestraCheckBox, orchestraForMimicryCheckBox, orchestraForPartyCheckBox, orchestraForMehendiSangeetCheckBox,
            orchestraForHotelsCheckBox, orchestraForBhajanCheckBox, musicPartyOrganisersCheckBox, eventOrganisersForDjCheckBox, bendCheckBox, orchestraForWeddingCheckBox,
            orchestraForFestivalCheckBox, militaryBandsCheckBox, rajasthaniOrchestrasCheckBox, westernOrchestrasCheckBox, orchestraForQawwaliCheckBox, classicalOrchestrasCheckBox,
            orchestraForKaviSammelanCheckBox, ghazalOrchestrasCheckBox, newYearPartyOrganisersCheckBox, womenOrchestrasCheckBox, kannadaOrchestrasCheckBox;
    /**
     * Main image, set only when a crop result arrives while MoreImg is false. uploadmusicband and
     * musicbandrenewedit encode it when Volley asks for params, so it has to be set before either
     * request is sent.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    private Button button, buttonChoose, buttonChoose2;
    private EditText holidays, desc;
    private TextView time36, time37;
    private Calendar timeCalendar1, timeCalendar2;
    /**
     * Scratch values that seed a time picker with the current time; both pickers share them and
     * each open overwrites them.
     */
    private int hours, minutes;
    /**
     * Of these, avail, email and descriptionText are written by validate, and avail is rebuilt
     * from scratch on every call.
     */
    private String pendingText10, pendingText12, pendingText13, email, descriptionText, avail;
    /**
     * Shared by every request method, by onPause and by the Volley callbacks. onPause and the
     * success handlers set it to null, which is why every callback checks for null before
     * dismissing.
     */
    ProgressDialog progressDialog;
    private ImageView imageView;
    /**
     * Routes the next crop result: false sends it to the main image, true sends it to the next
     * imageStrings slot. showFileChooser clears it and the Pix branch of onActivityResult sets it.
     */
    private boolean MoreImg = false;
    /**
     * Next imageStrings slot to fill; each Pix pick resets it to 0.
     */
    private int imageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmusicband);

        // The extras decide whether this screen also fires a renewal or deactivation request right
        // away. Either request starts before the views below are looked up, and their params read
        // only AppData and MainActivity, not these views.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            String status = intent.getString("renew");
            // Any other value, or no "renew" extra at all, leaves the screen as a plain new-post
            // form with no request sent.
            if (status != null && status.equals("renew")) {
                musicbandrenew();
            } else if (status != null && status.equals("deactive")) {
                musicbandda();
            }
        }

        // validate appends the label of each ticked box to the services string, in this same
        // order.
        discjockeyCheckBox = (CheckBox)this.findViewById(R.id.Discjocky);
        weddingBandsCheckBox = (CheckBox)this.findViewById(R.id.Weddingbands);
        orchestraBandsCheckBox = (CheckBox)this.findViewById(R.id.Orchestrabands);
        birthdayPartyOrganisersCheckBox = (CheckBox)this.findViewById(R.id.Birthdaypartyoraganisers);
        bengaliOrchestraCheckBox = (CheckBox)this.findViewById(R.id.Bengaliorchestra);
        orchestraForDandiyaCheckBox = (CheckBox)this.findViewById(R.id.Orchestrafordandiya);
        weddingBandForCatholicCheckBox = (CheckBox)this.findViewById(R.id.Weddingbandforcatholic);
        punjabiOrchestraCheckBox = (CheckBox)this.findViewById(R.id.Punjabiorchestra);
        orchestraForMimicryCheckBox = (CheckBox)this.findViewById(R.id.Orchestraformimicry);
        orchestraForPartyCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforparty);
        orchestraForMehendiSangeetCheckBox = (CheckBox)this.findViewById(R.id.Orchestraformehendisangeet);
        orchestraForHotelsCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforhotels);
        orchestraForBhajanCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforbhajan);
        musicPartyOrganisersCheckBox = (CheckBox)this.findViewById(R.id.Musicpartyorganisers);
        eventOrganisersForDjCheckBox = (CheckBox)this.findViewById(R.id.Eventorganisersfordj);
        bendCheckBox = (CheckBox)this.findViewById(R.id.Bend);
        orchestraForWeddingCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforwedding);
        orchestraForFestivalCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforfestival);
        militaryBandsCheckBox = (CheckBox)this.findViewById(R.id.Militarybands);
        rajasthaniOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Rajasthaniorchestras);
        westernOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Orchestrasforwestern);
        orchestraForQawwaliCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforqawwali);
        classicalOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Classicalorchestras);
        orchestraForKaviSammelanCheckBox = (CheckBox)this.findViewById(R.id.Orchestraforkavisammelan);
        ghazalOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Orchestrasforghazal);
        newYearPartyOrganisersCheckBox = (CheckBox)this.findViewById(R.id.Newyearpartyorganisers);
        womenOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Womenorchestras);
        kannadaOrchestrasCheckBox = (CheckBox)this.findViewById(R.id.Kannadorchestras);
        // validate requires text in both of these fields; desc also needs at least 10 characters.
        holidays = (EditText) findViewById(R.id.mbandHolidays);
        desc = (EditText) findViewById(R.id.mbandDescription);
        time36 = (TextView) findViewById(R.id.mbandTime1);
        time37 = (TextView) findViewById(R.id.mbandTime2);
        // Both time fields share this activity's onClick, which tells them apart by reference.
        time36.setOnClickListener(this);
        time37.setOnClickListener(this);
        // Exposes the running instance through getPostMusicband. The field stays null until the
        // first onCreate and keeps the last instance created, until it is destroyed.
        postMusicband = this;
        button = (Button) findViewById(R.id.mbandSubmit);
        buttonChoose = (Button) findViewById(R.id.mbandImageupload);
        imageView = (ImageView) findViewById(R.id.mbandimageView4);
        // This button picks and crops the main image, which clears MoreImg first.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.mbandImageupload2);


        // Opens the Pix multi-image picker with request code 100. Its result arrives in
        // onActivityResult, which then starts one crop per picked file.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // to start picker activity
                Pix.start(MusicBandPostActivity.this, 100, 5);
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network state is checked before anything else; when offline, the form is not
                // validated and only a toast appears.
                if (ApiEndpoints.isNetworkStatusAvialable(MusicBandPostActivity.this)) {
                    // validate marks the failing fields itself, so a false result needs no further
                    // message here.
                    if (validate()) {
                        // The visibility of imageView marks that a main image has been cropped and
                        // loaded, because only the crop branch that sets bitmap makes it VISIBLE.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" uploads here with a fixed amount. Any other type
                            // stores "Music Band" and a key built from the type, for example
                            // "type2" for type "2", then opens PaymentActivity instead of
                            // uploading from this screen.
                            if (MainActivity.getcattype().equals("0")) {
                                uploadmusicband();
                            } else {
                                MainActivity.setpaycat("Music Band");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(MusicBandPostActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            // Builds a toast from the custom_toast layout; every message toast in
                            // this class uses the same pattern.
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(MusicBandPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // With no image yet, the cropper opens straight after the toast so the
                            // user can supply one.
                            showFileChooser();
                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(MusicBandPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Called last, after the views and listeners are ready, with the same "65" code that every
        // endpoint lookup and the catnum parameter in this class use.
        MainActivity.fa.getCatType("65");
    }

    /**
     * Returns the instance stored in onCreate, or null if none has been created yet or it has
     * been destroyed.
     */
    public static MusicBandPostActivity getPostMusicband() {
        return postMusicband;
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still points at this instance, so destroying an
        // older instance does not wipe a newer one's reference.
        if (postMusicband == this) {
            postMusicband = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // Only request code 9921 is handled; any other code falls through and does nothing.
        switch (requestCode) {

            case 9921: {

                // An empty grant array, as happens when the request is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Once permission is granted the picker starts with request code 100, the same
                    // as buttonChoose2 uses, so its result follows the same path.
                    Pix.start(MusicBandPostActivity.this, 100, 5);

                } else {

                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();

                }
                return;
            }
        }

    }


    private void showFileChooser() {

        // Cleared first so the coming crop result fills bitmap rather than an imageStrings slot.
        MoreImg = false;

        // A null source Uri makes the cropper let the user choose the image source. The 80:53
        // ratio is fixed, so the main image always has that shape.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    //Fixing Image size
    public String getStringImage(Bitmap bmp) {
        // Encodes the bitmap as JPEG, then as Base64 text. Bitmaps over 2,000,000 bytes in memory
        // are halved on each side and compressed at quality 40; smaller ones keep their size at
        // quality 80. For example, a 1000x800 bitmap at 4 bytes per pixel holds 3,200,000 bytes,
        // so it is sent as 500x400 at quality 40, while a 600x500 one holds 1,200,000 bytes and
        // stays full size at quality 80.
        ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
        Bitmap skinny = bmp;
        // getByteCount measures raw pixel memory, not the JPEG size, so the threshold depends on
        // dimensions and pixel format only.
        if (bmp.getByteCount()>2000000){
            // Halving each side keeps a quarter of the pixels; the true flag turns on filtering
            // for a smoother scaled image.
            skinny = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true);
            skinny.compress(Bitmap.CompressFormat.JPEG, 40, bOutputStream);
        }else{
            skinny.compress(Bitmap.CompressFormat.JPEG, 80, bOutputStream);
        }

        byte[] imageBytes = bOutputStream.toByteArray();
        // Base64.DEFAULT breaks the output into lines, and the text goes into the form parameters
        // as it is.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    /**
     * Handles two kinds of result: cropper results, routed by MoreImg, and the Pix picker result
     * on request code 100, which starts one crop per picked file. Results from any other request,
     * or a cancelled pick, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // handle result of CropImageActivity
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop outcome is read before the result code is checked, so the error branch
            // below can show its error.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {


                if (!MoreImg) {
                    try {
                        // Loads the full cropped image back from its Uri; uploads encode this
                        // bitmap later, when Volley builds the params.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());


                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button only appears once a main image has loaded.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a read failure, bitmap and imageView keep whatever they held before.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {


                    try {
                        // Each extra crop is encoded to Base64 at once, so only the text is kept,
                        // not the bitmap.
                        Bitmap croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        String encodedImageData = getStringImage(croppedBitmap);


                        // Stored at the current slot. If imageStrings is still null on this
                        // instance, this throws the NullPointerException caught below and the crop
                        // is dropped.
                        imageStrings[imageIndex] = encodedImageData;


                        // The index only advances while it is below mi_num, so it never passes the
                        // last slot. With mi_num 2 it goes 0, 1, 2 and then stays at 2, so any
                        // further crop overwrites slot 2. A new pick resets imageIndex to 0.
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // The count shown is the array length, the number picked, not how many
                        // crops have finished: with three picked it reads 3 after the very first
                        // crop.
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // Paths of the picked files; each one becomes a File and then a file Uri for the
            // cropper.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);


            // Sized to the number of picked paths before any crop finishes. The crop branch then
            // fills it slot by slot; a slot whose crop never returns stays null (the upload
            // leaves it out).
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;


            for (int imgIndex = 0; imgIndex < returnValue.size(); imgIndex++) {
                // Set inside the loop, but it gets the same value on each pass: with 3 paths it is
                // 2.
                mi_num =returnValue.size() - 1;

                String imgSource = returnValue.get(imgIndex);


                try {
                    File file = new File(imgSource);

                    // Set before each crop starts so every crop result from this batch reaches the
                    // extra-image branch, until showFileChooser clears it again.
                    MoreImg = true;

                    // One crop activity is started per path, at a fixed 40:53 ratio, half the
                    // width of the 80:53 main image for the same height. The results come back
                    // through the crop branch above.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }


            }

            // Shown once the crops have been started, before any of them returns.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();


        }

    }


    /**
     * Both time fields work the same way. The picker opens at the current hour and minute and
     * writes the choice back as zero-padded 24-hour text, so 9:07 PM becomes "21:07" and 9:07 AM
     * becomes "09:07". The false argument only sets the dialog to a 12-hour display.
     */
    @Override
    public void onClick(View v) {
        if (v == time36) {
            timeCalendar1 = Calendar.getInstance();
            hours = timeCalendar1.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar1.get(Calendar.MINUTE);
            TimePickerDialog time1Dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour_of_day, int minute) {
                    // This text is what validate checks for emptiness and what the requests send
                    // as time1.
                    time36.setText(String.format("%02d:%02d",hour_of_day,minute));
                }
            },hours, minutes, false); time1Dialog.show();
        }

        if (v == time37) {
            timeCalendar2 = Calendar.getInstance();
            hours = timeCalendar2.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar2.get(Calendar.MINUTE);
            TimePickerDialog time2Dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour_of_day, int minute) {
                    // This text is what validate checks for emptiness and what the requests send
                    // as time2.
                    time37.setText(String.format("%02d:%02d",hour_of_day,minute));
                }
            },hours, minutes, false); time2Dialog.show();
        }
    }

    /**
     * Builds the services string and checks the form, marking every failing field at once rather
     * than stopping at the first. It returns false when either time is empty, holidays is empty or
     * the description has fewer than 10 characters; no checkbox has to be ticked. The services
     * string is saved and email is read whatever the result, while the description is saved only
     * when it passes.
     */
    boolean validate() {

        // Starts with one space, and each ticked label adds itself followed by " | ". Ticking two
        // boxes labelled A and B gives " A | B | "; ticking none leaves " ".
        avail=" ";

        if (discjockeyCheckBox.isChecked()) {
            avail=avail+discjockeyCheckBox.getText().toString() +" | ";
        }
        if (weddingBandsCheckBox.isChecked()) {
            avail=avail+weddingBandsCheckBox.getText().toString() +" | ";
        }
        if (orchestraBandsCheckBox.isChecked()) {
            avail=avail+orchestraBandsCheckBox.getText().toString() +" | ";
        }
        if (birthdayPartyOrganisersCheckBox.isChecked()) {
            avail=avail+birthdayPartyOrganisersCheckBox.getText().toString() +" | ";
        }
        if (bengaliOrchestraCheckBox.isChecked()) {
            avail=avail+bengaliOrchestraCheckBox.getText().toString() +" | ";
        }
        if (orchestraForDandiyaCheckBox.isChecked()) {
            avail=avail+orchestraForDandiyaCheckBox.getText().toString() +" | ";
        }
        if (weddingBandForCatholicCheckBox.isChecked()) {
            avail=avail+weddingBandForCatholicCheckBox.getText().toString() +" | ";
        }
        if (punjabiOrchestraCheckBox.isChecked()) {
            avail=avail+punjabiOrchestraCheckBox.getText().toString() +" | ";
        }
        if (orchestraForMimicryCheckBox.isChecked()) {
            avail=avail+orchestraForMimicryCheckBox.getText().toString() +" | ";
        }
        if (orchestraForPartyCheckBox.isChecked()) {
            avail=avail+orchestraForPartyCheckBox.getText().toString() +" | ";
        }
        if (orchestraForMehendiSangeetCheckBox.isChecked()) {
            avail=avail+orchestraForMehendiSangeetCheckBox.getText().toString() +" | ";
        }
        if (orchestraForHotelsCheckBox.isChecked()) {
            avail=avail+orchestraForHotelsCheckBox.getText().toString() +" | ";
        }
        if (orchestraForBhajanCheckBox.isChecked()) {
            avail=avail+orchestraForBhajanCheckBox.getText().toString() +" | ";
        }
        if (musicPartyOrganisersCheckBox.isChecked()) {
            avail=avail+musicPartyOrganisersCheckBox.getText().toString() +" | ";
        }
        if (eventOrganisersForDjCheckBox.isChecked()) {
            avail=avail+eventOrganisersForDjCheckBox.getText().toString() +" | ";
        }
        if (bendCheckBox.isChecked()) {
            avail=avail+bendCheckBox.getText().toString() +" | ";
        }
        if (orchestraForWeddingCheckBox.isChecked()) {
            avail=avail+orchestraForWeddingCheckBox.getText().toString() +" | ";
        }
        if (orchestraForFestivalCheckBox.isChecked()) {
            avail=avail+orchestraForFestivalCheckBox.getText().toString() +" | ";
        }
        if (militaryBandsCheckBox.isChecked()) {
            avail=avail+militaryBandsCheckBox.getText().toString() +" | ";
        }
        if (rajasthaniOrchestrasCheckBox.isChecked()) {
            avail=avail+rajasthaniOrchestrasCheckBox.getText().toString() +" | ";
        }
        if (westernOrchestrasCheckBox.isChecked()) {
            avail=avail+westernOrchestrasCheckBox.getText().toString() +" | ";
        }
        if (orchestraForQawwaliCheckBox.isChecked()) {
            avail=avail+orchestraForQawwaliCheckBox.getText().toString() +" | ";
        }
        if (classicalOrchestrasCheckBox.isChecked()) {
            avail=avail+classicalOrchestrasCheckBox.getText().toString() +" | ";
        }
        if (orchestraForKaviSammelanCheckBox.isChecked()) {
            avail=avail+orchestraForKaviSammelanCheckBox.getText().toString() +" | ";
        }
        if (ghazalOrchestrasCheckBox.isChecked()) {
            avail=avail+ghazalOrchestrasCheckBox.getText().toString() +" | ";
        }
        if (newYearPartyOrganisersCheckBox.isChecked()) {
            avail=avail+newYearPartyOrganisersCheckBox.getText().toString() +" | ";
        }
        if (womenOrchestrasCheckBox.isChecked()) {
            avail=avail+womenOrchestrasCheckBox.getText().toString() +" | ";
        }
        if (kannadaOrchestrasCheckBox.isChecked()) {
            avail=avail+kannadaOrchestrasCheckBox.getText().toString() +" | ";
        }

        // Saved before any check runs, so even a failed submit overwrites the stored services. The
        // requests read them back from AppData, not from avail.
        AppData.setPostMusicbandAvail(avail);



        boolean valid = true;



        // Read once here and reused for both the length check and the AppData copy.
        descriptionText = desc.getText().toString();

        // Empty time text means the user never picked that time, since only the pickers write to
        // these fields.
        if (time36.getText().toString().isEmpty()) {
            time36.setError("Please select time");
            valid = false;
        } else {
            time36.setError(null);
        }

        if (time37.getText().toString().isEmpty()) {
            time37.setError("Please select time");
            valid = false;
        } else {
            time37.setError(null);
        }

        if (holidays.getText().toString().isEmpty()) {
            holidays.setError("Please Enter details");
            valid = false;
        } else {
            holidays.setError(null);
        }
        // A 9-character description fails and a 10-character one passes; only passing text is
        // copied to AppData.
        if (descriptionText.isEmpty() || descriptionText.length() < 10) {
            desc.setError("Please Enter full Description");
            valid = false;
        } else {
            desc.setError(null);
            AppData.setpostDescription(descriptionText);
        }


        // The email comes from the saved session on every validate call; uploadmusicband and
        // musicbandrenewedit send it as the email parameter.
        SessionManager session = new SessionManager(getApplicationContext());

        Map<String, String> user = session.getUserDetails();

        email = user.get("email");

        return valid;
    }

    /**
     * Dismisses and drops any open progress dialog when the activity leaves the foreground.
     * Callbacks that arrive later find the field null and skip their dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(progressDialog != null && progressDialog.isShowing() ){
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    //uploding the image to server
    public void uploadmusicband() {
        // Posts a new listing to endpoint ("65","3"). The dialog appears first and the request is
        // queued at the very end, so Volley builds the params when it sends, not when this method
        // runs.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Dismissed and then set to null, so onPause and any later callback skip
                        // it.
                        if(progressDialog != null && progressDialog.isShowing() ){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Disimissing the progress dialog

                        //Showing toast message of the response
                        if (s.contains("success")) {


                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder msg = new AlertDialog.Builder(MusicBandPostActivity.this);
                            msg.setView(dialoglayout);
                            msg.setIcon(R.mipmap.ic_launcher);
                            TextView show = (TextView) dialoglayout.findViewById(R.id.msg);
                            // The message joins three strings around the post end date, read from
                            // AppData when the response arrives.
                            show.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            msg.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    MusicBandPostActivity.this.finish();
                                    // Okay finishes both this activity and the one held in
                                    // MainForm.fa2.
                                    MainForm.fa2.finish();

                                }
                            });

                            msg.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // The raw server body becomes the toast text.
                            text.setText(s);

                            Toast toast = new Toast(MusicBandPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The dialog is dismissed but the field is kept. With no retries set
                        // below, this runs after the first failure or after the 30-second timeout.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(MusicBandPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Volley calls this while building the POST body, so every value reflects the form and
            // AppData at send time.
            @Override
            protected Map<String, String> getParams() {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);

                //Getting the form values
                String title = AppData.getposttitle().replace("'", "\'");
                String owner = AppData.getpostowner().replace("'", "\'");
                String available = AppData.getpostMusicbandAvail();
                String area = AppData.getpostarea();
                String time1 = time36.getText().toString();
                String time2 = time37.getText().toString();
                String holidayss = holidays.getText().toString().replace("'", "\'");
                String description = desc.getText().toString().replace("'", "\'");
                String address = AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();

                // The "moreimage" field is always sent. Entries are joined as "[a, b, c]", and a
                // null slot is left out. The Base64 alphabet contains no comma, so ", " only ever
                // appears between entries.
                String encodedMoreImageDara;
                // If no extra images were picked or loaded, the main image is encoded again (on
                // each call) and sent as the only entry.
                encodedMoreImageDara = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("description", description);
                params.put("available", available);
                params.put("address", address);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holidayss);
                params.put("contno", contno);
                // Type "0" sends a fixed amount of "1.0" with empty dates and payment id. Other
                // types send whatever values AppData holds for them.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                // catnum carries the category code followed by a comma.
                params.put("catnum", "65,");
                params.put("moreimage", encodedMoreImageDara);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        // A new queue is made for each request, and the helper at the end of the class stops it
        // after that request.
        RequestQueue requestQueue = null;
        //calling the request queue
        if (Build.VERSION.SDK_INT <= 19){
            try
            {
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),this);
                // progressDialog is still the one shown at the start of this method, because the
                // request has not been queued yet.
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // Volley's URL connection stack with a custom socket factory. If the factory
                // cannot be built, the default stack is used and the request still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else {
            requestQueue = Volley.newRequestQueue(this);
        }
        // 30 seconds gives a 30,000 ms timeout with 0 retries, so a single slow or failed attempt
        // goes straight to the error listener. The backoff multiplier only matters when there are
        // retries.
        RetryPolicy policy = new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);

    }


    // Resubmits an edited music band post
    public void musicbandrenewedit() {
        // Sends the form again for the post whose id is in AppData, to endpoint ("65","5"). The
        // fields match uploadmusicband plus id, without moreimage or catnum. email is filled only
        // by validate, so validate must have run on this instance first or Hashtable rejects the
        // null.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        //Showing the progress dialog
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Same dismiss-then-null step as the new-post handler.
                        if(progressDialog != null && progressDialog.isShowing() ){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Disimissing the progress dialog

                        //Showing toast message of the response
                        if (s.contains("success")) {


                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder msg = new AlertDialog.Builder(MusicBandPostActivity.this);
                            msg.setView(dialoglayout);
                            msg.setIcon(R.mipmap.ic_launcher);
                            TextView show = (TextView) dialoglayout.findViewById(R.id.msg);
                            show.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            msg.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    MusicBandPostActivity.this.finish();
                                    // As with a new post, success finishes both this activity and
                                    // MainForm.fa2.
                                    MainForm.fa2.finish();

                                }
                            });

                            msg.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(MusicBandPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(MusicBandPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);

                //Getting the form values
                String title = AppData.getposttitle().replace("'", "\'");
                String owner = AppData.getpostowner().replace("'", "\'");
                String available = AppData.getpostMusicbandAvail();
                String area = AppData.getpostarea();
                String time1 = time36.getText().toString();
                String time2 = time37.getText().toString();
                String holidayss = holidays.getText().toString().replace("'", "\'");
                String description = desc.getText().toString().replace("'", "\'");
                String address = AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // id identifies the post the server is to update.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("description", description);
                params.put("available", available);
                params.put("address", address);
                params.put("contno", contno);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holidayss);
                // Same payment rule as for a new post: type "0" sends fixed values, other types
                // send AppData's.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        RequestQueue requestQueue = null;
        //calling the request queue
        if (Build.VERSION.SDK_INT <= 19){
            try
            {
                // Same provider and TLS setup as uploadmusicband; a Play services failure stops
                // this request before it is queued.
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same single-attempt, 30-second policy as the other requests.
        RetryPolicy policy = new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    public void musicbandrenew() {
        // Renews an existing post at endpoint ("65","4"); onCreate calls it when the "renew" extra
        // is "renew". Only sha, the post id, the payment fields and flag "1" are sent, so none of
        // the form views are read.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        //Showing the progress dialog
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if(progressDialog != null && progressDialog.isShowing() ){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Disimissing the progress dialog

                        //Showing toast message of the response
                        if (s.contains("success")) {


                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder msg = new AlertDialog.Builder(MusicBandPostActivity.this);
                            msg.setView(dialoglayout);
                            msg.setIcon(R.mipmap.ic_launcher);
                            TextView show = (TextView) dialoglayout.findViewById(R.id.msg);
                            show.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            msg.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike the new-post and edit paths, success finishes only
                                    // this activity.
                                    MusicBandPostActivity.this.finish();

                                }
                            });

                            msg.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(MusicBandPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(MusicBandPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // For category type "0" the renewal sends fixed values; for other types it sends
                // the payment data AppData holds.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");

                //returning parameters
                return params;
            }
        };
        RequestQueue requestQueue = null;
        //calling the request queue
        if (Build.VERSION.SDK_INT <= 19){
            try
            {
                // Same provider and TLS setup as the other requests; a failure here means the
                // renewal is never sent.
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else {
            requestQueue = Volley.newRequestQueue(this);
        }
        RetryPolicy policy = new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    public void musicbandda() {
        // Deactivates the post whose id is in AppData by posting to endpoint ("65","6"); onCreate
        // calls it when the "renew" extra is "deactive". The progress text reads "Processing..."
        // rather than "Uploading...".
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if(progressDialog != null && progressDialog.isShowing() ){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {


                            LayoutInflater inflater = getLayoutInflater();
                            // The success dialog uses the alertboxda layout, and no text is set on
                            // it here.
                            View dialoglayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder msg = new AlertDialog.Builder(MusicBandPostActivity.this);
                            msg.setView(dialoglayout);
                            msg.setIcon(R.mipmap.ic_launcher);

                            msg.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Success finishes only this activity.
                                    MusicBandPostActivity.this.finish();
                                }
                            });
                            msg.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(MusicBandPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        // This error toast shows the Volley error's own message instead of the
                        // shared errorvolley string the other requests use.
                        text.setText("Failed to Submit!" + volleyError.getMessage());

                        Toast toast = new Toast(MusicBandPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" here, where the other three requests send "1".
                params.put("flag", "2");

                //returning parameters
                return params;
            }
        };
        RequestQueue requestQueue = null;
        //calling the request queue
        if (Build.VERSION.SDK_INT <= 19){
            try
            {
                // Same provider and TLS setup as the other requests; on failure the deactivation
                // is not sent.
                ProviderInstaller.installIfNeeded(this);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else {
            requestQueue = Volley.newRequestQueue(this);
        }
        RetryPolicy policy = new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // The stop hook is registered on the queue before the request is added to it.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
