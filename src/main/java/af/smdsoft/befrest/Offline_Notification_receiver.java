/*
 * Receives a broadcast and, when the offline-notification setting allows it, posts one
 * notification that carries a message drawn at random from a fixed list. The message index is
 * picked once, when the receiver object is built, and it decides both the text shown and the
 * Intent that a tap launches. Two separate switch tables do this, one for Android O and later and
 * one for Jelly Bean through the versions before O. On O and later the receiver also registers a
 * high-importance channel and fills a custom RemoteViews layout with the app icon and a background
 * chosen from a settings value, which is either a bundled image or a Base64 image held in
 * SharedPreferences, then posts under id 1. The older path posts a plain big-text notification
 * with the default notification sound under id 2.
 */
package af.smdsoft.befrest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

/**
 * All state lives in instance fields that are set up when the object is constructed, so the random
 * message and its index stay fixed for every onReceive call made on the same instance.
 */
public class Offline_Notification_receiver extends BroadcastReceiver {

    // Messages shown in offline notifications; the chosen index also picks what a tap opens
    String[] ads = {"\u0627\u0645\u0631\u0648\u0632 \u0628\u0647 \u062f\u0648\u0633\u062a\u062a \u06a9\u0631\u06cc\u062f\u062a \u0627\u0631\u0633\u0627\u0644 \u06a9\u0631\u062f\u06cc\u061f \ud83d\ude12",
            "\u062f\u06cc\u06af\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u0645\u0627 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0634\u0645\u0627\u0633\u062a",
            "\u062f\u0648\u0633\u062a\u062a \u0645\u0646\u062a\u0638\u0631 \u06a9\u0631\u06cc\u062f\u062a \u0627\u0633\u062a... \ud83d\ude11",
            "\u0622\u06cc\u0627 \u0645\u06cc\u062f\u0627\u0646\u0633\u062a\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0641\u0631\u0633\u062a \u0631\u0627\u06cc\u06af\u0627\u0646 \u0627\u0633\u062a\u061f",
            "\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0645\u0627\u0631\u0627\u0647\u0645 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0631\u062f\u06cc\u061f",
            "\u0628\u0627 \u0633\u062a\u0627\u0631\u0647 \u062f\u0627\u062f\u0646 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u062f\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062d\u0645\u0627\u06cc\u062a \u0645\u0627\u0646 \u06a9\u0646\u06cc\u062f",
            "\u0627\u0632 \u0635\u0641\u062d\u0647 \u0641\u06cc\u0633\u0628\u0648\u06a9 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0645 \u062f\u06cc\u062f\u0646 \u06a9\u0631\u062f\u06cc\u061f",
            "\u0645\u0634\u06a9\u0644 \u0648\u06cc\u0627 \u0627\u0646\u062a\u0642\u0627\u062f\u06cc \u062f\u0627\u0631\u06cc\u061f \u0628\u0647 \u0645\u0633\u0646\u062c\u0631 \u0628\u0631\u0627\u06cc \u0645\u0627\u0646 \u0628\u06af\u0648 \u062a\u0627 \u062f\u0631 \u0646\u0633\u062e\u0647 \u0647\u0627\u06cc \u0628\u0639\u062f\u06cc \u062c\u0628\u0631\u0627\u0646 \u06a9\u0646\u06cc\u0645",
            "\u0628\u0647 \u06a9\u0627\u0646\u0627\u0644 \u0637\u0628\u06cc \u0645\u0627 \u0647\u0645 \u0639\u0636\u0648 \u0634\u0648",
            "\u0627\u06af\u0631 \u0627\u0645\u0631\u0648\u0632 \u0631\u0627 \u0632\u06cc\u0628\u0627 \u0632\u0646\u062f\u06af\u06cc \u06a9\u0646\u06cc\u060c \u062f\u06cc\u06af\u0631 \u0627\u0632 \u0646\u06af\u0627\u0647 \u06a9\u0631\u062f\u0646 \u0628\u0647 \u06af\u0630\u0634\u062a\u0647 \u062f\u0686\u0627\u0631 \u0627\u0641\u0633\u0648\u0633 \u0646\u062e\u0648\u0627\u0647\u06cc \u0634\u062f \u0648 \u062a\u0645\u0627\u0645 \u0641\u0631\u062f\u0627\u0647\u0627\u06cc\u062a \u0632\u06cc\u0628\u0627\u062a\u0631 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.",
            "\u0622\u0646\u0642\u062f\u0631 \u062e\u0648\u0628 \u0628\u0627\u0634 \u06a9\u0647 \u0627\u06af\u0631 \u0628\u0647 \u062a\u0648 \u06af\u0641\u062a\u0646 (\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0644\u0647 \u06cc\u06a9\u06cc \u0639\u06cc\u0646 \u062e\u0648\u062f\u062a \u06af\u06cc\u0631\u062a \u0628\u06cc\u0627\u06cc\u0647)\u060c \u0628\u0631\u0627\u06cc\u062a \u062f\u0639\u0627\u06cc \u062e\u06cc\u0631 \u0628\u0627\u0634\u0647 \u0646\u0647 \u0646\u0641\u0631\u06cc\u0646.",
            "\u0627\u0646\u0633\u0627\u0646\u0647\u0627\u06cc \u062e\u0648\u0628\u060c \u062e\u0648\u0634\u0647 \u0647\u0627\u06cc \u0645\u0631\u0648\u0627\u0631\u06cc\u062f \u0627\u0646\u062f. \u06a9\u0647 \u062f\u0627\u0634\u062a\u0646 \u0622\u0646\u0647\u0627 \u062b\u0631\u0648\u062a \u0648 \u062f\u06cc\u062f\u0646 \u0622\u0646\u0647\u0627 \u0644\u0630\u062a \u0627\u0633\u062a.",
            "\u062e\u0648\u0634\u0628\u062e\u062a\u06cc \u06cc\u0639\u0646\u06cc: \u0647\u0631 \u0635\u0628\u062d \u06a9\u0647 \u0686\u0634\u0645 \u0647\u0627\u06cc\u062a \u0631\u0627 \u0628\u0627\u0632 \u0645\u06cc\u06a9\u0646\u06cc \u0628\u0628\u06cc\u0646\u06cc \u0633\u0627\u0644\u0645 \u0648 \u0633\u0644\u0627\u0645\u062a\u06cc.",
            "\u0686\u0634\u0645\u0647\u0627\u06cc\u062a \u0631\u0627 \u0622\u0631\u0627\u0645 \u0628\u06af\u0634\u0627\u060c \u0646\u0648\u0631 \u062e\u0648\u0631\u0634\u06cc\u062f \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646 \u06a9\u0647 \u0645\u0646\u062a\u0638\u0631 \u0646\u0648\u0627\u062e\u062a\u0646 \u0627\u0645\u0631\u0648\u0632 \u062a\u0648\u0633\u062a. \u0635\u0628\u062d\u06cc \u062f\u06cc\u06af\u0631 \u0631\u0648\u0632\u06cc \u062f\u06cc\u06af\u0631\u060c \u062e\u062f\u0627 \u0631\u0627 \u0634\u0627\u06a9\u0631 \u0628\u0627\u0634\u060c \u0628\u0631\u0627\u06cc \u0641\u0631\u0635\u062a\u06cc \u062f\u0648\u0628\u0627\u0631\u0647.",
            "\u067e\u0631\u0633\u0648\u062f\u062a\u0631\u06cc\u0646 \u0645\u0639\u0627\u0645\u0644\u0647 \u06cc \u0632\u0646\u062f\u06af\u06cc: \u062d\u0627\u0644 \u062e\u0648\u0628 \u0631\u0627 \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u062d\u0627\u0644 \u0628\u062f\u0646 \u06a9\u0631\u062f\u0646 \u0627\u0633\u062a\u060c \u0647\u0645\u06cc\u0646...",
            "\u0628\u0631\u0627\u06cc \u0632\u0646\u062f\u06af\u06cc \u0642\u0627\u0646\u0648\u0646 \u0645\u0647\u0631\u0628\u0627\u0646\u06cc \u0628\u06af\u0632\u0627\u0631\u06cc\u0645...! \u0647\u0631\u06a9\u0647 \u0627\u062e\u0645 \u06a9\u0646\u062f\u060c \u062c\u0631\u06cc\u0645\u0647 \u0627\u0634 \u0644\u0628\u062e\u0646\u062f. \u0648 \u0647\u0631\u06a9\u0647 \u0644\u0628\u062e\u0646\u062f \u0628\u0632\u0646\u062f \u067e\u0627\u062f\u0627\u0634\u0634\u060c \u0639\u0634\u0642 \u0628\u0627\u0634\u062f.",
            "\u0627\u0645\u0631\u0648\u0632\u060c \u0642\u0633\u0645\u06cc \u0628\u06cc \u067e\u0631\u0648\u0627 \u0628\u0627\u0634\u061b \u0642\u0633\u0645\u06cc \u0645\u062d\u06a9\u0645 \u0648 \u0622\u0645\u0627\u062f\u0647 \u06cc \u0646\u0628\u0631\u062f \u0628\u0627\u0634\u061b \u06a9\u0647 \u06a9\u0633\u06cc \u0641\u06a9\u0631\u0634 \u0631\u0627 \u0647\u0645 \u0646\u06a9\u0646\u062f\u060c \u062f\u06cc\u0631\u0648\u0632\u061b \u0686\u0646\u062f\u0628\u0627\u0631\u060c \u0632\u0645\u06cc\u0646 \u062e\u0648\u0631\u062f\u0647 \u0627\u06cc.",
            "\u0632\u0646\u062f\u06af\u06cc \u0628\u0627 \u062a\u0628\u0633\u0645 \u0634\u06cc\u0631\u06cc\u0646\u060c \u0628\u0627 \u0639\u0634\u0642 \u0632\u06cc\u0628\u0627\u060c \u0628\u0627 \u0645\u062d\u0628\u062a \u0645\u062d\u06a9\u0645\u060c \u0628\u0627 \u0635\u062f\u0627\u0642\u062a \u0627\u0645\u0646\u060c \u0628\u0627 \u06cc\u0627\u062f \u062e\u062f\u0627 \u0622\u0631\u0627\u0645 \u0645\u06cc\u0634\u0648\u062f.",
            "\u0645\u0646\u062a\u0638\u0631 \u0647\u06cc\u0686 \u0622\u062f\u0645\u06cc \u0646\u0628\u0627\u0634. \u0641\u0642\u0637 \u062a\u0648\u06cc\u06cc \u06a9\u0647 \u0645\u06cc\u062a\u0648\u0646\u06cc \u062d\u0627\u0644 \u062e\u0648\u062f\u062a \u0631\u0627 \u062e\u0648\u0628 \u06a9\u0646\u06cc.",
            "\u062f\u0633\u062a\u06cc \u06a9\u0647 \u0628\u0631\u0627\u06cc \u062f\u06cc\u06af\u0631\u0627\u0646 \u06af\u0644 \u0645\u06cc \u06a9\u0627\u0631\u062f\u060c \u0647\u0645\u06cc\u0634\u0647 \u062e\u0648\u0634\u0628\u0648 \u0627\u0633\u062a \u0628\u0627 \u0639\u0637\u0631 \u0627\u0646\u0633\u0627\u0646\u06cc\u062a.",
            "\u0627\u0645\u0631\u0648\u0632\u062a \u0631\u0627 \u0628\u0627\u06cc\u062f \u0628\u0627 \u0646\u0634\u0627\u0637 \u0648 \u0627\u0646\u0631\u0698\u06cc \u0645\u062b\u0628\u062a \u0634\u0631\u0648\u0639 \u06a9\u0631\u062f. \u0628\u0627 \u0642\u062f\u0645\u0647\u0627\u06cc \u0645\u0637\u0645\u0626\u0646\u060c \u0628\u0627\u0646\u06af\u0627\u0647\u06cc \u0633\u0631\u0634\u0627\u0631 \u0627\u0632 \u0627\u0645\u06cc\u062f.",
            "\u0632\u0646\u062f\u06af\u06cc \u0647\u062f\u06cc\u0647 \u0627\u06cc \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0634\u0627\u062f\u06cc. \u062a\u0646\u0647\u0627 \u06a9\u0633\u0627\u0646\u06cc \u0634\u0627\u062f \u0627\u0646\u062f \u06a9\u0647 \u0627\u0632 \u06af\u0630\u0634\u062a\u0647 \u0648 \u0622\u06cc\u0646\u062f\u0647 \u0631\u0647\u0627 \u0647\u0633\u062a\u0646\u062f. \u062f\u0648\u0633\u062a \u0645\u0646\u060c \u0632\u0645\u0627\u0646 \u0631\u0627 \u0631\u0647\u0627 \u06a9\u0646 \u0627\u06a9\u0646\u0648\u0646 \u0631\u0627 \u0634\u0627\u062f \u0632\u0646\u062f\u06af\u06cc \u06a9\u0646.",
            "\u0646\u0645\u06cc\u0634\u0647 \u0628\u0647 \u0632\u0646\u062f\u06af\u06cc \u0631\u0648\u0632\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631\u06cc \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f. \u0648\u0644\u06cc \u0645\u06cc\u0634\u0647 \u0628\u0647 \u0631\u0648\u0632\u0647\u0627\u06cc \u0645\u0627\u0646 \u0632\u0646\u062f\u06af\u06cc \u0628\u06cc\u0634\u062a\u0631\u06cc \u0628\u0628\u062e\u0634\u06cc\u0645.",
            "\u0632\u0646\u062f\u06af\u06cc \u0634\u0648\u0642 \u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0647\u0645\u0627\u0646 \u0641\u0631\u062f\u0627\u06cc\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0646\u062e\u0648\u0627\u0647\u062f \u0622\u0645\u062f! \u062a\u0648 \u0646\u0647 \u062f\u0631 \u062f\u06cc\u0631\u0648\u0632\u06cc\u060c \u0648 \u0646\u0647 \u062f\u0631 \u0641\u0631\u062f\u0627\u06cc\u06cc... \u0638\u0631\u0641 \u0627\u0645\u0631\u0648\u0632 \u067e\u0631 \u0627\u0632 \u0628\u0648\u062f\u0646 \u062a\u0648 \u0627\u0633\u062a. \u0632\u0646\u062f\u06af\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0628.",
            "\u0630\u0647\u0646 \u0622\u062f\u0645 \u0645\u062b\u0644 \u0633\u0627\u0639\u062a\u06cc \u0627\u0633\u062a \u06a9\u0647 \u0645\u062f\u0627\u0645 \u0627\u0632 \u06a9\u0627\u0631 \u0645\u06cc \u0627\u0641\u062a\u062f. \u0630\u0647\u0646 \u0631\u0627 \u0628\u0627\u06cc\u062f \u0628\u0627 \u0641\u06a9\u0631\u0647\u0627\u06cc \u062e\u0648\u0628 \u06a9\u0648\u06a9 \u06a9\u0631\u062f. \u0647\u0631 \u0631\u0648\u0632 \u0631\u0627 \u0628\u0647\u062a\u0631 \u0627\u0632 \u062f\u06cc\u0631\u0648\u0632 \u0622\u063a\u0627\u0632 \u06a9\u0646.",
            "\u0632\u0646\u062f\u06af\u06cc \u0628\u0647 \u0647\u0645\u06cc\u0646 \u0622\u0633\u0627\u0646\u06cc \u0645\u06cc \u06af\u0630\u0631\u062f... \u0627\u0628\u0631\u0647\u0627\u06cc \u0622\u0633\u0645\u0627\u0646 \u0632\u0646\u062f\u06af\u06cc \u06af\u0627\u0647\u06cc \u0645\u06cc \u0628\u0627\u0631\u062f\u060c \u06af\u0627\u0647\u06cc \u0647\u0645 \u0635\u0627\u0641. \u0628\u062f\u0648\u0646 \u0627\u0628\u0631 \u0628\u062f\u0648\u0646 \u0628\u0627\u0631\u0646\u062f\u06af\u06cc... \u0647\u0631 \u0642\u0633\u0645 \u06a9\u0647 \u0628\u0627\u0634\u06cc \u0645\u06cc\u06af\u0630\u0631\u062f. \u0631\u0648\u0632\u0647\u0627\u0631\u0627 \u062f\u0631\u06cc\u0627\u0628.",
            "\u0686\u0642\u062f\u0631 \u062e\u0648\u0628 \u0627\u0633\u062a \u06a9\u0647 \u0647\u0645\u06cc\u0634\u0647 \u062f\u0631 \u0632\u0646\u062f\u06af\u06cc\u062a\u0627\u0646 \u06a9\u0633\u06cc \u0631\u0627 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u06a9\u0647 \u062d\u062a\u06cc \u062f\u0631 \u0646\u0628\u0648\u062f\u0646\u0634 \u0647\u0645 \u0628\u0627\u0639\u062b \u0644\u0628\u062e\u0646\u062f\u062a\u0627\u0646 \u0634\u0648\u062f.",
            "\u0622\u0646 \u0631\u0648\u0632 \u062e\u0648\u0628 \u0627\u0645\u0631\u0648\u0632 \u0627\u0633\u062a. \u06a9\u06cc\u0641\u0634 \u0631\u0627 \u0646\u06a9\u0646\u06cc\u060c \u0627\u0632 \u0622\u0646 \u0644\u0630\u062a \u0646\u0628\u0631\u06cc\u060c \u0645\u0648\u0627\u0638\u0628\u0634 \u0646\u0628\u0627\u0634\u06cc\u060c \u0645\u06cc\u0631\u0648\u062f. \u0631\u0648\u0632\u0647\u0627\u06cc \u062e\u0648\u0628 \u0646\u0645\u06cc \u0622\u06cc\u0646\u062f\u060c \u0645\u06cc\u0631\u0648\u0646\u062f.",
            "\u062e\u0648\u0634\u0628\u062e\u062a\u06cc \u0633\u0647 \u0633\u062a\u0648\u0646 \u062f\u0627\u0631\u062f: \u06f1. \u0641\u0631\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u062a\u0644\u062e\u06cc \u0647\u0627\u06cc \u062f\u06cc\u0631\u0648\u0632 \u06f2. \u063a\u0646\u06cc\u0645\u062a \u0634\u0645\u0631\u062f\u0646 \u0634\u06cc\u0631\u06cc\u0646\u06cc \u0647\u0627\u06cc \u0627\u0645\u0631\u0648\u0632 \u06f3. \u0627\u0645\u06cc\u062f\u0648\u0627\u0631\u06cc \u0628\u0647 \u0641\u0631\u0635\u062a \u0647\u0627\u06cc \u0641\u0631\u062f\u0627",
            "\u067e\u0634\u062a \u0632\u06cc\u0628\u0627\u062a\u0631\u06cc\u0646 \u0644\u0628\u062e\u0646\u062f \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0631\u0627\u0632\u0647\u0627 \u0646\u0647\u0641\u062a\u0647 \u0627\u0633\u062a\u060c \u0632\u06cc\u0628\u0627\u062a\u0631\u06cc\u0646 \u0686\u0634\u0645 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0627\u0634\u06a9 \u0647\u0627 \u0631\u06cc\u062e\u062a\u0647 \u0627\u0633\u062a\u060c \u0648 \u0645\u0647\u0631\u0628\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0642\u0644\u0628 \u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0631\u062f\u0647\u0627 \u0631\u0627 \u06a9\u0634\u06cc\u062f\u0647 \u0627\u0633\u062a",
            "\u0631\u0633\u0645 \u062a\u0642\u062f\u06cc\u0631 \u0686\u0646\u06cc\u0646 \u0627\u0633\u062a \u0648 \u0686\u0646\u0627\u0646 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f '\u0645\u06cc\u0631\u0648\u062f \u0639\u0645\u0631 \u0648\u0644\u06cc \u062e\u0646\u062f\u0647 \u0628\u0647 \u0644\u0628 \u0628\u0627\u06cc\u062f \u0632\u06cc\u0633\u062a'",
            "\u0632\u06cc\u0628\u0627\u062a\u0631\u06cc\u0646 \u0633\u0644\u0627\u0645 \u062f\u0646\u06cc\u0627 \u0637\u0644\u0648\u0639 \u062e\u0648\u0631\u0634\u06cc\u062f \u0627\u0633\u062a\u060c \u0622\u0646 \u0631\u0627 \u0628\u062f\u0648\u0646 \u063a\u0631\u0648\u0628\u0634 \u062a\u0642\u062f\u06cc\u0645\u062a\u0627\u0646 \u0645\u06cc\u06a9\u0646\u0645. \u0628\u0631\u0627\u06cc \u062a\u0627\u0646 \u0642\u0644\u0628\u06cc \u062e\u0627\u0644\u06cc \u0627\u0632 \u06a9\u062f\u0648\u0631\u062a \u0632\u0646\u062f\u06af\u06cc \u0639\u0627\u0634\u0642\u0627\u0646\u0647 \u0648 \u0644\u062d\u0638\u0627\u062a\u06cc \u0646\u0627\u0628 \u0622\u0631\u0632\u0648\u0645\u0646\u062f\u0645",
            "\u0648\u0642\u062a\u06cc \u0631\u062f \u067e\u0627\u06cc \u0645\u0647\u0631\u0628\u0627\u0646\u06cc\u062a \u0631\u0627 \u062f\u0631 \u0642\u0644\u0628 \u06a9\u0633\u06cc \u0628\u0627\u0642\u06cc \u0645\u06cc\u06af\u0630\u0627\u0631\u06cc\u060c \u0647\u0645\u06cc\u0634\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u0627\u0636\u0631\u06cc\u0646 \u062d\u0627\u0636\u0631\u06cc\u060c \u062d\u062a\u06cc \u0627\u06af\u0631 \u063a\u0627\u06cc\u0628 \u0628\u0627\u0634\u06cc",
            "\u0627\u0645\u0631\u0648\u0632 \u0628\u0647 \u0645\u0639\u0646\u06cc \u0648\u0627\u0642\u0639\u06cc \u0628\u0646\u062f\u06af\u06cc \u06a9\u0646\u06cc\u0645\u060c \u0639\u0627\u0634\u0642\u06cc \u06a9\u0646\u06cc\u0645\u060c \u062f\u0644 \u0634\u0627\u062f \u06a9\u0646\u06cc\u0645\u060c \u0631\u0627\u0636\u06cc \u0628\u0627\u0634\u06cc\u0645 \u0627\u0632 \u0647\u0631\u0686\u0647 \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc\u062f\u0647\u06cc\u0645. \u0627\u0644\u0647\u06cc \u0627\u0645\u0631\u0648\u0632 \u0633\u0627\u0639\u062a \u0639\u0645\u0631\u062a\u0627\u0646 \u062d\u0648\u0644 \u0645\u062d\u0648\u0631 \u0645\u062d\u0628\u062a \u0628\u0686\u0631\u062e\u0647",
            "\u062f\u0631 \u0627\u06cc\u0646 \u0635\u0628\u062d \u0632\u06cc\u0628\u0627 \u0628\u0631\u0627\u06cc \u062a\u0627\u0646 \u06cc\u06a9 \u062f\u0646\u06cc\u0627 \u0644\u0628\u062e\u0646\u062f\u060c \u06cc\u06a9 \u062f\u0644 \u062e\u0631\u0633\u0646\u062f \u0648 \u0644\u062d\u0638\u0627\u062a\u06cc \u062e\u0627\u0637\u0631\u0647 \u0627\u0646\u06af\u06cc\u0632 \u0622\u0631\u0632\u0648 \u0645\u06cc\u06a9\u0646\u0645",
            "\u0635\u0628\u062d \u0628\u0647 \u062a\u0648 \u0645\u06cc \u0622\u0645\u0648\u0632\u062f... \u06a9\u0647 \u0628\u0627\u0648\u0631 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u060c \u0631\u0648\u0634\u0646\u0627\u0626\u06cc \u0628\u0627 \u062a\u0627\u0631\u06cc\u06a9\u06cc \u0645\u0639\u0646\u0627 \u0645\u06cc \u06cc\u0627\u0628\u062f\u060c \u0648 \u062e\u0648\u0634\u0628\u062e\u062a\u06cc \u0628\u0627 \u0639\u0628\u0648\u0631 \u0627\u0632 \u0633\u062e\u062a\u06cc \u0647\u0627 \u0632\u06cc\u0628\u0627\u0633\u062a...",
            "\u0622\u0631\u0632\u0648 \u062f\u0627\u0631\u0645 \u0635\u0628\u062d \u0632\u06cc\u0628\u0627\u06cc \u062a\u0627\u0646 \u067e\u0631 \u0627\u0632 \u0644\u0628\u062e\u0646\u062f \u0627\u0632 \u062a\u0647 \u062f\u0644 \u0648 \u067e\u0631 \u0627\u0632 \u0632\u06cc\u0628\u0627\u06cc\u06cc \u0628\u0627\u0634\u0647. \u0635\u0628\u062d \u062a\u0627\u0646 \u0633\u0631\u0634\u0627\u0631 \u0627\u0632 \u0639\u0634\u0642 \u0634\u0627\u062f\u06cc\u060c \u0631\u0646\u06af \u062f\u0644 \u062a\u0627\u0646 \u0634\u0627\u062f \u0648 \u0637\u0639\u0645 \u0632\u0646\u062f\u06af\u06cc \u062a\u0627\u0646 \u0634\u06cc\u0631\u06cc\u0646"
    };
    /**
     * Set only in the O-and-later branch by the background switch. If no case matches, or the
     * stored image string is empty, the field keeps whatever it held before, which is null on a
     * fresh instance.
     */
    Drawable background;
    /**
     * Rebuilt on each onReceive before the settings check, then filled only in the O-and-later
     * branch.
     */
    RemoteViews contentViewSmall;
    Random rand = new Random();
    /**
     * nextInt(ads.length) yields a value from 0 to ads.length - 1, so adIndex is always a valid
     * index into ads. Both switch tables map only the low indices 0 through 8 to specific targets,
     * and every higher index falls into their default case.
     */
    int adIndex = rand.nextInt(ads.length);

    /**
     * Looked up once at construction and used only by the pre-O builder. On O and later, sound
     * comes from the channel instead.
     */
    Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Derived from adIndex at field initialisation, so the text and the tap target always agree.
     */
    String adText = ads[adIndex];

    @Override
    public void onReceive(Context context, Intent intent) {

        // The calendar starts at the current instant and its hour, minute and second are then
        // overwritten. HOUR_OF_DAY is assigned twice, so the later value of 16 is the one kept,
        // and the timestamp passed to setWhen becomes today at 16:10:10 in the default time zone,
        // keeping the current milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 10);
        calendar.set(Calendar.SECOND, 10);


        contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.ntfction_small);

        // Returns before any channel is created or notification posted when the setting is off.
        // The RemoteViews built just above is then left unused.
        if (!SettingsDefault.showOfflineNotifications(context))
            return;

        // Channels and the custom content view are used only from API 26 up. Devices below Jelly
        // Bean match neither branch and get no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = "MyOfflineChannel";
            String Description = "This Notifications are for offline";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The id "Channel1212" must match the id passed to the builder below, or the
            // notification has no channel to post to. Once a channel with this id exists, calling
            // createNotificationChannel again on later broadcasts does not reset settings the user
            // has changed.
            NotificationChannel mChannel = new NotificationChannel("Channel1212", name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // getSystemService can return null, so every use of manager is guarded. With a null
            // manager, no channel is created and nothing is posted.
            if (manager != null) {
                manager.createNotificationChannel(mChannel);
            }
            // Used as the small image inside the custom layout. It is later cast to
            // BitmapDrawable, so it must resolve to a bitmap-backed drawable.
            Drawable bitmapSmall = context.getDrawable(R.mipmap.ic_befrest_round);
            // Matches the background choice string stored by the settings, with each option listed
            // once per supported language. Any value that matches no label leaves background
            // untouched.
            switch (SettingsDefault.changeBackground(context)) {

                case "Nature":
                case "طبیعت":
                    background = context.getDrawable(R.mipmap.bg_menu_nature);
                    break;
                case "PUBG":
                case "پی یو بی جی":
                    background = context.getDrawable(R.mipmap.bg_menu_pubg_male);
                    break;
                case "Car":
                case "موتر":
                case "موټر":
                    background = context.getDrawable(R.mipmap.bg_menu_car);
                    break;
                case "Love":
                case "مینه":
                case "عاشقانه":
                    background = context.getDrawable(R.mipmap.bg_menu_love);
                    break;
                case "Select from Gallery":
                case "\u0644\u0647 \u06ab\u0627\u0644\u0631\u064a \u0685\u062e\u0647 \u063a\u0648\u0631\u0647 \u06a9\u0693\u0644":
                case "انتخاب از گالری":
                    // For the gallery option the image is not a resource; it is a Base64 string
                    // saved under the key "bgImagePath" in the private "bgSharedPrefs" file, and
                    // an empty string means nothing has been saved yet.
                    SharedPreferences prefs = context.getSharedPreferences("bgSharedPrefs", Context.MODE_PRIVATE);
                    String bgImagePath = prefs.getString("bgImagePath", "");
                    if (!bgImagePath.isEmpty()) {
                        // If the stored string decodes to bytes that are not an image,
                        // decodeFromBase64 returns null, and the BitmapDrawable wraps a null
                        // bitmap, so the layout's background image ends up empty.
                        Bitmap bitmapBg = decodeFromBase64(bgImagePath);
                        background = new BitmapDrawable(context.getResources(), bitmapBg);
                    }
                    break;
            }

            Intent intent1;

            // Picks the tap target from the same index as the text. For example, adIndex 6 opens
            // the page intent from getOpenfacebookIntent, indices 1, 4 and 5 open a market URI for
            // this package, 0, 2 and 3 open MoneySendActivity, and any index from 9 upward opens
            // AboutActivity with the message passed as the "Notification Text" extra.
            switch (adIndex) {
                case 6:
                    intent1 = getOpenfacebookIntent(context);
                    break;
                case 7:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/examplepage"));
                    break;
                case 8:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/exampledev"));
                    break;
                case 1:
                case 4:
                case 5:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=af.smdsoft.befrest"));
                    break;
                case 0:
                case 2:
                case 3:
                    intent1 = new Intent(context, MoneySendActivity.class);
                    break;
                default:
                    intent1 = new Intent(context, AboutActivity.class);
                    intent1.putExtra("Notification Text", adText);


            }
            // Both bitmaps start as null and are filled only when both drawables exist. If either
            // one is missing, the icon and background views both receive null.
            Bitmap bitmap = null, bitmapBG = null;
            if (bitmapSmall != null && background != null) {
                // The casts assume both drawables are BitmapDrawable instances, and a drawable of
                // any other type would throw ClassCastException here.
                bitmap = ((BitmapDrawable) bitmapSmall).getBitmap();
                bitmapBG = ((BitmapDrawable) background).getBitmap();


            }

            // The view ids img_pic, tv_title and ly_bg must exist in the ntfction_small layout.
            // ly_bg receives a bitmap, so it has to be an image-capable view.
            contentViewSmall.setImageViewBitmap(R.id.img_pic, bitmap);
            contentViewSmall.setTextViewText(R.id.tv_title, adText);
            contentViewSmall.setImageViewBitmap(R.id.ly_bg, bitmapBG);


            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK
            // makes the tapped target start in a fresh task rather than on top of an existing
            // stack.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 123 together with FLAG_UPDATE_CURRENT means a later notification with
            // an equal Intent reuses the same PendingIntent and replaces its extras. This lets the
            // AboutActivity text follow the newest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 123, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // On O and later the channel's lights, vibration and importance take precedence over
            // the builder's setColor and setVibrate. The pattern {0, 1000, 500, 1000} means no
            // delay, vibrate for 1 s, pause for 0.5 s, then vibrate for 1 s. setCustomContentView
            // replaces the collapsed view with contentViewSmall, while setContentTitle and
            // setContentText still supply the fallback text.
            NotificationCompat.Builder notifiation = new NotificationCompat.Builder(context, "Channel1212")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setChannelId("Channel1212")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setNumber(1)
                    .setColor(Color.RED)
                    .setVibrate(new long[]{0, 1000, 500, 1000})
                    .setContentText(adText)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setWhen(calendar.getTimeInMillis())
                    .setCustomContentView(contentViewSmall);

            // Posting with fixed id 1 replaces any earlier notification from this branch, so at
            // most one such notification is shown at a time.
            if (manager != null) {
                manager.notify(1, notifiation.build());
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Pre-O path: no channel, no custom layout and no background. The message is shown as
            // big text with the default notification sound.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Every switch case assigns intent1, so the null initial value is never used
            // afterwards.
            Intent intent1 = null;

            // This table differs from the O-and-later one for indices 1, 4 and 5. Here 1 and 4
            // open one link and 5 opens another, where the newer branch sends all three to a
            // market URI. Indices 0, 2, 3, 6, 7, 8 and the default case map the same way as above.
            switch (adIndex) {
                case 1:
                case 4:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/exampleapps"));
                    break;
                case 5:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apkpure.com/p/af.smdsoft.befrest"));
                    break;
                case 6:
                    intent1 = getOpenfacebookIntent(context);
                    break;
                case 7:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/examplepage"));
                    break;
                case 8:
                    intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/exampledev"));
                    break;
                case 0:
                case 2:
                case 3:
                    intent1 = new Intent(context, MoneySendActivity.class);
                    break;
                default:
                    intent1 = new Intent(context, AboutActivity.class);
                    intent1.putExtra("Notification Text", adText);
                    break;
            }

            // Uses the same flags as the newer branch so the launched activity starts in its own
            // cleared task.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request code 100 is kept separate from the newer branch's 123, so the two paths
            // never share a PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // Uses the framework Notification.Builder constructor without a channel id, which
            // exists on these API levels. BigTextStyle lets a long message expand beyond one line
            // when the notification is opened.
            Notification.Builder notifiation = new Notification.Builder(context)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setSound(ringtone)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(adText)
                    .setStyle((new Notification.BigTextStyle().bigText(adText)))
                    .setAutoCancel(true);

            if (manager != null) {
                // Posts with id 2, so each new post from this branch replaces the previous one and
                // never collides with id 1 from the newer branch.
                manager.notify(2, notifiation.build());
            }
        }
    }

    /**
     * Turns a stored Base64 string back into a Bitmap. It is static and depends on nothing but its
     * argument, so it can be called from other classes.
     */
    public static Bitmap decodeFromBase64(String base64String) {
        // Base64.DEFAULT accepts standard Base64 with line breaks. If the input is malformed,
        // decode throws IllegalArgumentException, which is not caught here or in onReceive.
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a supported image format, so callers
        // must allow for a null result.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Chooses between an app-specific URI and a web URL by checking whether a given package is
     * installed. The result is never null, so the caller can set flags on it directly.
     */
    private Intent getOpenfacebookIntent(Context context) {
        Intent intent;
        try {
            // The returned PackageInfo is not used; the call serves only as an install check,
            // because getPackageInfo throws NameNotFoundException when the package is absent.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // Reached only when the package lookup succeeded, so this custom-scheme URI has an
            // installed app that can open it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            // Catching Exception covers NameNotFoundException and any other failure during the
            // lookup, so the web address is always the fallback.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
        return intent;
    }
}
