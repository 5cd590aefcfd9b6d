/*
 * Collects the first part of a Home & Room ad into static fields, which the later step reads
 * through the static getters and completes through the setters. onCreateView binds the views and,
 * in edit mode, fills title, owner and area. Next calls validate, which copies each good field
 * into the draft, and only if every check passes does it start step 2 with request code 1.
 * onActivityResult then pops the back stack on success. Because the draft is static, it outlives
 * this fragment and carries over between posts until it is overwritten.
 */
package com.obdetec.terminator.gsmart.listing2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;

/**
 * Step 1 of the Home & Room post: title, owner, home or room, rent or sale and area. Next keeps
 * them in the draft below and opens PostHomeActivity (step 2), which adds the rest of the draft
 * and sends it; when step 2 closes after a post, this step closes too. Edit and Renew
 * (AppData.renewedit 1) starts it filled from AppData. The map picker sets the location.
 */
public class PostFragment extends Fragment {

    /**
     * Draft fields live for the whole process, not per fragment. validate fills the first four and
     * postarea, the others change only through their setters, and a value from an earlier post
     * stays until something overwrites it.
     */
    private static String posttitle, postuploader, posthomeorroom, posthomerentsale, postarea, postlocation;
    private static String posthomeroom, postfloor, postfurniture, postlimit, posthdescription, posthaddress;
    private static String posthprice, posthlightbill, posthgasbill, posthwaterbill, posthcontno;

    /**
     * Bound in onCreateView; validate reads them, so it works only after the view exists.
     */
    private EditText title, owner;
    private RadioGroup homeorroom, rentsale;
    private Spinner area;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.listing2_post, container, false);
        title = (EditText) view.findViewById(R.id.hrposttitle);
        owner = (EditText) view.findViewById(R.id.hrpostowner);
        homeorroom = (RadioGroup) view.findViewById(R.id.hrposthomeorroom);
        rentsale = (RadioGroup) view.findViewById(R.id.hrpostrentsale);
        area = (Spinner) view.findViewById(R.id.hrpostarea);
        // Titles and ids of the "add" lists share positions; position 0 is "---Select---".
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.textview, AppData.getgetareatitleadd());
        adapter.setDropDownViewResource(R.layout.textview);
        area.setAdapter(adapter);
        // Edit mode fills title, owner and area only; the two radio choices must be picked again.
        if (AppData.renewedit == 1) {
            title.setText(AppData.getposttitle());
            owner.setText(AppData.getpostowner());
            area.setSelection(AppData.getgetareatitleadd().indexOf(AppData.getpostarea()));
        }
        Button next = (Button) view.findViewById(R.id.hrpostnext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate(view)) {
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(new Intent(getActivity(), PostHomeActivity.class), 1);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PostHomeActivity answers RESULT_OK once the ad is posted.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            // Pops the newest back-stack entry; this closes step 1 only when it was added with
            // addToBackStack.
            getFragmentManager().popBackStack();
        }
    }

    /** Runs every check, so all bad fields show their errors at once. */
    boolean validate(View view) {
        // Each check runs even after one fails, since valid is only cleared and the method never
        // returns early.
        boolean valid = true;
        if (title.getText().toString().isEmpty()) {
            title.setError("Enter Title");
            valid = false;
        } else {
            title.setError(null);
            posttitle = title.getText().toString();
        }
        // The owner name must be 1 to 19 characters: a 20-character name fails the >= 20 test.
        if (owner.getText().toString().isEmpty() || owner.getText().toString().length() >= 20) {
            owner.setError("Enter Name in less than 20 char");
            valid = false;
        } else {
            owner.setError(null);
            postuploader = owner.getText().toString();
        }
        // RadioGroup gives -1 when nothing is checked, and spinner position 0 is the placeholder,
        // so <= 0 rejects both the placeholder and no selection.
        if (homeorroom.getCheckedRadioButtonId() == -1 || rentsale.getCheckedRadioButtonId() == -1 || area.getSelectedItemPosition() <= 0) {
            // A single message covers all three choices, so it does not say which one is missing.
            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select All Appropriate Options.");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        } else {
            // The draft keeps the chosen button's shown label, so renaming a label changes the
            // value posted.
            posthomeorroom = ((RadioButton) view.findViewById(homeorroom.getCheckedRadioButtonId())).getText().toString();
            posthomerentsale = ((RadioButton) view.findViewById(rentsale.getCheckedRadioButtonId())).getText().toString();
            // Stores the id at the chosen position, not the title: position 3 gives
            // getgetareaidadd().get(3).
            postarea = AppData.getgetareaidadd().get(area.getSelectedItemPosition());
        }
        return valid;
    }

    /**
     * Each getter returns null until validate or its setter has set that field in this process.
     */
    public static String getPosttitle() { return posttitle; }
    public static String getPostuploader() { return postuploader; }
    public static String getPosthomeorroom() { return posthomeorroom; }
    public static String getPosthomerentsale() { return posthomerentsale; }
    public static String getPostarea() { return postarea; }
    /**
     * Overwrites the area id from validate; the next successful validate replaces it again.
     */
    public static void setPostarea(String postarea1) { postarea = postarea1; }
    public static String getPostlocation() { return postlocation; }
    public static void setPostlocation(String postlocation1) { postlocation = postlocation1; }
    public static String getPosthomeroom() { return posthomeroom; }
    public static void setPosthomeroom(String posthomeroom1) { posthomeroom = posthomeroom1; }
    public static String getPostfloor() { return postfloor; }
    public static void setPostfloor(String postfloor1) { postfloor = postfloor1; }
    public static String getPostfurniture() { return postfurniture; }
    public static void setPostfurniture(String postfurniture1) { postfurniture = postfurniture1; }
    public static String getPostlimit() { return postlimit; }
    public static void setPostlimit(String postlimit1) { postlimit = postlimit1; }
    public static String getPosthdescription() { return posthdescription; }
    public static void setPosthdescription(String posthdescription1) { posthdescription = posthdescription1; }
    public static String getPosthaddress() { return posthaddress; }
    public static void setPosthaddress(String posthaddress1) { posthaddress = posthaddress1; }
    public static String getPosthprice() { return posthprice; }
    public static void setPosthprice(String posthprice1) { posthprice = posthprice1; }
    public static String getPosthlightbill() { return posthlightbill; }
    public static void setPosthlightbill(String posthlightbill1) { posthlightbill = posthlightbill1; }
    public static String getPosthgasbill() { return posthgasbill; }
    public static void setPosthgasbill(String posthgasbill1) { posthgasbill = posthgasbill1; }
    public static String getPosthwaterbill() { return posthwaterbill; }
    public static void setPosthwaterbill(String posthwaterbill1) { posthwaterbill = posthwaterbill1; }
    public static String getPosthcontno() { return posthcontno; }
    public static void setPosthcontno(String posthcontno1) { posthcontno = posthcontno1; }
}
