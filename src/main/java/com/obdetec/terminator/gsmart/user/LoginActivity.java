/*
 * Reads the form fields, posts a log-in or a registration through Volley, and on success stores
 * the user with SessionManager before returning to MainActivity. On failure it shows either the
 * server's text or a slow-network message and stays on this screen.
 */
package com.obdetec.terminator.gsmart.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log-in and registration screen. The screen that opens it finishes MainActivity, so every way out
 * (logged in, registered, skipped, Back) starts MainActivity again. Log in is 0/3 (email, password:
 * the user as [{email,fname,lname,contactno}] or an error text), register is 0/2 (all five fields:
 * a text with "success" or an error text); an error text is shown as the server sent it.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * 1 while the map tip of the ShowMapActivity screens is still to be shown; they set it to 0
     * once the user dismisses it.
     */
    public static int homemaptip = 1;

    /**
     * All five fields are found in onCreate; a log-in sends only email and password.
     */
    EditText fname, lname, email, contactno, password;
    /**
     * The queue is created on the first send, reused for later sends, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        fname = (EditText) findViewById(R.id.login_fname);
        lname = (EditText) findViewById(R.id.login_lname);
        email = (EditText) findViewById(R.id.login_email);
        contactno = (EditText) findViewById(R.id.login_contactno);
        password = (EditText) findViewById(R.id.login_password);

        ((Button) findViewById(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Method "3" is the log-in.
                send("3");
            }
        });
        ((Button) findViewById(R.id.btn_register)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Method "2" is the registration.
                send("2");
            }
        });
        ((Button) findViewById(R.id.btn_skip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the session as skipped through SessionManager's static flag and leaves
                // without sending anything.
                SessionManager.skip = 1;
                backToMain();
            }
        });
    }

    /**
     * Sends the log-in (method "3") or the registration (method "2") and, when the server accepts
     * it, keeps the user in the session and goes back to MainActivity.
     */
    private void send(final String method) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", method),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        SessionManager sessionManager = new SessionManager(LoginActivity.this);
                        if (method.equals("2")) {
                            // Any reply containing "success" counts. The session is then built
                            // from the trimmed form fields, since this reply carries no user
                            // record.
                            if (response.contains("success")) {
                                sessionManager.createLoginSession(text(email), text(fname), text(lname), text(contactno));
                                backToMain();
                                return;
                            }
                        } else {
                            try {
                                // A log-in reply that is not a JSON array, is an empty array, or
                                // lacks one of the four keys throws JSONException. The code then
                                // falls through to show the reply as text.
                                JSONObject user = new JSONArray(response).getJSONObject(0);
                                sessionManager.createLoginSession(user.getString("email"), user.getString("fname"),
                                        user.getString("lname"), user.getString("contactno"));
                                backToMain();
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for a registration reply without "success" and for any log-in
                        // reply that failed to parse.
                        Toast.makeText(LoginActivity.this, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A timeout or network failure shows the slow-network message, and the
                        // form stays filled.
                        Toast.makeText(LoginActivity.this, R.string.slownet, Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                // The sha value from AppData goes with both requests.
                params.put("sha", AppData.getsha());
                params.put("email", text(email));
                // The password is trimmed like the other fields, so leading and trailing spaces
                // are not sent.
                params.put("password", text(password));
                // Only a registration adds the names and the contact number.
                if (method.equals("2")) {
                    params.put("fname", text(fname));
                    params.put("lname", text(lname));
                    params.put("contactno", text(contactno));
                }
                return params;
            }
        };
        // The request waits 30 seconds and is never retried, so a POST is not sent twice. With
        // zero retries the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing this screen keeps it out of the back stack behind MainActivity.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so queued requests are not sent once the
            // screen is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves through MainActivity instead of returning to the previous screen.
        backToMain();
    }
}
