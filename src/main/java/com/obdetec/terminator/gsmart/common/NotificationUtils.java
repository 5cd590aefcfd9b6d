/*
 * Builds and posts tray notifications for push messages, plus a few static helpers. A caller
 * constructs the class with a Context, which registers channel "1" on API 26 and later, and then
 * calls showNotificationMessage. That method drops empty messages, wraps the Intent in a
 * PendingIntent, and posts a picture-style notification when the image URL downloads to a bitmap,
 * or an inbox-style one otherwise. Both builders use the same sound URI, the same time-based
 * notification id and getTimeMilliSec for the shown time. Static helpers tell whether the app is
 * in the foreground, clear the tray and open an HTTP stream.
 */
package com.obdetec.terminator.gsmart.common;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NotificationUtils {

    private static String TAG = NotificationUtils.class.getSimpleName();

    private Context mContext;
    Bitmap bitmap1 = null;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
        // API 26 and later show a notification only on an existing channel: the builders post on "1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("1", mContext.getString(com.obdetec.terminator.gsmart.R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * A null or empty imageUrl gives the small notification plus an explicit playNotificationSound
     * call. A URL that is longer than four characters and matches Patterns.WEB_URL is downloaded
     * synchronously. If that URL fails to decode, or fails the checks, the small notification is
     * posted without the extra sound call.
     */
    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl) {

        // Check for empty push message
        if (TextUtils.isEmpty(message))
            return;

        // CLEAR_TOP together with SINGLE_TOP removes activities above the target and reuses the
        // target instance if it exists, delivering the intent to onNewIntent instead of creating a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier PendingIntent matching this
        // intent is cancelled first, so only the newest one stays usable.
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        mContext,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                mContext);

        final Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + mContext.getPackageName() + "/raw/notification");

        if (imageUrl != null && !imageUrl.isEmpty()) {
            // For example, "abc" fails the length check and a full http(s) address to an image
            // passes, while text with spaces fails the pattern.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                final Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    showBigNotification(bitmap, builder, com.obdetec.terminator.gsmart.R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, alarmSound);
                } else {
                    showSmallNotification(builder, com.obdetec.terminator.gsmart.R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, alarmSound);
                }
            } else {
                showSmallNotification(builder, com.obdetec.terminator.gsmart.R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, alarmSound);
            }
        } else {

            showSmallNotification(builder, com.obdetec.terminator.gsmart.R.mipmap.ic_launcher, title, message, timeStamp, resultPendingIntent, alarmSound);
            playNotificationSound();
        }
    }

    private void showSmallNotification(NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // The id is whole seconds since the epoch, wrapped into int range. For example,
        // 1,700,000,000,000 ms becomes 1,700,000,000, which is below Integer.MAX_VALUE and so
        // unchanged. Two notifications posted in the same second share an id, and the later one
        // replaces the earlier.
        int m = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        // The inbox style shows the message as one line in the expanded view. The collapsed view
        // uses setContentText.
        inboxStyle.addLine(message);
        Notification notification;
        // The later setSmallIcon(getNotificationIcon()) overrides the icon passed in, which is
        // still used as the large icon. On API 26 and later, channel "1" (made in the constructor)
        // is used, and that channel's sound takes precedence over setSound.
        notification = builder.setSmallIcon(icon).setTicker(title).setAutoCancel(true).setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound).setStyle(inboxStyle).setWhen(getTimeMilliSec(timeStamp)).setChannelId("1").setGroup("NOTIFICATION").setSmallIcon(getNotificationIcon()).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon)).setContentText(message)
                .build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(m, notification);

    }

    /**
     * API 21 and later draw status-bar icons from their alpha channel only, so those versions get
     * the dedicated ic_stat_g drawable. Older versions get the launcher icon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? com.obdetec.terminator.gsmart.R.drawable.ic_stat_g : com.obdetec.terminator.gsmart.R.mipmap.ic_launcher;
    }

    /**
     * Uses the same flow as showSmallNotification, with the downloaded bitmap as the expanded
     * picture. Unlike the small path, it sets no group.
     */
    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
        pictureStyle.setBigContentTitle(title);
        int m = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        // Html.fromHtml turns markup into plain text for the summary, so "<b>Hi</b>" shows as
        // "Hi". The content text still uses the raw message.
        pictureStyle.setSummaryText(Html.fromHtml(message).toString());
        pictureStyle.bigPicture(bitmap);

        Notification notification;
        notification = builder.setSmallIcon(icon).setTicker(title).setAutoCancel(true).setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound).setStyle(pictureStyle).setWhen(getTimeMilliSec(timeStamp)).setChannelId("1").setSmallIcon(getNotificationIcon()).setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon)).setContentText(message)
                .build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(m, notification);


    }

    /**
     * Downloading push notification image before displaying it in
     * the notification tray
     */
    public Bitmap getBitmapFromURL(final String url) {


        // The thread policy is relaxed on the calling thread. The download itself still runs in
        // the AsyncTask's background thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {

            AsyncTask<Void, Void, Bitmap> getImages = new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    try {
                        URL url1 = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) url1
                                .openConnection();
                        try {
                            connection.setDoInput(true);
                            connection.connect();

                            InputStream input = connection.getInputStream();
                            try {
                                // decodeStream returns null when the body is not a decodable
                                // image, and the caller then falls back to the small notification.
                                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                                return myBitmap;
                            } finally {
                                // Closing the stream happens before the outer finally disconnects,
                                // on both the success and the exception paths.
                                input.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };

            // get() blocks the caller until doInBackground finishes, which turns the task into a
            // synchronous call. AsyncTask's default serial executor makes it wait behind any other
            // queued task.
            return getImages.execute().get();

        }catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns an open stream only for an HTTP 200 reply, and the caller must close it. Any other
     * code, or an exception after openConnection, yields null after disconnecting. A malformed URL
     * or an openConnection failure propagates as IOException.
     */
    public static InputStream getHttpConnection(String urlString)  throws IOException {
        InputStream in = null;
        int response = -1;
        URL url = new URL(urlString);
        URLConnection conn = url.openConnection();

        try {
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            response = httpConn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("downloadImage" + ex.toString());
        }
        // The connection is released only when no stream is handed back, since disconnecting would
        // also close a stream the caller still needs.
        if (in == null && conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).disconnect();
        }
        return in;
    }

    // Playing notification sound
    public void playNotificationSound() {
        try {
            // Plays the same raw sound used by the builders, directly through a Ringtone rather
            // than through the notification.
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + mContext.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            // Any runtime failure here, including a null Ringtone from getRingtone, is caught and
            // only printed.
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The result defaults to true and becomes false only when this package is seen in the
     * foreground. On API 21 and later, it checks whether any process at foreground importance
     * lists this package in pkgList. On older versions, it checks the top activity of the most
     * recent task.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcess : am.getRunningAppProcesses()) {
                if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : runningAppProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // Asking for one task returns the most recent one, so its topActivity is what the user
            // currently sees.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

    // Clears notification tray messages
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes every notification this app has posted, whatever id or style it has.
        notificationManager.cancelAll();
    }

    /**
     * Parses the timestamp in the device's default time zone. Text after the seconds field is
     * ignored.
     */
    public static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable timestamp yields 0, which setWhen then shows as the epoch.
        return 0;
    }
}
