/*
 * Shows a form for listing a garment store and submits it, renews it, or deactivates it through
 * four POST requests. Submit checks connectivity, then runs validate(), which turns the checkboxes
 * into pipe-separated static strings and stores the description, brand, holidays and session
 * email. It then either posts the listing at once through garment() or hands off to
 * PaymentActivity, depending on MainActivity's category type. garment() and garmentrenewedit()
 * later read that saved state, together with AppData, when Volley asks for the request parameters.
 * A launch extra of "renew" or "deactive" makes onCreate start garmentrenew() or garmentda() right
 * away. Every request shares one lazily built RequestQueue and one progress dialog, and onPause
 * and onDestroy tear both down.
 */
package com.obdetec.terminator.gsmart.garments;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Its static fields (the current instance, the four availability strings and the brand) live
 * beyond any one activity instance, so any class can read what the last validate() call stored,
 * and a new instance starts with the previous instance's values.
 */
public class PostGarmentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built by whichever network method runs first and reused by the later ones. onDestroy stops
     * it and nulls it.
     */
    private RequestQueue requestQueue;

    private ImageView imageView;
    /**
     * The cropped main image, set only when a crop result arrives while MoreImg is false. It stays
     * null until then, and getStringImage needs it to be non-null when the request parameters are
     * built.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * The three sub-category panels. Main-category checkboxes one, two and three show or hide
     * them.
     */
    private LinearLayout ll1,ll2,ll3;
    /**
     * The ac boxes are the main categories and feed avail1. The mw, ww and kw groups feed avail2,
     * avail3 and avail4 in that order, each in declaration order.
     */
    private CheckBox garm_ac1,garm_ac2,garm_ac3,garm_mw1,garm_mw2,garm_mw3,garm_mw4,garm_mw5,garm_mw6,garm_mw7,garm_mw8,garm_ww1,garm_ww2,garm_ww3,garm_ww4,garm_ww5,garm_ww6,garm_ww7,garm_kw1,garm_kw2,garm_kw3,garm_kw4,garm_kw5;
    /**
     * Holds the brand field's text, copied in by validate() only when the field is not empty.
     */
    private static String brands;
    private EditText desc, brand, holidays;
    /**
     * Built by validate() and sent as the category, mensw, womwnsw and kidsw parameters. The three
     * sub-category strings fall back to "Not Available" when no box in their group is checked.
     */
    private static String avail1,avail2,avail3,avail4;
    /**
     * Set in validate() from the session's "email" entry, so it is null until validate() has run
     * at least once in this instance.
     */
    private String email;
	/**
	 * At most one dialog is held at a time. Every handler dismisses it and sets it to null, so a
	 * later callback or onPause finds null and skips the dismiss.
	 */
	ProgressDialog progressDialog;
    /**
     * Scratch values shared by all four time pickers. Each click overwrites them with the current
     * time just before its dialog opens.
     */
    private int hours,minutes;
	private TextView time1, time2, time3, time4;
    private Button Submit, buttonChoose,buttonMap, buttonChoose2;
    private Calendar calendar1,calendar2,calendar3,calendar4;
	/**
	 * The instance most recently created. onDestroy clears it only while it still points at the
	 * instance being destroyed.
	 */
	static PostGarmentActivity postGarment;
    public static String getAvail1() {
        return avail1;
    }
    /**
     * The setters write the static field, so a value stored by one instance is what every getter
     * returns until the next write.
     */
    public static void setAvail1(String avail1) {
        PostGarmentActivity.avail1 = avail1;
    }
    public static String getAvail2() {
        return avail2;
    }
    public static void setAvail2(String avail2) {
        PostGarmentActivity.avail2 = avail2;
    }
    public static String getAvail3() {
        return avail3;
    }
    public static void setAvail3(String avail3) {
        PostGarmentActivity.avail3 = avail3;
    }
    public static String getAvail4() {
        return avail4;
    }
    public static void setAvail4(String avail4) {
        PostGarmentActivity.avail4 = avail4;
    }
    public static String getbrands() {
        return brands;
    }
    public static void setbrands(String brands) {
        PostGarmentActivity.brands = brands;
    }

    /**
     * Inflates the form and may start a renew or deactivate request before any view is bound. It
     * then wires the time fields, checkboxes and buttons, publishes this instance, and finally
     * calls getCatType("3") on MainActivity's static fa.
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_postgarment);
        // A launch with no extras returns null here and skips both requests. An unrecognised
        // "renew" value also starts neither request.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            String renew=intent.getString("renew");
            if(renew!=null && renew.equals("renew")) {

                // Starts right after setContentView and before the fields are bound. That works
                // because garmentrenew's parameters come only from AppData and MainActivity, not
                // from this form's views.
                garmentrenew();

            }else if(renew!=null && renew.equals("deactive")) {

                garmentda();

            }
        }
        // Published before the views are looked up, so getPostGarment() can return this instance
        // while onCreate is still running.
        postGarment = this;
        Submit = (Button)findViewById(R.id.Submit);
		time1 = (TextView) findViewById(R.id.cmtime);
		time2 = (TextView) findViewById(R.id.cmtime1);
		time3 = (TextView) findViewById(R.id.cetime);
		time4 = (TextView) findViewById(R.id.cetime1);
		// All four time fields share this activity as their listener. onClick tells them apart by
		// comparing the clicked view with each field.
		time1.setOnClickListener(this);
		time2.setOnClickListener(this);
		time3.setOnClickListener(this);
		time4.setOnClickListener(this);
        garm_ac1=(CheckBox)findViewById(R.id.garm_ac1);
        garm_ac2=(CheckBox)findViewById(R.id.garm_ac2);
        garm_ac3=(CheckBox)findViewById(R.id.garm_ac3);
        garm_mw1=(CheckBox)findViewById(R.id.garm_mw1);
        garm_mw2=(CheckBox)findViewById(R.id.garm_mw2);
        garm_mw3=(CheckBox)findViewById(R.id.garm_mw3);
        garm_mw4=(CheckBox)findViewById(R.id.garm_mw4);
        garm_mw5=(CheckBox)findViewById(R.id.garm_mw5);
        garm_mw6=(CheckBox)findViewById(R.id.garm_mw6);
        garm_mw7=(CheckBox)findViewById(R.id.garm_mw7);
        garm_mw8=(CheckBox)findViewById(R.id.garm_mw8);
        garm_ww1=(CheckBox)findViewById(R.id.garm_ww1);
        garm_ww2=(CheckBox)findViewById(R.id.garm_ww2);
        garm_ww3=(CheckBox)findViewById(R.id.garm_ww3);
        garm_ww4=(CheckBox)findViewById(R.id.garm_ww4);
        garm_ww5=(CheckBox)findViewById(R.id.garm_ww5);
        garm_ww6=(CheckBox)findViewById(R.id.garm_ww6);
        garm_ww7=(CheckBox)findViewById(R.id.garm_ww7);
        garm_kw1=(CheckBox)findViewById(R.id.garm_kw1);
        garm_kw2=(CheckBox)findViewById(R.id.garm_kw2);
        garm_kw3=(CheckBox)findViewById(R.id.garm_kw3);
        garm_kw4=(CheckBox)findViewById(R.id.garm_kw4);
        garm_kw5=(CheckBox)findViewById(R.id.garm_kw5);
        holidays =(EditText)findViewById(R.id.garmentHolidays);
        desc = (EditText) findViewById(R.id.Discription);
        brand = (EditText) findViewById(R.id.garm_brand);
        // Pans the window instead of resizing it, so the long form keeps its layout when the
        // keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Submit runs in order: connectivity check, then validate(), then the image check, then
        // either a direct post or payment. Each failed step stops the chain and shows its own
        // message.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Without a network, nothing is validated or sent. Only a custom toast is shown.
                if(!ApiEndpoints.isNetworkStatusAvialable(PostGarmentActivity.this)){
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostGarmentActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }else {
                if(validate()) {
                // The image view's visibility stands in for "a main image was cropped", because it
                // is made visible only after a crop succeeds. Submitting earlier reopens the
                // chooser.
                if (imageView.getVisibility() == View.VISIBLE) {
                        // A category type of "0" posts straight away. Any other value records the
                        // payment category and opens PaymentActivity. For example, type "2" stores
                        // the pay category type "type2".
                        if (MainActivity.getcattype().equals("0")){
                            garment();
                           }else {
                            MainActivity.setpaycat("Garment Stores");
                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                            Intent intent = new Intent(PostGarmentActivity.this, PaymentActivity.class);
                            startActivity(intent);
                        }

                    } else {
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.chimg);
                        Toast toast = new Toast(PostGarmentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        // Opens the cropper right after the toast, so the user can supply the
                        // missing image without pressing another button.
                        showFileChooser();
                    }
                }
                }
            }

        });
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        // Bound after Submit's listener is set. This is fine because the listener reads imageView
        // only when clicked.
        imageView = (ImageView) findViewById(R.id.imageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        // This button is made visible only after the main image has been cropped. It starts the
        // extra-image picker.
        buttonChoose2 = (Button) findViewById(R.id.garmentImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 matches the Pix branch in onActivityResult, and 5 is passed as
                // the selection count.
                Pix.start(PostGarmentActivity.this, 100, 5);
            }
        });
        ll1= (LinearLayout) findViewById(R.id.llmen);
        ll2= (LinearLayout) findViewById(R.id.llwomen);
        ll3= (LinearLayout) findViewById(R.id.llkids);
        // Each main-category checkbox shows its panel when checked and hides it when unchecked.
        // Hiding a panel does not uncheck the boxes inside it, and validate() still counts them.
        garm_ac1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(garm_ac1.isChecked()){
                    ll1.setVisibility(View.VISIBLE);
                }else {
                    ll1.setVisibility(View.GONE);
                }
            }
        });
        garm_ac2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(garm_ac2.isChecked()){
                    ll2.setVisibility(View.VISIBLE);
                }else {
                    ll2.setVisibility(View.GONE);
                }
            }
        });
        garm_ac3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(garm_ac3.isChecked()){
                    ll3.setVisibility(View.VISIBLE);
                }else {
                    ll3.setVisibility(View.GONE);
                }
            }
        });
		// Runs after every view and listener is bound. It passes the same category "3" that
		// garment() sends in its endpoint lookup and catnum.
		MainActivity.fa.getCatType("3");
    }

    /**
     * Returns the instance most recently assigned in onCreate, or null before any has been
     * created or once it is destroyed.
     */
    public static PostGarmentActivity getPostGarment() {
        return postGarment;
    }

    //method to show file chooser
    private boolean MoreImg = false;

    /**
     * Clears MoreImg so that the next crop result fills the main image rather than an extra-image
     * slot.
     */
    private void showFileChooser() {
        MoreImg = false;
        // With no source URI, the cropper first lets the user pick an image. The 80:53 ratio is
        // fixed, so the main image always has that shape.
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(this);
    }




    /**
     * Compresses a bitmap to JPEG and returns it as Base64 text. Above 2,000,000 bytes of pixel
     * data, the image is first halved in each dimension and then saved at quality 40. For example,
     * a 1000x600 ARGB bitmap (2,400,000 bytes) becomes 500x300 at quality 40, while a 600x600 one
     * (1,440,000 bytes) is saved whole at quality 80. bmp must not be null.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap bm = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else    bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // With Base64.DEFAULT, the encoded text contains line breaks.
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }



    /**
     * One Base64 string per extra image, sized to the number of images picked through Pix. It is
     * replaced each time a new Pix result arrives.
     */
    private String[] encodedImages;
    /**
     * mi_no is the next slot to fill and mi_num is the last valid index. Both are set in the Pix
     * branch of onActivityResult.
     */
    private int  mi_no = 0, mi_num;

    //handling the image chooser activity result

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two result sources. A crop result goes to the main image or an extra-image slot
        // depending on MoreImg. A Pix result (request 100) starts one crop per picked file. Any
        // other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked, so that the error branch can report
            // result.getError().
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // MoreImg is false after showFileChooser() and true after a Pix result. It decides
                // whether this crop replaces the main image or fills the next extra slot.
                if (!MoreImg) {
                    try {
                        //getting the image Uri
                        Uri imageUri = result.getUri();
                        //getting bitmap object from uri
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Extra images can be added only after a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a load failure, the previous bitmap and visibility stay unchanged.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Fills encodedImages in the order the crop results arrive, encoding each one
                    // immediately with getStringImage.
                    try {
                        Uri imageUri = result.getUri();
                        //getting bitmap object from uri
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        encodedImages[mi_no] = getStringImage(bitmap);
                        // mi_no stops at mi_num. With three picks, mi_num is 2 and the results
                        // fill slots 0, 1 and 2. After the third, mi_no stays at 2, so any further
                        // extra crop result overwrites slot 2.
                        if(mi_no < mi_num) {
                            mi_no++;
                        }
                        // Shows the array's length, meaning the total number picked, not how many
                        // have been cropped so far. With three picks, each crop says "3 Images are
                        // Selected".
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop (neither OK nor the error code) is ignored without a message.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }


        else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Resets the slots and the fill index, so a new Pix batch discards any earlier extra
            // images.
            encodedImages = new String[returnValue.size()];
            mi_no = 0;
            File imgFile;
            for (int i = 0; i < returnValue.size(); i++) {
                // Every pass assigns the same value, the last index of the picked list.
                mi_num = returnValue.size()-1;

                String img_path = returnValue.get(i);
                try {

                        imgFile = new File(img_path);
                        // Set before each crop is launched, so every resulting crop lands in the
                        // extra-image branch rather than replacing the main image.
                        MoreImg = true;
                        // Starts one crop activity per picked path, all queued at once. Extra
                        // images use a 40:53 ratio, unlike the 80:53 main image.
                        CropImage.activity(Uri.fromFile(new File(imgFile.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(this);

                }catch (NullPointerException e){e.printStackTrace();}
            }
            // Shown once, after all the crop activities have been started, and tells the user to
            // crop each image in turn.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }
    }

	/**
	 * Opens a time picker for whichever of the four time fields was clicked. Each picker writes
	 * its own field only, so the fields are independent.
	 */
	@Override
	public void onClick(View view) {
        if (view == time1) {
            // Process to get Current Time
            calendar1 = Calendar.getInstance();
            hours = calendar1.get(Calendar.HOUR_OF_DAY);
            minutes = calendar1.get(Calendar.MINUTE);
			// Launch Time Picker Dialog
			TimePickerDialog tpd = new TimePickerDialog(PostGarmentActivity.this,
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hour, int minute) {
							// Display Selected time in textbox
							time1.setText(String.format("%02d:%02d",hour,minute));
						}
					}, hours, minutes, false);
			tpd.show();
		}
        // Same flow as the first field, but writes the second time field.
        if (view == time2) {
            // Process to get Current Time
            calendar2 = Calendar.getInstance();
            hours = calendar2.get(Calendar.HOUR_OF_DAY);
            minutes = calendar2.get(Calendar.MINUTE);
			// Launch Time Picker Dialog
			TimePickerDialog tpd = new TimePickerDialog(PostGarmentActivity.this,
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hour, int minute) {
							// Display Selected time in textbox
							time2.setText(String.format("%02d:%02d",hour,minute));
						}
					}, hours, minutes, false);
			tpd.show();
		}
        // Same flow as the first field, but writes the third time field.
        if (view == time3) {
            // Process to get Current Time
            calendar3 = Calendar.getInstance();
            hours = calendar3.get(Calendar.HOUR_OF_DAY);
            minutes = calendar3.get(Calendar.MINUTE);
			// Launch Time Picker Dialog
			TimePickerDialog tpd = new TimePickerDialog(PostGarmentActivity.this,
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hour, int minute) {
							// Display Selected time in textbox
							time3.setText(String.format("%02d:%02d",hour,minute));
						}
					}, hours, minutes, false);
			tpd.show();
		}
        // Same flow as the first field, but writes the fourth time field.
        if (view == time4) {
            // Process to get Current Time
            calendar4 = Calendar.getInstance();
            hours = calendar4.get(Calendar.HOUR_OF_DAY);
            minutes = calendar4.get(Calendar.MINUTE);
			// Launch Time Picker Dialog
			TimePickerDialog tpd = new TimePickerDialog(PostGarmentActivity.this,
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker view, int hour, int minute) {
							// Display Selected time in textbox
							time4.setText(String.format("%02d:%02d",hour,minute));
						}
					}, hours, minutes, false);
			tpd.show();
		}
		
	}

    /**
     * Runs every check without returning early, so all field errors appear at once. Besides
     * returning the verdict, it rewrites the four availability strings, stores the description,
     * brand and holidays, and reloads the email. The network methods depend on these side effects.
     */
    boolean validate()
    {
        boolean valid=true;
        //Check Product Categories
        avail1="";
        // Labels are joined with " | ". If the first and third boxes are checked, the result is
        // "<first> | <third>". If only the second is checked, the result is "<second> | ", with a
        // trailing separator.
        if(garm_ac1.isChecked()){avail1=avail1+garm_ac1.getText().toString()+" | ";}
        if(garm_ac2.isChecked()){avail1=avail1+garm_ac2.getText().toString()+" | ";}
        if(garm_ac3.isChecked()){avail1=avail1+garm_ac3.getText().toString();}
        // With no main category checked, the form is invalid. avail1 stays empty and is still
        // stored.
        if(avail1.equals("")){valid=false;
			View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText("Please Choose at least One of main Categories");
			Toast toast = new Toast(PostGarmentActivity.this);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			toast.show();
			}
        // Assigns the same static that the lines above already built. The setter call changes
        // nothing further.
        setAvail1(avail1);
        //Check Men Sub Categories
        avail2="";
        // Only the last box in this group adds no separator after its label.
        if(garm_mw1.isChecked()){avail2=avail2+garm_mw1.getText().toString()+" | ";}
        if(garm_mw2.isChecked()){avail2=avail2+garm_mw2.getText().toString()+" | ";}
        if(garm_mw3.isChecked()){avail2=avail2+garm_mw3.getText().toString()+" | ";}
        if(garm_mw4.isChecked()){avail2=avail2+garm_mw4.getText().toString()+" | ";}
        if(garm_mw5.isChecked()){avail2=avail2+garm_mw5.getText().toString()+" | ";}
        if(garm_mw6.isChecked()){avail2=avail2+garm_mw6.getText().toString()+" | ";}
        if(garm_mw7.isChecked()){avail2=avail2+garm_mw7.getText().toString()+" | ";}
        if(garm_mw8.isChecked()){avail2=avail2+garm_mw8.getText().toString();}
		// An empty group is replaced by the placeholder, which the check below treats as "nothing
		// chosen".
		if(avail2.equals("")){avail2="Not Available";}
        setAvail2(avail2);
        //Check Women Sub Categories
        avail3="";
        if(garm_ww1.isChecked()){avail3=avail3+garm_ww1.getText().toString()+" | ";}
        if(garm_ww2.isChecked()){avail3=avail3+garm_ww2.getText().toString()+" | ";}
        if(garm_ww3.isChecked()){avail3=avail3+garm_ww3.getText().toString()+" | ";}
        if(garm_ww4.isChecked()){avail3=avail3+garm_ww4.getText().toString()+" | ";}
        if(garm_ww5.isChecked()){avail3=avail3+garm_ww5.getText().toString()+" | ";}
        if(garm_ww6.isChecked()){avail3=avail3+garm_ww6.getText().toString()+" | ";}
        if(garm_ww7.isChecked()){avail3=avail3+garm_ww7.getText().toString();}
		if(avail3.equals("")){avail3="Not Available";}
        setAvail3(avail3);
        //Check kids Sub Categories
        avail4="";
        if(garm_kw1.isChecked()){avail4=avail4+garm_kw1.getText().toString()+" | ";}
        if(garm_kw2.isChecked()){avail4=avail4+garm_kw2.getText().toString()+" | ";}
        if(garm_kw3.isChecked()){avail4=avail4+garm_kw3.getText().toString()+" | ";}
        if(garm_kw4.isChecked()){avail4=avail4+garm_kw4.getText().toString()+" | ";}
        if(garm_kw5.isChecked()){avail4=avail4+garm_kw5.getText().toString();}
		if(avail4.equals("")){avail4="Not Available";}
        setAvail4(avail4);
		// At least one sub-category from any of the three groups is required, whether or not its
		// panel is currently visible.
		if(avail4.equals("Not Available") && avail2.equals("Not Available") && avail3.equals("Not Available")){valid=false;
			View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText("Please Choose at least One of sub Categories");
			Toast toast = new Toast(PostGarmentActivity.this);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
			toast.show();
			}
        // Each empty time field gets its own error marker. Filled fields have their error cleared,
        // so a corrected field loses its old marker.
        if (time1.getText().toString().isEmpty()) {
            time1.setError("Please select time");
            valid = false;
        } else {
            time1.setError(null);
        }
        if (time2.getText().toString().isEmpty()) {
            time2.setError("Please select time");
            valid = false;
        } else {
            time2.setError(null);
        }
        if (time3.getText().toString().isEmpty()) {
            time3.setError("Please select time");
            valid = false;
        } else {
            time3.setError(null);
        }
        if (time4.getText().toString().isEmpty()) {
            time4.setError("Please select time");
            valid = false;
        } else {
            time4.setError(null);
        }

        // The description reaches AppData only when it is not empty. Otherwise the previously
        // stored value stays in AppData.
        if(desc.getText().toString().isEmpty()){desc.setError("Enter description");valid = false;}else {desc.setError(null);AppData.setpostDescription(desc.getText().toString());}
        // The brand is stored in the static brands field. The request parameters read the brand
        // field directly, though.
        if(brand.getText().toString().isEmpty()){brand.setError("Enter brand");valid = false;}else {brand.setError(null);setbrands(brand.getText().toString());}
        // Holidays go to AppData, and garment() sends AppData's value rather than re-reading this
        // field.
        if(holidays.getText().toString().isEmpty()){holidays.setError("Enter Holidays");valid = false;}else {holidays.setError(null);AppData.setpostHolidays(holidays.getText().toString());}
        // The email is reloaded from the session on every call, so the request sends whatever user
        // is signed in at submit time.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }

    /**
     * Dismisses any visible dialog and drops it. A response that arrives later finds null and
     * skips the dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Hide the progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts a new listing. It shows the dialog, builds the request, prepares the shared queue, and
     * enqueues. The parameters are gathered only when Volley asks for them, so they reflect the
     * form and AppData at send time.
     */
    public void garment() {

        progressDialog = new ProgressDialog(PostGarmentActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The URL comes from ApiEndpoints with ("3","3"). The renew-edit, renew and deactivate
        // methods pass "5", "4" and "6" as the second argument.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        //Disimissing the progress dialog
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Showing toast message of the response
                        if (s.contains("success")) {
							LayoutInflater inflater = getLayoutInflater();
							View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
							alertpay.setBackgroundResource(android.R.color.transparent);

							AlertDialog.Builder alert = new AlertDialog.Builder(PostGarmentActivity.this);
							alert.setView(alertpay);
							alert.setIcon(R.mipmap.ic_launcher);

							TextView msg = (TextView) alertpay.findViewById(R.id.msg);
							// The confirmation text includes AppData's stored end date between two
							// fixed strings.
							msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
							alert.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									// Closes this form and also MainForm's static fa2 activity.
									finish();
									MainForm.fa2.finish();
								}
							});
							alert.show();
                        }else {
							View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
							TextView text = (TextView) layout.findViewById(R.id.text);
							// The raw server response becomes the error message.
							text.setText(s);
							Toast toast = new Toast(PostGarmentActivity.this);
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
                        //Dismissing the progress dialog and showing error toast
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Network failures and timeouts show one generic message, because the
                        // retry policy allows no retry.
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
						TextView text = (TextView) layout.findViewById(R.id.text);
						text.setText("Failed to Submit! " + getString(R.string.errorvolley));
						Toast toast = new Toast(PostGarmentActivity.this);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.setView(layout);
						toast.show();
                    }
                }) {
            //Overriding getParams
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);



                //Creating parameters
                String title = AppData.getposttitle();
                // Volley calls getParams when it builds the request body, so the image is encoded
                // and the fields are read at that moment.
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays1 = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                // A Hashtable rejects null values. Any getter here returning null, such as email
                // before validate() has run, throws NullPointerException when put.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'","'"));
                params.put("contactno", contno);
                // The four availability strings come from the statics set by the last validate()
                // call.
                params.put("category", getAvail1());
                params.put("mensw", getAvail2());
                params.put("womwnsw", getAvail3());
                params.put("kidsw", getAvail4());
                params.put("image", image);
                // The time fields are sent as displayed, in "HH:mm" form or empty.
                params.put("time1",time1.getText().toString());
                params.put("time2",time2.getText().toString());
                params.put("time3",time3.getText().toString());
                params.put("time4",time4.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                params.put("brand",brand.getText().toString().replace("'","'"));
                params.put("holidays",holidays1.replace("'","'"));
                // A category type of "0" sends amount "1.0" with empty dates and payment id. Other
                // types send the values AppData holds from the payment flow.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                params.put("amount",AppData.getpostamount());
                params.put("dateadded",AppData.getpostadddate());
                params.put("dateend",AppData.getpostenddate());
                params.put("payid",AppData.getpostpayid());
                    }

                // flag "1" is also sent by the renew-edit and renew requests, while the deactivate
                // request sends "2". Only this request adds catnum.
                params.put("flag", "1");
                params.put("catnum", "3,");
                // The state and city identifiers come from AppData.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };
        //building the socket factory for communication
        // API 19 and below go through ProviderInstaller and a HurlStack built on TLSSocketFactory;
        // newer versions use Volley's default stack. If Play services cannot update the provider,
        // the method returns and the request is never queued.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                // The request is never queued, so the dialog has to be closed here or it would
                // stay on screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            }

            HurlStack hurlStack = null;
            try {
                // Builds the stack on TLSSocketFactory. If that factory cannot be created, the
                // code falls back to a plain HurlStack and logs the failure.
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
            //Creating a Request Queue

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else{
            // Newer API levels use Volley's default stack. An existing queue is reused whatever
            // stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // 30 second timeout, 0 retries, backoff multiplier 1.0. With no retries, a POST that times
        // out is not sent a second time. The RequestQueue is built on the first call and reused.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }
    /**
     * Same as garment() except that it adds the listing id, drops catnum and uses endpoint
     * ("3","5"). On success, it likewise closes this activity and MainForm's fa2.
     */
    public void garmentrenewedit() {

        progressDialog = new ProgressDialog(PostGarmentActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        // The dialog is shown before the request is built, so every early return below must
        // dismiss it.
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        //Disimissing the progress dialog
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Showing toast message of the response
                        if (s.contains("success")) {
							LayoutInflater inflater = getLayoutInflater();
							View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
							alertpay.setBackgroundResource(android.R.color.transparent);

							AlertDialog.Builder alert = new AlertDialog.Builder(PostGarmentActivity.this);
							alert.setView(alertpay);
							alert.setIcon(R.mipmap.ic_launcher);

							TextView msg = (TextView) alertpay.findViewById(R.id.msg);
							msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
							alert.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									finish();
									MainForm.fa2.finish();
								}
							});
							alert.show();
                        }else {
							View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
							TextView text = (TextView) layout.findViewById(R.id.text);
							text.setText(s);
							Toast toast = new Toast(PostGarmentActivity.this);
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
                        //Dismissing the progress dialog and showing error toast
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
						TextView text = (TextView) layout.findViewById(R.id.text);
						text.setText("Failed to Submit! " + getString(R.string.errorvolley));
						Toast toast = new Toast(PostGarmentActivity.this);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.setView(layout);
						toast.show();
                    }
                }) {
            //Overriding getParams
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);



                //Creating parameters
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays1 = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                // The id identifies which existing listing is replaced. It comes from AppData, not
                // from this form.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "'"));
                params.put("contactno", contno);
                params.put("category", getAvail1());
                params.put("mensw", getAvail2());
                params.put("womwnsw", getAvail3());
                params.put("kidsw", getAvail4());
                params.put("image", image);
                params.put("time1",time1.getText().toString());
                params.put("time2",time2.getText().toString());
                params.put("time3",time3.getText().toString());
                params.put("time4",time4.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                params.put("brand",brand.getText().toString().replace("'","'"));
                params.put("holidays",holidays1.replace("'","'"));
                // Same amount and date rule as garment(), keyed on the category type at send time.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }

                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };
        //building the socket factory for communication
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                // Early exit when Play services cannot update the security provider, so the dialog
                // must close here.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            //Creating a Request Queue

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // Same timeout and no-retry policy as garment().
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing. It is started from onCreate when the "renew" extra is present,
     * and it sends only the id, payment fields and flag "1" to endpoint ("3","4"). On success, it
     * finishes only this activity.
     */
    public void garmentrenew() {

        progressDialog = new ProgressDialog(PostGarmentActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // None of these parameters depend on the form's views, which is why this request can start
        // before they are bound.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        //Disimissing the progress dialog
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Showing toast message of the response
                        if (s.contains("success")) {
							LayoutInflater inflater = getLayoutInflater();
							View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
							alertpay.setBackgroundResource(android.R.color.transparent);

							AlertDialog.Builder alert = new AlertDialog.Builder(PostGarmentActivity.this);
							alert.setView(alertpay);
							alert.setIcon(R.mipmap.ic_launcher);

							TextView msg = (TextView) alertpay.findViewById(R.id.msg);
							msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
							alert.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									// Unlike garment(), this finishes only this activity and
									// leaves MainForm open.
									finish();
								}
							});
							alert.show();
                        }else {
							View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
							TextView text = (TextView) layout.findViewById(R.id.text);
							text.setText(s);
							Toast toast = new Toast(PostGarmentActivity.this);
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
                        //Dismissing the progress dialog and showing error toast
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
						TextView text = (TextView) layout.findViewById(R.id.text);
						text.setText("Failed to Submit! " + getString(R.string.errorvolley));
						Toast toast = new Toast(PostGarmentActivity.this);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.setView(layout);
						toast.show();
                    }
                }) {
            //Overriding getParams
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {



                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                // The id must already be in AppData when Volley builds the body, because nothing
                // in this class sets it.
                params.put("id", AppData.getpostid());
                // Chooses the payment parameters by category type at send time, as garment() does.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }

                params.put("flag", "1");
                //returning parameters
                return params;
            }
        };
        //building the socket factory for communication
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                // Early exit without queueing, so the dialog is cleared here.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            }

            HurlStack hurlStack = null;
            try {
                // The same TLS stack setup as the other requests, with the same fallback.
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
            //Creating a Request Queue

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // A 30-second timeout with no retry, so a slow renewal is reported as a failure rather
        // than sent twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }
    /**
     * Started from onCreate for the "deactive" extra. It sends only sha, the listing id and flag
     * "2" to endpoint ("3","6"), shows "Processing...", and finishes this activity when the user
     * confirms success.
     */
    public void garmentda() {

        progressDialog = new ProgressDialog(PostGarmentActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        //Disimissing the progress dialog
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        //Showing toast message of the response
                        if (s.contains("success")) {
							LayoutInflater inflater = getLayoutInflater();
							// Uses the alertboxda layout and sets no message text, unlike the
							// other success dialogs.
							View alertpay = inflater.inflate(R.layout.alertboxda,(ViewGroup) findViewById(R.id.alertpay));
							alertpay.setBackgroundResource(android.R.color.transparent);

							AlertDialog.Builder alert = new AlertDialog.Builder(PostGarmentActivity.this);
							alert.setView(alertpay);
							alert.setIcon(R.mipmap.ic_launcher);

							alert.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									finish();
								}
							});
							alert.show();
                        }else {
							View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
							TextView text = (TextView) layout.findViewById(R.id.text);
							text.setText(s);
							Toast toast = new Toast(PostGarmentActivity.this);
							toast.setDuration(Toast.LENGTH_LONG);
							toast.setView(layout);
							toast.show();
							// The shown code sets no message text for this layout. A failure body
							// from the server is shown in full in this toast.
							toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Dismissing the progress dialog and showing error toast
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
						TextView text = (TextView) layout.findViewById(R.id.text);
						text.setText("Failed to Submit! " + getString(R.string.errorvolley));
						Toast toast = new Toast(PostGarmentActivity.this);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.setView(layout);
						// A transport failure gives the same generic message as the upload
						// requests.
						toast.show();
                    }
                }) {
            //Overriding getParams
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // flag "2" sets this request apart from the others, which send "1".
                params.put("flag", "2");
                //returning parameters
                return params;
            }
        };
        //building the socket factory for communication
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                // Dismissed before returning because the request is never queued.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            //Creating a Request Queue

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else{
            // Shares the queue with any request this instance already started.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the static reference only if it still points here, so a newer instance that is
     * already published is not cleared. It then stops the queue and nulls it, so no later call
     * reuses the stopped queue.
     */
    @Override
    protected void onDestroy() {
        if (postGarment == this) {
            postGarment = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
