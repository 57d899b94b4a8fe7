/*
 * Receives push data messages, turns their type and message fields into a notification and, for
 * visitor meetings, also opens the visitor screen at once. onMessageReceived copies the payload
 * fields into instance state and, only for a logged-in user, calls showNotification.
 * showNotification asks getNotificationText for the display text and buildLaunchIntent for the tap
 * target, and both read that shared state. The display text picks the path: the text Visitor
 * builds a back-stack tap target from the JSON in data and posts under id 122, and any other text
 * posts under id 1 with the intent from buildLaunchIntent. The static notificationManager is
 * handed to other callers through getNotificationManager.
 */
package com.belbevo.asiaschool.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MeetingRemarkActivity;
import com.belbevo.asiaschool.activities.VisitorMeetingActivity;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    /**
     * Turn on the default notification sound and the vibration pattern in the general branch; both
     * start true, and the visitor branch ignores them.
     */
    public boolean vibrate = true;
    public boolean sound = true;
    /**
     * Filled from the payload on each message; id is also sent with EmployeeLeave launches. The
     * visitor branch declares its own name and id, which hide these.
     */
    String name, id;
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Payload fields of the latest message. They are set by onMessageReceived and read by
     * getNotificationText and buildLaunchIntent, so they must be set before showNotification runs.
     * type is never null after onMessageReceived, because a missing value becomes an empty string.
     */
    private String type, message,data,interactionCallData;
    /**
     * Static, so it outlives the service instance. It is assigned only in the visitor and app-id-1
     * branches of showNotification, so it stays null until one of them runs.
     */
    private static NotificationManager notificationManager;
    public boolean contentText;

    /**
     * Returns null until showNotification has posted through a branch that assigns the static
     * field.
     */
    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Removes key only when it holds a non-null String. A null bundle, a missing key or a value of
     * another type leaves the bundle unchanged, because Bundle.getString returns null in those
     * cases.
     */
    private void removeBundleKey(String key, Bundle extras) {
        if (extras != null) {
            String value = extras.getString(key);
            if (value != null) {
                extras.remove(key);
            }
        }
    }

    /**
     * Builds the intent that tapping a general notification opens. With a non-empty type and a
     * logged-in user, it picks MainActivity for parent or student accounts and OldMainActivity for
     * any other stored user type, then adds ACTION_TYPE for recognised types. Otherwise it returns
     * an empty Intent with no target. Example: type EmployeeLeave, id 57 and UserType Teacher give
     * OldMainActivity with type=NOTIFICATION, ID=57, ACTION_TYPE=EmployeeLeave and
     * TYPE=MyFirebaseMessagingService.
     */
    private Intent buildLaunchIntent() {
        Intent resultIntent = null;
        // A logged-out user skips straight to the empty Intent at the end.
        boolean islogin = PreferenceService.getInstance().getBoolean("IsLoggedIn");
        if (type.length() > 0 && islogin) {
            // Set before the activity is chosen, so it is stored for every non-empty type,
            // including types the switches below don't recognise.
            PreferenceService.getInstance().putBoolean("clearActionType", true);
            String loginType = PreferenceService.getInstance().getString("UserType");

            // An empty stored user type still goes on, but with a bare Intent that names no
            // activity; the extras below are added to it anyway.
            if (!TextUtils.isEmpty(loginType)) {

                if (loginType.equalsIgnoreCase("parent") ||
                        loginType.equalsIgnoreCase("student"))
                    resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                else
                    resultIntent = new Intent(getApplicationContext(), OldMainActivity.class);

                resultIntent.putExtra("type", "NOTIFICATION");
            } else {
                resultIntent = new Intent();
            }
            String actionType;
            // Maps each recognised type to the same string and every other type to an empty one,
            // so only the listed types reach a case in the switch below. Types such as Visitor
            // Meeting, Interaction Call, Add Task or Meeting Remarks fall to the default. Matching
            // is case-sensitive.
            switch (type) {
                case "Student Circular":
                    actionType = "Student Circular";
                    break;
                case "Remarks":
                    actionType = "Remarks";
                    break;
                case "UpdateStudentApp":
                    actionType = "UpdateStudentApp";
                    break;
                case "Student Leave":
                    actionType = "Student Leave";
                    break;
                case "Student Event":
                    actionType = "Student Event";
                    break;
                case "Transport Alert":
                    actionType = "Transport Alert";
                    break;
                case "Teacher Event":
                    actionType = "Teacher Event";
                    break;
                case "Student Homework":
                    actionType = "Student Homework";
                    break;
                case "Syllabus":
                    actionType = "Syllabus";
                    break;
                case "News":
                    actionType = "News";
                    break;
                case "Infirmary Visit":
                    actionType = "Infirmary Visit";
                    break;
                case "Issue Book":
                    actionType = "Issue Book";
                    break;
                case "Communication":
                    actionType = "Communication";
                    break;
                case "Cheque Bounce":
                    actionType = "Cheque Bounce";
                    break;
                case "Requisitions":
                    actionType = "Requisitions";
                    break;
                case "E-Resource":
                    actionType = "E-Resource";
                    break;
                case "Student Attendance":
                    actionType = "Student Attendance";
                    break;
                case "Quiz":
                    actionType = "Quiz";
                    break;

                case "EmployeeLeave":
                    actionType = "EmployeeLeave";
                    break;

                case "EmployeeLeaveStatus":
                    actionType = "EmployeeLeaveStatus";
                    break;
                case"E-Connect":
                    actionType="E-Connect";
                    break;

                case"ELearning":
                    actionType="ELearning";
                    break;

                case "Pending Fee":
                    actionType="Pending Fee";
                    break;

                default:
                    actionType = "";
                    break;
            }

            // An empty actionType matches no case, so unrecognised types get no ACTION_TYPE extra
            // but still get TYPE and the flags below.
            switch (actionType) {

                case "Student Homework":
                    resultIntent.putExtra("ACTION_TYPE", "Student Homework");
                    break;
                case "Student Circular":
                    resultIntent.putExtra("ACTION_TYPE", "Student Circular");
                    break;
                case "Remarks":
                    resultIntent.putExtra("ACTION_TYPE", "Remarks");
                    break;
                case "Student Leave":
                    resultIntent.putExtra("ACTION_TYPE", "Student Leave");
                    break;
                case "UpdateStudentApp":
                    resultIntent.putExtra("ACTION_TYPE", "UpdateStudentApp");
                    break;

                case "Transport Alert":
                    resultIntent.putExtra("ACTION_TYPE", "Transport Alert");
                    break;
                case "Teacher Event":
                    resultIntent.putExtra("ACTION_TYPE", "Teacher Event");
                    break;

                case "Student Event":
                    resultIntent.putExtra("ACTION_TYPE", "Student Event");
                    break;

                case "News":
                    resultIntent.putExtra("ACTION_TYPE", "News");
                    break;
                case "Issue Book":
                    resultIntent.putExtra("ACTION_TYPE", "Issue Book");
                    break;

                case "Infirmary Visit":
                    resultIntent.putExtra("ACTION_TYPE", "Infirmary Visit");
                    break;
                case "Communication":
                    resultIntent.putExtra("ACTION_TYPE", "Communication");

                    break;
                case "Requisitions":
                    resultIntent.putExtra("ACTION_TYPE", "Requisitions");

                    break;
                case "Syllabus":
                    resultIntent.putExtra("ACTION_TYPE", "Syllabus");
                    break;
                case "E-Resource":
                    resultIntent.putExtra("ACTION_TYPE", "E-Resource");
                    break;
                case "Cheque Bounce":
                    // The original message reaches the screen only through this extra, because
                    // getNotificationText replaces it with fixed text for this type.
                    resultIntent.putExtra("ACTION_TYPE", "Cheque Bounce");
                    resultIntent.putExtra("NOTIFICATION_MESSAGE", message);
                    break;
                case "Student Attendance":
                    resultIntent.putExtra("ACTION_TYPE", "Student Attendance");
                    break;
                case "Quiz":
                    resultIntent.putExtra("ACTION_TYPE", "Quiz");
                    break;
                case "EmployeeLeave":
                    // EmployeeLeave is the only type that carries the payload's id field.
                    resultIntent.putExtra("ID",id);
                    resultIntent.putExtra("ACTION_TYPE", "EmployeeLeave");
                    break;

                case "EmployeeLeaveStatus":
                    resultIntent.putExtra("ACTION_TYPE", "EmployeeLeaveStatus");
                    break;
                case "E-Connect":
                    resultIntent.putExtra("ACTION_TYPE", "E-Connect");
                    break;

                case "ELearning":
                    resultIntent.putExtra("ACTION_TYPE", "ELearning");
                    break;

                case "Pending Fee":
                    resultIntent.putExtra("ACTION_TYPE", "Pending Fee");
                    break;
            }


            PreferenceService.notificationFlag = false;
            resultIntent.putExtra("TYPE", TAG);
            // FLAG_ACTIVITY_CLEAR_TOP brings an already-running instance of the target activity to
            // the top and removes the activities above it, instead of stacking a new copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // An empty type or a logged-out user gives an Intent with no component and no extras.
            resultIntent = new Intent();
        }
        return resultIntent;
    }


    /**
     * Posts one notification for the current message. titleText is the raw message field, and
     * getNotificationText turns it into display text before the branch is chosen. Any exception
     * during building or posting is caught and printed, so a bad payload yields no notification
     * and the service doesn't crash.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi
    private void showNotification(String titleText) {
        NotificationCompat.Builder mBuilder;
        Uri soundUri = null;

        if (sound) {
            soundUri = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION);
        }

        // A vibration pattern is a delay followed by an on time, in milliseconds. {500, 1000}
        // waits half a second and vibrates for one second; {1} waits one millisecond and never
        // vibrates.
        long[] v;
        if (vibrate) {
            v = new long[]{500, 1000};
        } else {
            v = new long[]{1};
        }

        // Every branch posts to this same channel id, so one channel holds all of this service's
        // notifications.
        String CHANNEL_ID = "com.belbevo.demo.ANDROID";  // The id of the channel.

        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        Bitmap bmp;
        // The large icon comes from a bitmap cached by AppUtil; it is attached only in the visitor
        // and app-id-1 branches.
        bmp = AppUtil.loadCachedBitmap(MyFirebaseMessagingService.this, AppUtil.loginNotifyName);

        CharSequence text = getNotificationText(titleText);

        // Built before the branch is chosen, so buildLaunchIntent's preference write and flag
        // reset also run for visitor messages.
        Intent intent = buildLaunchIntent();

        try {

            System.out.println("::: contentText" + contentText);
            // Reached when type is Visitor Meeting, which getNotificationText maps to Visitor.
            // Types whose text passes through unchanged, such as Transport Alert, Meeting Remarks
            // or Pending Fee, also land here when the message itself reads visitor in any letter
            // case.
            if(text.toString().equalsIgnoreCase("Visitor")){

                Intent resultIntent = new Intent(getApplicationContext(), MeetingRemarkActivity.class);

                resultIntent = new Intent(getApplicationContext(), MeetingRemarkActivity.class);

                Intent    intent1= new Intent(getApplicationContext(), VisitorMeetingActivity.class);

                final String name,id,visitorImage,org,usertype;
                JSONObject jsonObject;

                try {

                    // data holds a JSON object with the visitor's details. Missing keys become
                    // empty strings through optString, and invalid JSON jumps to the catch below,
                    // so nothing is posted or started.
                    jsonObject = new JSONObject(data);
                    name=jsonObject.optString("visitor_name");
                     id=jsonObject.optString("id");
                    visitorImage=jsonObject.optString("visitor_image");
                    org=jsonObject.optString("org");
                    usertype=jsonObject.optString("usertype");

                    intent1.putExtra("ID",id);
                    intent1.putExtra("NAME",name);
                    intent1.putExtra("IMAGE",visitorImage);
                    intent1.putExtra("ORG",org);
                    intent1.putExtra("USER_TYPE",usertype);

                    // The back stack is built from VisitorMeetingActivity's declared parents, so
                    // pressing Back after tapping the notification returns through those parents.
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(intent1);

                    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                    // An empty visitor_name gives the text Hello Visitor. This branch always uses
                    // the ringtone sound and sets no vibration.
                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName")).setContentText("Hello " +  (name.length() > 0 ? name : "Visitor")).setLargeIcon(bmp)
                            .setSmallIcon(R.drawable.logo_notify).setPriority(4)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                            .setAutoCancel(true);

                    mBuilder.setContentIntent(resultPendingIntent);


                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


                    assert notificationManager != null;

                    // Channels exist only from Android O. Creating one whose id already exists
                    // keeps the existing channel's importance settings, so repeating this on every
                    // message doesn't reset them.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        String CHANNEL_ID1 = "com.belbevo.demo.ANDROID";
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID1, "ANDROID CHANNEL", importance);

                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    // This id differs from the general notifications' 1, so a visitor notice and a
                    // general one can show together; a second visitor notice replaces the first.
                    int mNotificationId=122;
                    notificationManager.notify(mNotificationId, mBuilder.build());

                    // Besides posting the notification, this opens the visitor screen at once.
                    // FLAG_ACTIVITY_NEW_TASK is needed because an activity started from a service
                    // context has no existing task to join.
                    Intent intent22 = new Intent(getApplicationContext(), VisitorMeetingActivity.class);

                    intent22.putExtra("ID",id);
                    intent22.putExtra("NAME",name);
                    intent22.putExtra("IMAGE",visitorImage);
                    intent22.putExtra("ORG",org);
                    intent22.putExtra("USER_TYPE",usertype);
                    intent22.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent22);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }else {

                // App id 1 adds the cached large icon, and other app ids post the same content
                // without it. Both use request code 0 with FLAG_UPDATE_CURRENT, so a new message
                // overwrites the extras of any earlier pending tap target.
                if (ServerData.getAppId() == 1) {

                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName")).setContentText(text)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setLargeIcon(bmp)
                            .setSmallIcon(R.drawable.logo_notify).setVibrate(v).setPriority(4).
                            setSound(soundUri)
                            .setAutoCancel(true);

                    PendingIntent resultPendingIntent;
                    resultPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder.setContentIntent(resultPendingIntent);


                    // Only this branch and the visitor branch refresh the static field; the other
                    // branch uses a local variable of the same name.
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        assert notificationManager != null;
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        String CHANNEL_ID1 = "com.belbevo.demo.ANDROID";  // The id of the channel.
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID1, "ANDROID CHANNEL", importance);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    assert notificationManager != null;
                    // Every non-visitor message uses notification id 1, so each new one replaces
                    // the one shown before.
                    notificationManager.notify(1, mBuilder.build());
                } else {
                    mBuilder.setContentTitle(PreferenceService.getInstance().getString("SchoolName"))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setContentText(text) // the expanded message text
                            .setSmallIcon(R.drawable.logo_notify).setVibrate(v).setPriority(4).
                            setSound(soundUri)
                            .setAutoCancel(true);

                    PendingIntent resultPendingIntent;
                    resultPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder.setContentIntent(resultPendingIntent);

                    // This local hides the static field, which keeps whatever value it had.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        assert notificationManager != null;
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel notificationChannel = new NotificationChannel("com.belbevo.demo.ANDROID", "ANDROID CHANNEL", importance);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }

                    assert notificationManager != null;
                    notificationManager.notify(1, mBuilder.build());
                }

            }

        } catch (Exception e) {
            System.out.println("::: Exception" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns the notification body text for the current type, built from title, which is the raw
     * message. Some types prefix the message, some replace it with a fixed sentence, a few pass it
     * through, and any unlisted type gives an empty string. Example: type News with message Sports
     * day gives News: Sports day, and a null message gives News: null through string
     * concatenation.
     */
    public CharSequence getNotificationText(String title) {
        Bundle extras = new Bundle();

        try {
            // Case-sensitive, unlike the Interaction Call check in onMessageReceived.
            switch (type) {
                case "Student Homework":
                    title = "New homework added. Click for more detail.";
                    break;
                case "Student Circular":
                    title = "Circular: " + title;
                    break;
                case "Remarks":
                    title = "Teacher Remarks: " + title;
                    break;
                case "Student Leave":
                    title = "Student Leave : " + title;
                    break;
                case "UpdateStudentApp":
                    title = "Kindly update the app. First uninstall the Existing one.";
                    break;

                // Transport Alert, Meeting Remarks and Pending Fee keep the message unchanged.
                case "Transport Alert":
                    break;

                case "Student Event":
                    // title is replaced before data is parsed, so if data is absent or not valid
                    // JSON, the exception is caught below and the fixed sentence is still
                    // returned.
                    title = "Update in Event Calendar. Click for more detail.";
                    JSONObject jsonObject = new JSONObject(data);
                    String fromDate = jsonObject.optString("fromdate");
                    String toDate = jsonObject.optString("todate");
                    removeBundleKey("fromdate", extras);
                    removeBundleKey("todate", extras);
                    removeBundleKey("message", extras);
                    extras.putString("fromdate", fromDate);
                    extras.putString("todate", toDate);
                    extras.putString("message", title);
                    System.out.println("bundle= " + extras);
                    break;

                case "Teacher Event":
                    title = "Update in Calendar. Click for more detail.";
                    jsonObject = new JSONObject(data);
                    fromDate = jsonObject.optString("fromdate");
                    toDate = jsonObject.optString("todate");
                    removeBundleKey("fromdate", extras);
                    removeBundleKey("todate", extras);
                    removeBundleKey("message", extras);
                    extras.putString("fromdate", fromDate);
                    extras.putString("todate", toDate);
                    extras.putString("message", title);
                    System.out.println("bundle= " + extras);
                    break;

                case "News":
                    title = "News: " + title;
                    break;
                case "Communication":
                    title = "Communication:" + title;
                    break;
                case "Infirmary Visit":
                    title = "New Infirmary Visit : " + title;
                    break;
                case "Syllabus":
                    title = "Syllabus Uploaded : " + title;
                    break;
                case "Requisitions":
                    title = "A new requisition has been added. Click for more detail.";
                    break;
                case "Cheque Bounce":
                    title = "Check Bounce.";
                    break;

                case "Add Task":
                    title = "New Task added. Click for more detail.";
                    break;

                case "Issue Book":
                    title = "Issue Book:" + title;
                    break;

                case "Meeting Remarks":
                    break;

                case "Visitor Meeting":
                    // This fixed text is what sends showNotification down its visitor branch.
                    title = "Visitor";
                    break;

                case "E-Resource":
                    title = "New E-Resource/Downloads : " + title;
                    break;

                case "Interaction Call":
                    title = ("}}}}}}}}}}}} Interaction");
                    break;

                case "Student Attendance":
                    title = "Attendance Alert " + title;
                    break;

                case "Quiz":
                    title = "New Quiz " + title;
                    break;

                case "EmployeeLeave":
                    title = "Employee Leave : " + title;
                    break;

                case "EmployeeLeaveStatus":
                    title = "Leave Status : " + title;
                    break;
                case "E-Connect":
                    title="E-Connect Meeting "+title;
                    break;

                case"ELearning":
                    title="E-Learning "+title;
                    break;

                case "Pending Fee":
                    break;

                default:
                    // Unlisted types, including an empty type, give an empty body text.
                    title = "";
                    break;
            }

        } catch (Exception e) {
            // After an exception, title keeps its last assigned value.
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Runs for each incoming message. It reads only the data map and stores its fields in the
     * instance state that the other methods read.
     */
    @Override
    @RequiresApi
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null)
        {
            Log.d(TAG, "From: " + remoteMessage.getFrom());


            System.out.println("Message Body" + remoteMessage.getData());
            // The fields and the Interaction Call data are stored even when the user is logged
            // out; only the notification depends on the login state.
            boolean islogin = PreferenceService.getInstance().getBoolean("IsLoggedIn");
            name =  remoteMessage.getData().get("name");
            id =  remoteMessage.getData().get("id");
            type = remoteMessage.getData().get("type");
            // A missing type becomes empty so the later string switches and equalsIgnoreCase calls
            // never get null.
            if (type == null) type = "";
            message = remoteMessage.getData().get("message");
            data=remoteMessage.getData().get("data");

            // For Interaction Call messages, in any letter case, the whole data map is saved as
            // JSON in preferences under INTERACTION_CALL_DATA, overwriting any earlier value.
            if(type.equalsIgnoreCase("Interaction Call")&&remoteMessage.getData()!=null) {
                    interactionCallData = new Gson().toJson(remoteMessage.getData());
                    PreferenceService.getInstance().putString("INTERACTION_CALL_DATA", interactionCallData);
            }



            if (islogin) {
                // The message field becomes titleText, and its display form depends on type.
                showNotification(message);
            }

        }
    }

}
