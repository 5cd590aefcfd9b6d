/*
 * Shows the job application page for the job whose id is in JobDetailFragment.jid, in a WebView
 * with JavaScript on and file URL access off. When the page asks for a file, the WebChromeClient
 * stores the WebView's callback in a field and starts a picker activity. onActivityResult then
 * hands the picked URI back through that callback, or null if the user cancelled, and clears the
 * field. Lollipop and later go through onShowFileChooser with REQUEST_SELECT_FILE. The
 * openFileChooser methods keep a single-URI callback for older WebViews and use
 * FILECHOOSER_REQUEST_CODE.
 */
package com.obdetec.terminator.gsmart.job;

import android.app.Notification;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;

public class JobUploadActivity extends AppCompatActivity {



    int PDF_REQ_CODE = 1;
    public static final int REQUEST_SELECT_FILE =100;
    private final static int FILECHOOSER_REQUEST_CODE=1;
    /**
     * Pending multi-file callback from onShowFileChooser. It must receive a value exactly once and
     * is then set to null.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending single-URI callback from the openFileChooser methods, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;

    private static final int CHANNEL_ID = 102;
    private static final int FOREGROUND_SERVICE_ID = 111;

    private ProgressDialog progressBar;


    private EditText jname,jnumber;
    private Button btnSelect, btnupload;



    String PdfNameHolder, PdfID, PdfPathHolder;
    private Uri uri;
    private String name, number,email = "jobs@mail.example";

    public static String jid;


    Toolbar mActionBarToolbar;
    private static int selectedTheme;
    private static final int NOTIFICATION_ID = 101;

    private WebView webview;

    public NotificationManagerCompat notificationManager;
    private final static String TAG = "YourNotification";

    private Object NotificationUtils;
    private Notification notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_upload);

        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setTitle("Job Portal");
        setSupportActionBar(mActionBarToolbar);
        mActionBarToolbar.setTitleTextColor(Color.WHITE);

        selectedTheme = R.style.AppTheme;

        webview = (WebView) findViewById(R.id.webView);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Get the web view settings instance
        WebSettings settings = webview.getSettings();

        // Enable java script in web view
        settings.setJavaScriptEnabled(true);

        // Enable and setup web view capabilities
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);


        // JobDetailFragment.jid must be set before this activity starts. With jid "42" the page is
        // <api_url>/ads/apply_now/42, and a null id would be appended as the text "null".
        String url = ApiEndpoints.setting("api_url", R.string.api_url) + "/ads/apply_now/" + JobDetailFragment.jid;

        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);

        webview.setWebChromeClient(new WebChromeClient() {

            // Legacy file chooser callback
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // The legacy picker offers only images, whatever acceptType the page passes.
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_REQUEST_CODE);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier callback still pending is answered with null first, because WebView
                // will not open another chooser until each callback has received a value.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // createIntent builds the picker intent from the page's accept types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    // Returning false tells WebView the callback will not be invoked, so the field
                    // is cleared instead of being left pending.
                    return false;
                }
                return true;
            }

            // Legacy file chooser callback with capture argument
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                           String acceptType,
                                           String capture) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_REQUEST_CODE);
            }

            // Legacy file chooser callback without arguments
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_REQUEST_CODE);
            }

        });

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // API 21 and later handle only REQUEST_SELECT_FILE and ignore other codes without a toast.
        // Older versions handle FILECHOOSER_REQUEST_CODE and show a toast for any other code.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult gives null on cancel, so the page sees no file and can ask again.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else  if (requestCode == FILECHOOSER_REQUEST_CODE) {
            if (null == mUploadMessage)
                return;
            // A cancel or a missing intent yields null. For example, RESULT_CANCELED gives null,
            // and RESULT_OK with data gives intent.getData().
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }
}
